/*
 * Shows program organizations in a list that can also hold placeholder items, which render as
 * shimmer rows. Any item that is not a ProgramOrganization gets the loading type, so placeholders
 * of any type can be passed through addData. Organization rows are data-bound and report taps
 * through programOrganizationCallBack, and addData swaps the whole list at once.
 */
package com.cytafen.ios.ui.adapters

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.cytafen.ios.R
import com.cytafen.ios.componets.LoadingShimmerViewHolder
import com.cytafen.ios.databinding.ItemProgramOrganizationBinding
import com.cytafen.ios.models.programs.ProgramOrganization
import com.cytafen.ios.utils.Util

class ProgramOrganizationsAdapter(val programOrganizationCallBack: ProgramOrganizationCallBack) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * There are two view types, 0 for organizations and 1 for loading rows, with the second
     * derived from the first.
     */
    private var TYPE_PROGRAM_LAYOUT = 0
    private val TYPE_LOADING_LAYOUT = TYPE_PROGRAM_LAYOUT + 1
    private val mDataList = ArrayList<Any>()

    override fun getItemViewType(position: Int): Int {
        return if (mDataList[position] is ProgramOrganization) {
            TYPE_PROGRAM_LAYOUT
        } else {
            TYPE_LOADING_LAYOUT
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == TYPE_PROGRAM_LAYOUT) {
            ProgramOrganizationViewHolder(
                DataBindingUtil.inflate(
                    LayoutInflater.from(parent.context),
                    R.layout.item_program_organization, parent, false
                )
            )
        } else {

            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_program_organization_shimmer, parent, false)
            LoadingShimmerViewHolder(view)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ProgramOrganizationViewHolder) {
            // The cast matches getItemViewType, which assigns this holder only to
            // ProgramOrganization items.
            holder.bind(mDataList[position] as ProgramOrganization)
        } else {
            // Loading rows carry no data and only fade in.
            Util.fadeInItem(holder.itemView)
        }
    }

    override fun getItemCount(): Int {
        return mDataList.size
    }

    inner class ProgramOrganizationViewHolder(private val binding: ItemProgramOrganizationBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(programOrganization: ProgramOrganization) {
            binding.programOrganization = programOrganization
            binding.executePendingBindings()
            // Set again on each bind so a recycled row reports the organization it now shows.
            binding.root.setOnClickListener {
                programOrganizationCallBack.onProgramOrganizationClick(programOrganization)
            }
        }
    }

    /**
     * Clears and refills the list, so placeholders and loaded organizations are replaced in one
     * call, and notifyDataSetChanged rebinds every row.
     */
    fun addData(dataList: List<Any>) {
        mDataList.clear()
        mDataList.addAll(dataList)
        notifyDataSetChanged()
    }

    interface ProgramOrganizationCallBack {
        fun onProgramOrganizationClick(programOrganization: ProgramOrganization)
    }

}
