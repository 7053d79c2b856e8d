/*
 * Plays an intro animation, chosen by locale, and then slides up a bottom sheet offering a free
 * plan and a discounted plan. Choosing one opens SubscribeToProgramActivity with the program, the
 * doctor and the matching plan id. getIntentData finds those ids among the program's plans by
 * type. onResume makes the sheet non-hideable and the end of the animation expands it, while
 * onPause makes it hideable and hides it. The sheet is therefore hidden while the screen is away,
 * and the animation's end is what opens it again.
 */
package com.cytafen.ios.ui.activities

import android.animation.Animator
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import com.cytafen.ios.R
import com.cytafen.ios.databinding.ActivitySelectProgramPlanBinding
import com.cytafen.ios.models.programs.Doctor
import com.cytafen.ios.models.programs.Program
import com.cytafen.ios.utils.Util
import com.google.android.material.bottomsheet.BottomSheetBehavior

class SelectProgramPlanActivity : SuperActivity(), View.OnClickListener {

    private lateinit var binding: ActivitySelectProgramPlanBinding

    private var program: Program? = null
    private var doctor: Doctor? = null

    /**
     * Lazy, so binding is read only after setContentView in onCreate has set it.
     */
    private val bottomSheetBehavior: BottomSheetBehavior<View> by lazy {
        BottomSheetBehavior.from(
            binding.selectPlanLayout.root
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_select_program_plan)
        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN

        getIntentData()
        setListeners()
        setMeasurements()
    }

    override fun onResume() {
        super.onResume()
        binding.lottieView.playAnimation()

        // The "ar" locale gets its own animation asset, and every other locale gets the English
        // one.
        if (Util.getLocale(binding.lottieView.context) == "ar"){
            binding.lottieView.setAnimation("choose_plan_animation.json")
        }else{
            binding.lottieView.setAnimation("roche_program_eng.json")
        }

        // While non-hideable, the sheet cannot be dragged into the hidden state.
        bottomSheetBehavior.isHideable = false
    }

     fun setMeasurements() {
        val statusBarHeight = Util.getStatusBarHeight(this)
        binding.toolbar.setPadding(0, statusBarHeight, 0, 0)
    }

    private fun setListeners() {
        binding.lottieView.addAnimatorListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animator: Animator?) {

            }

            // This is the only place the sheet is expanded.
            override fun onAnimationEnd(animator: Animator?) {
                showChoosePlanDialog()
            }

            override fun onAnimationCancel(animator: Animator?) {

            }

            override fun onAnimationRepeat(animator: Animator?) {

            }
        })

        binding.toolbar.setNavigationOnClickListener { onBackPressed() }
        binding.selectPlanLayout.freeDoseBtn.setOnClickListener(this)
        binding.selectPlanLayout.discountDoseBtn.setOnClickListener(this)
    }

    private fun showChoosePlanDialog(){
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
    }

    private fun getIntentData() {
        program = intent.getParcelableExtra("program")
        doctor = intent.getParcelableExtra("doctor")
        // find returns the first plan of that type; it gives null when no plan matches or when
        // program or plans is null, and onClick then does nothing for that button.
        freePlanId = program?.plans?.find { plan -> plan.type == "free" }?.id
        discountPlanId = program?.plans?.find { plan -> plan.type == "discounted" }?.id
    }

    /**
     * These initializers run during construction, before onCreate, so they do not reset the ids
     * set in getIntentData.
     */
    private var freePlanId: String? = null
    private var discountPlanId: String? = null

    private fun openSubscribeToProgram(planId: String) {
        val intent = Intent(this, SubscribeToProgramActivity::class.java)
        intent.putExtra("program", program)
        intent.putExtra("doctor", doctor)
        intent.putExtra("plan_id", planId)
        startActivity(intent)
    }

    override fun onClick(view: View?) {
      // Both plan buttons share this listener, registered in setListeners, and are told apart by
      // view id.
      when(view?.id){
          R.id.free_dose_btn -> {
              freePlanId?.let { openSubscribeToProgram(it) }
          }
          R.id.discount_dose_btn -> {
              discountPlanId?.let { openSubscribeToProgram(it) }
          }
      }
    }

    override fun onPause() {
        super.onPause()
        // Hideable must be set first, or the sheet cannot be put into STATE_HIDDEN.
        bottomSheetBehavior.isHideable = true
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN
    }
}
