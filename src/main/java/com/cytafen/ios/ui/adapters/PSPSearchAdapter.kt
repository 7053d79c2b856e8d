/*
 * Shows doctor and pharmacy search results in one list, choosing each row's layout from the
 * runtime type of its item in mDataList, with String placeholders shown as shimmer rows.
 * getItemViewType maps an item to one of four view-type ints, and onCreateViewHolder inflates the
 * matching layout. onBindViewHolder fills data-bound rows, fades in placeholders, and asks
 * paginationInterface for more once a row near the end is bound. addData replaces the list while
 * addSearchData appends to it, and both redraw every row; taps on result rows go back through
 * SearchCallBack with the clicked Doctor or Pharmacy.
 */
package com.cytafen.ios.ui.adapters

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.cytafen.ios.R
import com.cytafen.ios.componets.LoadingShimmerViewHolder
import com.cytafen.ios.core.presenters.AdapterPaginationInterface
import com.cytafen.ios.databinding.ItemSearchDoctorBinding
import com.cytafen.ios.databinding.ItemSearchPharmacyBinding
import com.cytafen.ios.models.Pharmacy
import com.cytafen.ios.models.programs.Doctor
import com.cytafen.ios.utils.Util

class PSPSearchAdapter(
    val SearchCallBack: PSPSearchCallBack,
    val paginationInterface: AdapterPaginationInterface? = null
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The four view types are the consecutive ints 0 to 3, each derived from the one before, which
     * keeps them distinct.
     */
    private var TYPE_SEARCH_DOCTOR = 0
    private val TYPE_SEARCH_PHARMACY = TYPE_SEARCH_DOCTOR + 1
    private val TYPE_LOADING_LAYOUT_DOCTOR = TYPE_SEARCH_PHARMACY + 1
    private val TYPE_LOADING_LAYOUT_PHARMACY = TYPE_LOADING_LAYOUT_DOCTOR + 1

    /**
     * Holds Doctor, Pharmacy and String placeholder items together; it is public and mutable, so a
     * caller that changes it directly must notify the adapter itself.
     */
    var mDataList = ArrayList<Any>()
    /**
     * Number of results available in total; pagination requests stop once mDataList holds this
     * many items.
     */
    var totalCount = 0

    override fun getItemViewType(position: Int): Int {
        return if (mDataList[position] is Doctor) {
            TYPE_SEARCH_DOCTOR
        } else if (mDataList[position] is Pharmacy) {
            TYPE_SEARCH_PHARMACY
        } else {
            // String placeholders mark loading rows; "doctor" picks the doctor shimmer
            if ((mDataList[position] as? String) == "doctor") {
                TYPE_LOADING_LAYOUT_DOCTOR
            } else {
                // Any other item, including a String other than "doctor", gets the pharmacy
                // shimmer.
                TYPE_LOADING_LAYOUT_PHARMACY
            }

        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == TYPE_SEARCH_DOCTOR) {
            SearchDoctorViewHolder(
                DataBindingUtil.inflate(
                    LayoutInflater.from(parent.context),
                    R.layout.item_search_doctor, parent, false
                )

            )
        } else if (viewType == TYPE_SEARCH_PHARMACY) {
            SearchPharmacyViewHolder(
                DataBindingUtil.inflate(
                    LayoutInflater.from(parent.context),
                    R.layout.item_search_pharmacy, parent, false
                )
            )
        } else if (viewType == TYPE_LOADING_LAYOUT_DOCTOR) {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_search_doctor_shimmer, parent, false)
            LoadingShimmerViewHolder(view)
        } else {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_search_pharmacy_shimmer, parent, false)
            LoadingShimmerViewHolder(view)
        }
    }

    override fun getItemCount(): Int {
        return mDataList.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is SearchDoctorViewHolder) {
            holder.bind(mDataList[position] as Doctor)
        } else if (holder is SearchPharmacyViewHolder) {
            holder.bind(mDataList[position] as Pharmacy)
        } else {
            // Placeholder rows only fade in and return early, so binding them cannot trigger
            // pagination.
            Util.fadeInItem(holder.itemView)
            return
        }
        // Fires when the row three from the end is bound and more results remain: with 20 items
        // and totalCount 50, binding position 17 calls onReachPosition, but with totalCount 20 it
        // does not.
        if (position == mDataList.size - 3 && mDataList.size < totalCount)
            paginationInterface!!.onReachPosition()
    }

    /**
     * Clears before adding, unlike addSearchData below, which appends.
     */
    fun addData(dataList: List<Any>) {
        mDataList.clear()
        mDataList.addAll(dataList)
        notifyDataSetChanged()
    }

    inner class SearchDoctorViewHolder(val binding: ItemSearchDoctorBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(doctor: Doctor) {
            binding.doctor = doctor
            binding.executePendingBindings()
            // The listener is set again on each bind, so a recycled row reports the item it
            // currently shows.
            binding.root.setOnClickListener {
                SearchCallBack.onItemClick(doctor)
            }
        }
    }


    inner class SearchPharmacyViewHolder(val binding: ItemSearchPharmacyBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(pharmacy: Pharmacy) {
            binding.pharmacy = pharmacy
            binding.executePendingBindings()
            binding.root.setOnClickListener {
                SearchCallBack.onItemClick(pharmacy)
            }
        }
    }


    /**
     * Appends without clearing; notifyDataSetChanged still rebinds every row, not only the added
     * ones.
     */
    fun addSearchData(objectArrayList: List<Any>) {
        mDataList.addAll(objectArrayList)
        notifyDataSetChanged()
    }

    interface PSPSearchCallBack {
        fun onItemClick(item: Any)
    }
}
