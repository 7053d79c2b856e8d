/*
 * Shows a mixed list in a RecyclerView: Program entries get a data-bound program row, and any
 * other entry gets a loading shimmer placeholder. getItemViewType picks the layout from each
 * entry's runtime type, and onCreateViewHolder inflates the matching holder. onBindViewHolder then
 * either binds the Program and routes row taps to programsCallBack, or fades the placeholder in.
 * addData replaces the whole list and redraws every row.
 */
package com.cytafen.ios.ui.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.cytafen.ios.R
import com.cytafen.ios.componets.LoadingShimmerViewHolder
import com.cytafen.ios.databinding.ItemProgramBinding
import com.cytafen.ios.models.programs.Program
import com.cytafen.ios.utils.Util

class ProgramsAdapter(val programsCallBack: ProgramsCallBack) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var TYPE_PROGRAM_LAYOUT = 0
    private val TYPE_LOADING_LAYOUT = 1
    private val mDataList = ArrayList<Any>()

    /**
     * Any entry that is not a Program, such as an Int, gets the loading layout.
     */
    override fun getItemViewType(position: Int): Int {
        return if (mDataList[position] is Program) TYPE_PROGRAM_LAYOUT else TYPE_LOADING_LAYOUT
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType : Int) : RecyclerView.ViewHolder {
        val  holder : RecyclerView.ViewHolder
        if (viewType == TYPE_PROGRAM_LAYOUT) {
            val programBinding = DataBindingUtil.inflate<ItemProgramBinding>(LayoutInflater.from(parent.context),
                    R.layout.item_program, parent, false)
            holder = ProgramViewHolder(programBinding)
        } else {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.item_product_shimmer, parent, false)
            holder = LoadingShimmerViewHolder(view)
        }
        return holder
    }

    override fun getItemCount() = mDataList.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ProgramViewHolder) {
            // The cast holds because getItemViewType gives the program layout only to Program
            // entries.
            holder.bind(mDataList[position] as Program)
        }else {
            Util.fadeInItem(holder.itemView)
        }
    }

    /**
     * Clears the old contents before adding, so a list of placeholders followed by real data swaps
     * one for the other.
     */
    fun addData(dataList : List<Any>) {
        mDataList.clear()
        mDataList.addAll(dataList)
        notifyDataSetChanged()
    }

    inner class ProgramViewHolder(
            private val binding: ItemProgramBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(program: Program) {
            binding.program = program
            binding.executePendingBindings()
            // The listener is set again on every bind, so a recycled row reports the program it
            // shows now.
            binding.root.setOnClickListener {
                programsCallBack.onProgramClick(program)
            }
        }
    }

    interface ProgramsCallBack {
        fun onProgramClick(program: Program)
    }
}
