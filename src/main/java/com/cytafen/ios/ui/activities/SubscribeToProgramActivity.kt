/*
 * Collects a patient's name, phone number, national ID and pharmacy, then submits them through
 * SubscribeToProgramView to enrol in a program plan, and on success opens the program cycles
 * screen. onCreate inflates the binding first, then reads the program, doctor, plan id and session
 * user, and only then fills the form, because bindViews depends on that state. The pharmacy is
 * picked on PSPSearchActivity and comes back through onActivityResult. Results of the submission
 * arrive through the SubscribeToProgramPresenter callbacks this activity implements, and both of
 * them close the loading dialog that the submit button opened.
 */
package com.cytafen.ios.ui.activities

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import androidx.databinding.DataBindingUtil
import com.cytafen.ios.R
import com.cytafen.ios.componets.ErrorDialog
import com.cytafen.ios.componets.LoadingDialog
import com.cytafen.ios.core.presenters.SubscribeToProgramPresenter
import com.cytafen.ios.core.views.SubscribeToProgramView
import com.cytafen.ios.databinding.ActivitySubscribeToProgramBinding
import com.cytafen.ios.managers.SessionManager
import com.cytafen.ios.models.Pharmacy
import com.cytafen.ios.models.User
import com.cytafen.ios.models.programs.Doctor
import com.cytafen.ios.models.programs.PatientProgram
import com.cytafen.ios.models.programs.Program
import com.cytafen.ios.utils.Util
import com.google.android.material.appbar.AppBarLayout

