/*
 * Lists a patient's program cycles, binding each PatientProgram to a card whose look depends on
 * whether the cycle is closed. An open cycle gets a label, a details link, a ripple and a click
 * that reports it through programCyclesCallBack. Closed cycles show a done image and show a
 * history label only on the first cycle of a run. bindCycleSteps then writes the step progress as
 * HTML, using Arabic digits in the Arabic locale and English ordinal suffixes otherwise; addData
 * replaces the whole list.
 */
package com.cytafen.ios.ui.adapters

import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.cytafen.ios.R
import com.cytafen.ios.databinding.ItemProgramCycleBinding
import com.cytafen.ios.models.programs.PatientProgram
import com.cytafen.ios.utils.Util

class ProgramCyclesAdapter(val programCyclesCallBack: ProgramCyclesCallBack) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Kept in the order given to addData; the history labels compare each item with the one before
     * it, so this order affects what is shown.
     */
    private val mDataList = ArrayList<PatientProgram>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ProgramCycleViewHolder(
            DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                R.layout.item_program_cycle, parent, false
            )
        )
    }

    override fun getItemCount(): Int {
        return mDataList.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ProgramCycleViewHolder)
            holder.bind(position)
    }

    /**
     * True when this cycle and the one before it have the same closed value; position must be
     * above 0, since position 0 has no previous item.
     */
    private fun checkHasPreviousOne(position: Int): Boolean {
        return mDataList[position].closed == mDataList[position - 1].closed
    }

    inner class ProgramCycleViewHolder(private val binding: ItemProgramCycleBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(position: Int) {

            val program = mDataList[position]

            // Any plan type other than "free", including a missing plan, is shown as the discount
            // type.
            if (program.plan?.type == "free") {
                binding.cyclePlanTypeTv.text =
                    binding.root.context.getString(R.string.free_doses_type)
            } else {
                binding.cyclePlanTypeTv.text =
                    binding.root.context.getString(R.string.discount_doses_type)
            }

            binding.pharmacyNameTv.text =
                binding.root.context.getString(R.string.by_pharmacy, program.pharmacyName)

            // Only a closed value of exactly false counts as the current cycle; any other value
            // takes the else branch.
            if (program.closed == false) {
                binding.cycleLabelTv.visibility = View.VISIBLE
                binding.cycleLabelTv.text = binding.root.context.getString(R.string.current_cycle)
                binding.viewDetailsTv.visibility = View.VISIBLE
                binding.imgProgram.setImageResource(R.drawable.img_inprogress_loading)
                binding.cycleLayout.foreground =
                    binding.root.context.getDrawable(R.drawable.round_ripple_15)
                // Only the current cycle gets a click listener. Closed cycles clear it, so a
                // recycled view does not keep one from an earlier current-cycle bind.
                binding.root.setOnClickListener {
                    programCyclesCallBack.onCycleClick(program)
                }
            } else {
                // The history label appears only where a run of closed cycles starts: for [open,
                // closed, closed], position 1 shows it because its predecessor is open, and
                // position 2 hides it.
                if (position > 0 && checkHasPreviousOne(position)) {
                    binding.cycleLabelTv.visibility = View.GONE
                } else {
                    binding.cycleLabelTv.visibility = View.VISIBLE
                    binding.cycleLabelTv.text =
                        binding.root.context.getString(R.string.cycles_history)
                }
                // Each view changed in the open branch is reset here, because holders are reused
                // between open and closed cycles.
                binding.viewDetailsTv.visibility = View.GONE
                binding.imgProgram.setImageResource(R.drawable.img_done)
                binding.cycleLayout.foreground = null
                binding.root.setOnClickListener(null)
            }

            bindCycleSteps(program)
        }


        private fun bindCycleSteps(patientProgram: PatientProgram) {

            val context = binding.root.context
            val cycleStep: String
            val totalCycleSteps: String

            // In the Arabic locale both numbers go through Util.convertToArabic, and both
            // currentStep and programSteps must be non-null here or the !! throws.
            if (Util.getLocale(context) == "ar") {
                cycleStep = Util.convertToArabic(patientProgram.currentStep!!)
                totalCycleSteps = Util.convertToArabic(patientProgram.programSteps!!)
                binding.cycleStepsTv.text = context.getString(R.string.cycle_steps, cycleStep, totalCycleSteps)
            } else {
                totalCycleSteps = patientProgram.programSteps.toString()
                // Otherwise the step gets an English ordinal suffix as superscript HTML: 2 becomes
                // "2<sup><small>nd</small></sup>", 0 gets no suffix, and any other value such as 4
                // or 12 gets "th".
                when (patientProgram.currentStep) {
                    1 -> cycleStep = "1<sup><small>st</small></sup>"
                    2 -> cycleStep = "2<sup><small>nd</small></sup>"
                    3 -> cycleStep = "3<sup><small>rd</small></sup>"
                    0 -> cycleStep = "0"
                    else -> cycleStep = "${patientProgram.currentStep}<sup><small>th</small></sup>"
                }
            }
            // The cycle_steps string with both values is parsed as HTML so that the superscript
            // markup renders.
            binding.cycleStepsTv.text = Html.fromHtml(
                context.getString(R.string.cycle_steps, cycleStep, totalCycleSteps),
                Html.FROM_HTML_MODE_LEGACY
            )

        }

    }

    /**
     * Redraws every row, which also recomputes the history labels that depend on neighbouring
     * items.
     */
    fun addData(dataList: List<PatientProgram>) {
        mDataList.clear()
        mDataList.addAll(dataList)
        notifyDataSetChanged()
    }

    interface ProgramCyclesCallBack {
        fun onCycleClick(patientProgram: PatientProgram)
    }

}
