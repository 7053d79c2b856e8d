/*
 * Shows a list of Benefit items, each row inflated from the item_psp_benefit data-binding layout.
 * addData swaps in a whole new list and redraws every row, and each BenefitViewHolder copies the
 * item at its position into the layout binding.
 */
package com.cytafen.ios.ui.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.cytafen.ios.R
import com.cytafen.ios.databinding.ItemPspBenefitBinding
import com.cytafen.ios.models.programs.Benefit

class PSPBenefitsAdaptor :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val mDataList = ArrayList<Benefit>()

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val itemBinding = DataBindingUtil.inflate<ItemPspBenefitBinding>(
            LayoutInflater.from(parent.context),
            R.layout.item_psp_benefit,
            parent,
            false
        )
        return BenefitViewHolder(itemBinding)
    }

    override fun getItemCount(): Int {
        return mDataList.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is BenefitViewHolder -> holder.bind(mDataList[position])
        }
    }

    /**
     * Replaces the current contents rather than appending, so an empty list clears every row.
     * notifyDataSetChanged then redraws all rows.
     */
    fun addData(dataList: List<Benefit>) {
        mDataList.clear()
        mDataList.addAll(dataList)
        notifyDataSetChanged()
    }

    inner class BenefitViewHolder(private val binding: ItemPspBenefitBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(benefit: Benefit){
            binding.benefit = benefit
            // Applies the binding right away, during this bind pass, so a recycled row never shows
            // the previous item's values.
            binding.executePendingBindings()
        }
    }
}