class SubscribeToProgramActivity : SuperActivity(), SubscribeToProgramPresenter, View.OnClickListener,
    ErrorDialog.ErrorDialogInterface {
    /**
     * The app bar, which setMeasurements pads by the status bar height because the content is laid
     * out fullscreen behind the status bar.
     */
    val mRootView by lazy {
        findViewById<AppBarLayout>(R.id.appBar)
    }
    private lateinit var binding: ActivitySubscribeToProgramBinding
    private var doctor: Doctor? = null
    private var pharmacy: Pharmacy? = null
    private var planId: String? = null
    private var program: Program? = null
    private var user: User? = null

    /**
     * Created on first use; this activity is passed as the dialog's listener, so its close action
     * lands in onCloseErrorDialog.
     */
    private val errorDialog by lazy {
        ErrorDialog(this, R.style.ErrorDialog, this)
    }
    private val loadingDialog by lazy {
        LoadingDialog(this, R.style.LoadingDialog)
    }
    private val subscribeToProgramView by lazy {
        SubscribeToProgramView(this)
    }

    companion object {
        /**
         * onActivityResult matches this value against the result code, not the request code, so a
         * pharmacy is accepted only when the search screen finishes with 201 as its result code.
         */
        const val TYPE_PHARMACY_REQUEST_CODE = 201
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_subscribe_to_program)
        // Lay the content out behind the status bar
        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        // getIntentData writes to binding, so it must follow setContentView. It must also precede
        // bindViews, which reads user and doctor.
        getIntentData()
        setMeasurements()
        setListeners()
        bindViews()

    }

    /**
     * Without a program profile, the name and phone are prefilled from the account and stay
     * editable, and the national ID starts empty. With a profile, all three come from it and are
     * locked, so the later watchers and validation run against the profile values.
     */
    private fun bindViews() {
        binding.doctor = doctor
        if (user?.programProfile == null) {
            binding.etName.setText(user?.username)
            binding.phoneNumberEt.setText(user?.phoneNumber)

        } else {
            // This branch runs only when programProfile was non-null at the check above.
            val programProfile = user?.programProfile!!
            binding.etName.setText(programProfile.name)
            binding.etName.isEnabled = false

            binding.phoneNumberEt.setText(programProfile.phoneNumber)
            binding.phoneNumberEt.isEnabled = false

            binding.nationalIdEt.setText(programProfile.patientId)
            binding.nationalIdEt.isEnabled = false
        }
    }

    private fun getIntentData() {
        program = intent.getParcelableExtra("program")
        doctor = intent.getParcelableExtra("doctor")
        planId = intent.getStringExtra("plan_id")

        // Set here and again in bindViews; both assign the same doctor read from the intent.
        binding.doctor = doctor
        user = SessionManager.getInstance().userGson
    }


    fun setMeasurements() {
        val statusBarHeight = Util.getStatusBarHeight(this)
        mRootView.setPadding(0, statusBarHeight, 0, 0)

    }

    private fun openPSPSearchActivity() {
        val intent = Intent(this, PSPSearchActivity::class.java)
        startActivityForResult(intent, TYPE_PHARMACY_REQUEST_CODE)
    }

    private fun setListeners() {
        binding.choosePharmacyTv.setOnClickListener(this)
        binding.subscribeBtn.setOnClickListener(this)
        binding.toolbar.setNavigationOnClickListener {
            onBackPressed()
        }
        // Each watcher re-checks its field after every edit, swapping between the red-stroke
        // background for invalid input and the plain one for valid input.
        binding.etName.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                s?.let {
                    val name = binding.etName.text.trim()
                    if (name.isEmpty())
                        binding.etName.setBackgroundResource(R.drawable.curved_white_four_12_red_stroke)
                    else
                        binding.etName.setBackgroundResource(R.drawable.curved_white_four_12)
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

        })
        binding.phoneNumberEt.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                s?.let {
                    // The phone number must be exactly 11 characters; 10 or 12 characters both
                    // turn the field red.
                    checkValidTextLength(binding.phoneNumberEt, 11)
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

        })
        binding.nationalIdEt.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                s?.let {
                    // The national ID must be exactly 14 characters.
                    checkValidTextLength(binding.nationalIdEt, 14)
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

        })

        binding.termsConditionBtn.setOnClickListener(this)
    }

    /**
     * Returns true when the length is wrong, so true means invalid. For example, 13 characters
     * against 14 gives a red stroke and true, while exactly 14 gives the plain background and
     * false.
     */
    private fun checkValidTextLength(textView: EditText, length: Int): Boolean {
        return if (textView.text.length > length || textView.text.length < length) {
            textView.setBackgroundResource(R.drawable.curved_white_four_12_red_stroke)
            true
        } else {
            textView.setBackgroundResource(R.drawable.curved_white_four_12)
            false
        }
    }

    /**
     * Every check runs without stopping at the first failure, so all invalid fields are marked at
     * once. The result is false if any check fails, including when no pharmacy has been chosen.
     */
    private fun checkValidation(): Boolean {
        var isValid = true

        val nameLength = binding.etName.text.trim().length
        if (nameLength == 0) {
            binding.etName.setBackgroundResource(R.drawable.curved_white_four_12_red_stroke)
            isValid = false
        }

        // checkValidTextLength has already applied the red background when it returns true; this
        // repeats it.
        if (checkValidTextLength(binding.phoneNumberEt, 11)) {
            binding.phoneNumberEt.setBackgroundResource(R.drawable.curved_white_four_12_red_stroke)
            isValid = false
        }
        if (checkValidTextLength(binding.nationalIdEt, 14)) {
            binding.nationalIdEt.setBackgroundResource(R.drawable.curved_white_four_12_red_stroke)
            isValid = false
        }
        if (pharmacy == null) {
            isValid = false
            binding.choosePharmacyTv.setBackgroundResource(R.drawable.curved_white_four_12_red_stroke)
        }
        return isValid
    }

    /**
     * Passes the subscribed programs as a list, together with the program, and flags that the
     * cycles screen was reached from subscription with the cycles not all closed.
     */
    private fun openCyclesActivity(patientPrograms: ArrayList<PatientProgram>) {
        Intent(this, ProgramCyclesActivity::class.java).also { cyclesActivity ->
            cyclesActivity.putExtra("allClosed", false)
            cyclesActivity.putExtra("is_from_subscribe_to_program", true)
            cyclesActivity.putExtra("patient_program", patientPrograms)
            cyclesActivity.putExtra("program", program)
            startActivity(cyclesActivity)
        }
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == TYPE_PHARMACY_REQUEST_CODE) {
            // Read as a Serializable and cast with as?, so a missing extra or one of another type
            // leaves the current pharmacy and label unchanged.
            val pharmacy = data?.getSerializableExtra("pharmacy") as? Pharmacy
            if (pharmacy != null) {
                this.pharmacy = pharmacy
                binding.choosePharmacyTv.text = pharmacy.name
                binding.choosePharmacyTv.setBackgroundResource(R.drawable.curved_white_four_12)
            }
        }
    }

    override fun onClick(view: View?) {
        // Dispatches by view id among the three views registered in setListeners.
        when (view?.id) {
            R.id.subscribe_btn -> {
                // Validation runs before the network check, so invalid fields get marked even when
                // offline.
                if (checkValidation()) {
                    if (Util.isNetworkAvailable(this)) {
                        // checkValidation guarantees a pharmacy object exists; the program, doctor
                        // and plan id come from the launching intent, and any null here throws
                        // before the loading dialog appears.
                        val program = program?.id!!
                        val planId = planId!!
                        val doctor = doctor?.id!!
                        val pharmacy = pharmacy?.id!!
                        loadingDialog.show()
                        // A user with a program profile is registered by the profile id alone;
                        // otherwise the typed national ID, name and phone are sent.
                        if (user?.programProfile != null) {
                            val profileId = user?.programProfile?.id
                            subscribeToProgramView.registerInPSPAndOpenCycle(program, planId, doctor, pharmacy, programProfileId = profileId)

                        } else {
                            val idNumber = binding.nationalIdEt.text.toString()
                            val name = binding.etName.text.toString()
                            val phone = binding.phoneNumberEt.text.toString()
                            subscribeToProgramView.registerInPSPAndOpenCycle(program, planId, doctor, pharmacy, idNumber, name, phone)
                        }
                    } else {
                        // Offline submissions show the no-internet message instead of calling the
                        // view.
                        errorDialog.show()
                        errorDialog.errorMessageTextView.text = getString(R.string.no_internet_connection)
                    }
                }
            }
            R.id.choose_pharmacy_tv -> {
                openPSPSearchActivity()
            }
            R.id.terms_condition_btn -> {
                openTermConditionActivity()
            }
        }
    }

    private fun openTermConditionActivity() {
        Intent(this, TermsConditionsActivity::class.java).also {
            // Boolean extra read by TermsConditionsActivity.
            it.putExtra("roche_care", true)
            startActivity(it)
        }
    }

    override fun onCloseErrorDialog() {
        errorDialog.dismiss()
    }

    override fun onSubscribeToProgramSuccess(patientProgram: PatientProgram) {
        loadingDialog.dismiss()
        // Wraps the single returned PatientProgram in a one-element list for openCyclesActivity.
        openCyclesActivity(ArrayList<PatientProgram>().also { it.add(patientProgram) })

    }

    /**
     * When message is null, the error dialog opens with whatever text its message view already
     * holds.
     */
    override fun onSubscribeToProgramFailure(message: String?, errorCode: Int) {
        loadingDialog.dismiss()
        errorDialog.show()
        message?.let {
            errorDialog.errorMessageTextView.text = it
        }

    }

}
