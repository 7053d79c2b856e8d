/*
 * A two-step tutorial runs in a full-screen dialog drawn under the status bar. onCreate inflates
 * the layout, pads it below the status bar and starts on the support scenario. The next button
 * swaps in the PSP scenario, and the done button reports completion through
 * PSPTutorialDialogInterface before cancelling.
 */
package com.cytafen.ios.componets

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.cytafen.ios.R
import com.cytafen.ios.databinding.PspTutorialDialogBinding
import com.cytafen.ios.utils.Util

class PSPTutorialDialog(context: Context, themeResId: Int, val pspTutorialDialogInterface : PSPTutorialDialogInterface) : Dialog(context, themeResId),
    View.OnClickListener
{
    lateinit var binding: PspTutorialDialogBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context), R.layout.psp_tutorial_dialog, null, false)
        setContentView(binding.root)
        // With these flags the content is laid out behind the status bar, which is why
        // setMeasurements adds top padding.
        window?.decorView?.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        setMeasurements()
        setListeners()
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);

        bindViews()
    }

    // Sets the starting step. Every time the dialog is created it opens on the support scenario,
    // whatever step was showing last.
    private fun bindViews() {
            binding.supportScenarioLayout.visibility = View.VISIBLE
            binding.pspScenarioLayout.visibility = View.GONE
    }

    // Reads binding, so it must run after onCreate has inflated the layout, or the lateinit access
    // throws. The status bar height becomes top padding so the content starts below the bar.
    fun setMeasurements() {
        val statusBarHeight = Util.getStatusBarHeight(context)
        binding.rootView.setPadding(0, statusBarHeight, 0, 0)
    }

    private fun setListeners()
    {
        binding.nextBtn.setOnClickListener(this)
        binding.doneBtn.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        when (v?.id)
        {
            R.id.next_btn -> {
                binding.supportScenarioLayout.visibility = View.GONE
                binding.pspScenarioLayout.visibility = View.VISIBLE
            }

            // The caller is notified before cancel, so its callback still sees the dialog on
            // screen.
            R.id.done_btn -> {
                pspTutorialDialogInterface.onFinishPspTutorial()
                this.cancel()
            }
        }
    }

    public interface PSPTutorialDialogInterface {
        fun onFinishPspTutorial()
    }
}
