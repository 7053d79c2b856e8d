/*
 * Two dialogs here display a program's benefits in a full-screen list. CheckBenefitsDialog owns a
 * benefits adapter from construction and attaches it to the inflated RecyclerView in onCreate. Its
 * two buttons either hand a support request to the caller through CheckBenefitsDialogInterface or
 * close the dialog.
 */
package com.cytafen.ios.componets

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cytafen.ios.R
import com.cytafen.ios.databinding.CheckBenefitsDialogBinding
import com.cytafen.ios.models.programs.Benefit
import com.cytafen.ios.ui.adapters.PSPBenefitsAdaptor

class CheckBenefitsDialog(
        context: Context,
        themeResId : Int,
        private val checkBenefitsDialogInterface : CheckBenefitsDialogInterface) : Dialog(context, themeResId), View.OnClickListener {

    lateinit var binding: CheckBenefitsDialogBinding
    /**
     * Created eagerly, not in onCreate, so addBenefits can feed data before the dialog is first
     * shown and its binding exists.
     */
    private var benefitsAdaptor: PSPBenefitsAdaptor = PSPBenefitsAdaptor();

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.inflate(
                LayoutInflater.from(context), R.layout.check_benefits_dialog, null, false)
        setContentView(binding.root)
        // Runs after setContentView so the window exists and fills the screen. The transparent
        // background lets the layout's own edges show instead of the default dialog frame.
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);
        window?.setBackgroundDrawableResource(android.R.color.transparent);
        bindViews()
        setListeners()
    }

    private fun bindViews() {
        val recyclerView: RecyclerView = binding.recyclerView
        recyclerView.adapter = benefitsAdaptor
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context, LinearLayoutManager.VERTICAL, false)
    }

    private fun setListeners() {
        binding.contactSupportBtn.setOnClickListener(this)
        binding.btnClose.setOnClickListener(this)
    }

    /**
     * Contact support only notifies the caller and leaves the dialog open. Closing is left to the
     * caller or to the close button.
     */
    override fun onClick(v: View?) {
        when (v?.id ) {
            R.id.contact_support_btn -> {
                checkBenefitsDialogInterface.onContactSupport()
            }
            R.id.btn_close -> {
                dismiss()
            }
        }
    }

    interface CheckBenefitsDialogInterface {
        fun onContactSupport()
    }

    /**
     * Goes straight to the adapter and never touches binding, so it is safe to call both before
     * and after onCreate.
     */
    fun addBenefits(benefits: List<Benefit>)
    {
        benefitsAdaptor.addData(benefits)
    }

}
