/*
 * A pending-requests notice whose two buttons have the same effect: each one cancels the dialog.
 * No result is reported back, so a caller cannot tell which button was pressed.
 */
package com.cytafen.ios.componets

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.databinding.DataBindingUtil
import com.cytafen.ios.R
import com.cytafen.ios.databinding.PendingRequestsDialogBinding

class PendingRequestsDialog(context: Context, themeResId: Int) : Dialog(context, themeResId), View.OnClickListener {
    lateinit var binding: PendingRequestsDialogBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context), R.layout.pending_requests_dialog, null, false)
        setContentView(binding.root)
        setListeners()
    }

    private fun setListeners()
    {
        binding.btnCancel.setOnClickListener(this)
        binding.btnOk.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        when(v?.id)
        {
            // Both ids share one branch, so both buttons cancel the dialog.
            R.id.btn_cancel, R.id.btn_ok -> {
                this.cancel()
            }
        }
    }
}
