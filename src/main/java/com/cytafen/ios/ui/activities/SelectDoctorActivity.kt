/*
 * Lets the user pick a doctor on a search screen, type a five-character doctor code, have it
 * verified, and then go on to plan selection. onCreate reads the program, pads the app bar and
 * wires the listeners. Typing in the code field and the search result both run checkValidation,
 * which enables the verify button only when a doctor is chosen and the trimmed code has five
 * characters, and caches that code. verifyDoctor hands the code and doctor id to SelectDoctorView,
 * whose outcome arrives through onVerifyDoctorSuccess, which opens the plan screen, or
 * onVerifyDoctorFailure, which shows the error dialog.
 */
package com.cytafen.ios.ui.activities

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.cytafen.ios.R
import com.cytafen.ios.componets.ErrorDialog
import com.cytafen.ios.componets.LoadingDialog
import com.cytafen.ios.core.presenters.SelectDoctorPresenter
import com.cytafen.ios.core.views.SelectDoctorView
import com.cytafen.ios.databinding.ActivitySelectDoctorBinding
import com.cytafen.ios.managers.Events.FirebaseAnalyticsEvents
import com.cytafen.ios.models.programs.Doctor
import com.cytafen.ios.models.programs.Program
import com.cytafen.ios.utils.Util
import com.google.android.material.appbar.AppBarLayout

class  SelectDoctorActivity : SuperActivity(), SelectDoctorPresenter, ErrorDialog.ErrorDialogInterface {

    companion object {
        const val TYPE_DOCTOR_REQUEST_CODE = 202
    }

    private lateinit var binding: ActivitySelectDoctorBinding
    /**
     * Padded by the status bar height in setMeasurements, because the fullscreen layout flags let
     * content draw under the status bar.
     */
    val mRootView : AppBarLayout by lazy { findViewById<AppBarLayout>(R.id.appBar) }
    /**
     * This activity is passed as the dialog's interface, so closing the dialog calls
     * onCloseErrorDialog.
     */
    private val errorDialog: ErrorDialog by lazy {
        ErrorDialog(this, R.style.ErrorDialog, this)
    }


    private var program: Program? = null
    private var doctor: Doctor? = null
    private var doctorCode: String? = null

    /**
     * Receives this activity as its SelectDoctorPresenter, whose onVerifyDoctorSuccess and
     * onVerifyDoctorFailure are overridden below.
     */
    private val selectDoctorView: SelectDoctorView by lazy { SelectDoctorView(this) }
    private val loadingDialog: LoadingDialog by lazy {
        LoadingDialog(this, R.style.LoadingDialog)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_select_doctor)
        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN

        getIntentData()
        setMeasurements()
        setListeners()
    }

     fun setMeasurements(){
        val statusBarHeight = Util.getStatusBarHeight(this)
        mRootView.setPadding(0, statusBarHeight, 0, 0)
    }

    private fun setListeners() {
        binding.toolbar.setNavigationOnClickListener { onBackPressed() }
        binding.chooseDoctorTv.setOnClickListener { openPSPSearchActivity() }
        binding.verifyBtn.setOnClickListener { verifyDoctor() }
        binding.doctorCodeTv.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                charSequence: CharSequence?,
                i: Int,
                i1: Int,
                i2: Int
            ) {

            }

            override fun onTextChanged(
                charSequence: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {

            }

            override fun afterTextChanged(editable: Editable?) {
                checkValidation()
            }
        })
    }

    private fun verifyDoctor(){
        // Closes any error dialog left from an earlier failed attempt before the loading dialog
        // appears.
        onCloseErrorDialog()
        loadingDialog.show()
        // The non-null assertion holds because the button is enabled only after checkValidation
        // has stored a five-character code.
        doctor?.id?.let { selectDoctorView.verifyDoctorCode(doctorCode!!, it, Util.getLocale(this)) }
    }

    private fun getIntentData() {
        program = intent.getParcelableExtra("program")
    }

    private fun openPSPSearchActivity() {
        val intent = Intent(this, PSPSearchActivity::class.java)
        intent.putExtra("program", program)
        startActivityForResult(intent, TYPE_DOCTOR_REQUEST_CODE)
    }

    private fun openSelectProgramPlan() {
        val intent = Intent(this, SelectProgramPlanActivity::class.java)
        intent.putExtra("program", program)
        intent.putExtra("doctor", doctor)
        startActivity(intent)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (resultCode) {
            TYPE_DOCTOR_REQUEST_CODE -> {
                // Replaces any earlier choice; if the extra is missing, doctor becomes null and
                // checkValidation below disables the button.
                doctor = data?.getParcelableExtra("doctor")
                doctor?.let {
                    binding.chooseDoctorTv.text = it.name

                    // The analytics event is sent only when the doctor has a name.
                    it.name?.let { doctorName -> FirebaseAnalyticsEvents.instance?.handleSelectedDoctorPSP(doctorName) }
                }
                // Rechecked here because a code may already have been typed before the doctor was
                // chosen.
                checkValidation()
            }
        }
    }

    /**
     * For example, with a doctor chosen, " 12345 " trims to five characters, so doctorCode becomes
     * "12345" and the button is enabled; "1234" disables it; with no doctor the button is disabled
     * whatever was typed.
     */
    private fun checkValidation() {
        doctor?.let {
            if (binding.doctorCodeTv.text.trim().length == 5) {
                // doctorCode is not cleared on later invalid input; the disabled button is what
                // keeps a stale value from being sent.
                doctorCode = binding.doctorCodeTv.text.trim().toString()
                activateVerifyBtn()
            }else{
                deactivateVerifyBtn()
            }
        } ?: deactivateVerifyBtn()
    }

    private fun activateVerifyBtn(){
        binding.verifyBtn.backgroundTintList = ContextCompat.getColorStateList(this,  R.color.lipstick_two)
        binding.verifyBtn.isEnabled = true
    }

    private fun deactivateVerifyBtn(){
        binding.verifyBtn.backgroundTintList = ContextCompat.getColorStateList(this,  R.color.very_light_pink)
        binding.verifyBtn.isEnabled = false
    }

    override fun onVerifyDoctorSuccess() {
        loadingDialog.dismiss()
        // The verified code is copied onto the doctor before it is passed as an extra, so the plan
        // screen receives it.
        doctor?.code = doctorCode
        openSelectProgramPlan()
    }

    override fun onVerifyDoctorFailure(message: String?, errorCode: Int) {
        loadingDialog.dismiss()
        // Stays disabled until the next edit or doctor choice runs checkValidation again.
        deactivateVerifyBtn()
        errorDialog.show()
        message?.let { errorDialog.errorMessageTextView.text = it }
    }

    override fun onCloseErrorDialog() {
        errorDialog.dismiss()
    }
}
