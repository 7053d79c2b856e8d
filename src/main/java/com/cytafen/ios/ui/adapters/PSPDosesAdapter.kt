/*
 * Shows the doses of a plan as rows, each with an ordinal dose name, an optional discount label
 * and struck-through original price, a product image, and a price button. The button's look and
 * enabled state come from the item's DoseType. Taps on the button report the adapter position to
 * PSPDosesCallBack, and the adapter never edits mDataList itself. To show a change, the caller has
 * to pass a new list to addData. Every row is rebound after each update because a Selected row's
 * button also depends on the row below it.
 */
package com.cytafen.ios.ui.adapters

import android.os.Build
import android.text.Html
import android.text.SpannableStringBuilder
import android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
import android.text.style.StrikethroughSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.cytafen.ios.R
import com.cytafen.ios.databinding.ItemPspDoseBinding
import com.cytafen.ios.models.programs.DoseType
import com.cytafen.ios.models.programs.PlanDoseItem
import com.cytafen.ios.utils.Util.addCurrencyToPrice
import com.cytafen.ios.utils.Util.convertToArabic
import com.cytafen.ios.utils.Util.getLocale

/**
 * pspDosesCallBack gets only positions, so the caller looks the item up in the list it last passed
 * to addData.
 */
class PSPDosesAdapter(val pspDosesCallBack: PSPDosesCallBack) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val mDataList = ArrayList<PlanDoseItem>()

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val itemBinding = DataBindingUtil.inflate<ItemPspDoseBinding>(
            LayoutInflater.from(parent.context),
            R.layout.item_psp_dose,
            parent,
            false
        )
        return PSPDoseViewHolder(itemBinding)
    }

    override fun getItemCount(): Int {
        return mDataList.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is PSPDoseViewHolder -> holder.bind(position)
        }
    }

    /**
     * Rebinding every row is needed here, not just the changed one. A Selected row's enabled state
     * depends on its neighbour, and each click listener captures the position it had at bind time.
     */
    fun addData(dataList: List<PlanDoseItem>) {
        mDataList.clear()
        mDataList.addAll(dataList)
        notifyDataSetChanged()
    }

    inner class PSPDoseViewHolder(private val binding: ItemPspDoseBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Takes the position rather than the item because the ordinal name, the neighbour check
         * and the click listeners all need it.
         */
        fun bind(position: Int) {
            val item = mDataList[position]

            // bind dose name
            bindDoseName(position)

            //dose's price and discount
            if (item.pricePercentage != null && item.pricePercentage != 0f) {
                with(binding.tvOfferText) {
                    visibility = View.VISIBLE
                    text =
                        "${context.getString(com.cytafen.ios.R.string.discount_percentage)} ${item.pricePercentage}%"
                }

                with(binding.tvOriginalPrice) {
                    val firstStringToSpan = addCurrencyToPrice(context, "${item.originalPrice}")

                    val spannable = SpannableStringBuilder()
                    val strikethrough = StrikethroughSpan()

                    // The builder is new, so start is 0 and the strikethrough covers the whole
                    // currency-formatted original price.
                    var start = spannable.length
                    spannable.append(firstStringToSpan)
                    spannable.setSpan(
                        strikethrough,
                        start,
                        spannable.length,
                        SPAN_EXCLUSIVE_EXCLUSIVE
                    )

                    visibility = View.VISIBLE
                    text = spannable
                }
            } else {
                // Both views are hidden explicitly because a recycled row may still show the
                // discount of an earlier item.
                with(binding.tvOfferText) {
                    visibility = View.GONE
                }

                with(binding.tvOriginalPrice) {
                    visibility = View.GONE
                }
            }

            //patch
            binding.patchNumberTv.visibility = View.GONE

            when (item.doseType) {
                // A selectable dose is fully opaque and shows the add icon with the lipstick_two
                // tint. A tap asks the caller to add the dose at this position.
                DoseType.AbleToSelect -> {
                    binding.root.alpha = 1f

                    with(binding.btnAdd) {
                        text = addCurrencyToPrice(context, "${item.price}")
                        setCompoundDrawablesRelativeWithIntrinsicBounds(
                            R.drawable.btn_add_to_cart,
                            0,
                            0,
                            0
                        )
                        backgroundTintList =
                            ContextCompat.getColorStateList(context, R.color.lipstick_two)

                        // The two-argument getColor with a theme exists only from API 23. Older
                        // versions use the deprecated one-argument form.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            setTextColor(context.resources.getColor(R.color.lipstick_two, null))
                        } else {
                            setTextColor(context.resources.getColor(R.color.lipstick_two))
                        }

                        isEnabled = true

                        setOnClickListener {
                            pspDosesCallBack.onAddDoseItemClick(position)
                        }
                    }
                }
                DoseType.Selected -> {
                    binding.root.alpha = 1f

                    with(binding.btnAdd) {
                        text = addCurrencyToPrice(context, "${item.price}")
                        setCompoundDrawablesRelativeWithIntrinsicBounds(
                            R.drawable.ic_added_to_cart,
                            0,
                            0,
                            0
                        )
                        backgroundTintList =
                            ContextCompat.getColorStateList(context, R.color.vibrant_green)

                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            setTextColor(context.resources.getColor(R.color.vibrant_green, null))
                        } else {
                            setTextColor(context.resources.getColor(R.color.vibrant_green))
                        }


                        // Only the last of a run of consecutive Selected rows can be removed. For
                        // example, if rows 0, 1 and 2 are all Selected, the buttons on rows 0 and
                        // 1 are disabled and only row 2 is enabled to report a removal.
                        if ((position + 1) < mDataList.size && mDataList[position + 1].doseType == DoseType.Selected) {
                            isEnabled = false
                        } else {
                            isEnabled = true
                            setOnClickListener {
                                pspDosesCallBack.onRemoveDoseItemClick(position)
                            }
                        }
                    }
                }
                // Old doses are dimmed to half opacity, show their patch number from
                // patientProgramStep and keep the added look. Their button is always disabled.
                DoseType.Old -> {
                    binding.root.alpha = 0.5f

                    with(binding.patchNumberTv) {
                        text = context.getString(
                            R.string.patch_no,
                            item.patientProgramStep?.patchNumber
                        )
                        visibility = View.VISIBLE
                    }

                    with(binding.btnAdd) {
                        text = addCurrencyToPrice(context, "${item.price}")
                        setCompoundDrawablesRelativeWithIntrinsicBounds(
                            R.drawable.ic_added_to_cart,
                            0,
                            0,
                            0
                        )
                        backgroundTintList =
                            ContextCompat.getColorStateList(context, R.color.vibrant_green)

                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            setTextColor(context.resources.getColor(R.color.vibrant_green, null))
                        } else {
                            setTextColor(context.resources.getColor(R.color.vibrant_green))
                        }

                        isEnabled = false
                    }
                }
                else -> {
                    // Any other dose type is dimmed and shows a disabled add button, so it can't
                    // be picked yet.
                    binding.root.alpha = 0.5f

                    with(binding.btnAdd) {
                        text = addCurrencyToPrice(context, "${item.price}")
                        setCompoundDrawablesRelativeWithIntrinsicBounds(
                            R.drawable.btn_add_to_cart,
                            0,
                            0,
                            0
                        )
                        backgroundTintList =
                            ContextCompat.getColorStateList(context, R.color.lipstick_two)

                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            setTextColor(context.resources.getColor(R.color.lipstick_two, null))
                        } else {
                            setTextColor(context.resources.getColor(R.color.lipstick_two))
                        }

                        isEnabled = false
                    }
                }
            }

            val imgView = binding.imgProduct
            // Glide shows img_placeholder until item.image finishes loading into the recycled
            // ImageView.
            Glide.with(imgView.context).load(item.image)
                .placeholder(imgView.context.resources.getDrawable(R.drawable.img_placeholder, null))
                .into(imgView)
        }

        /**
         * Builds the ordinal from position + 1. For the "ar" locale the number goes through
         * convertToArabic with no suffix. Otherwise 1, 2 and 3 get st, nd and rd, and every higher
         * number gets th, so 21 becomes "21th". From API 24 the suffix is wrapped in sup and small
         * markup, for example position 1 gives "2<sup><small>nd</small></sup>". Below API 24 it is
         * plain text such as "2nd".
         */
        private fun bindDoseName(position: Int) {
           binding.run {
               val context = binding.root.context
               var productNumber: String
               if (getLocale(context) == "ar")
                   productNumber = convertToArabic(position + 1)
               else {
                   // for +7
                   if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                       productNumber = when (position + 1) {
                           1 -> "1<sup><small>st</small></sup>"
                           2 -> "2<sup><small>nd</small></sup>"
                           3 -> "3<sup><small>rd</small></sup>"
                           else -> "${position + 1}<sup><small>th</small></sup>"
                       }
                   } else {
                       productNumber = when (position + 1) {
                           1 -> "1st"
                           2 -> "2nd"
                           3 -> "3rd"
                           else -> "${position + 1}th"
                       }
                   }
               }

               // From API 24 the formatted dose string is parsed as HTML, so the superscript
               // markup renders. Below that it is set as plain text, which is why the older branch
               // above builds no markup.
               if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                   tvProductName.text =
                       Html.fromHtml(context.getString(R.string.dose, productNumber), 0)
               } else {
                   tvProductName.text = context.getString(R.string.dose, productNumber)
               }
           }
        }
    }

     /**
      * Implemented by the screen that owns the list. Both methods receive the adapter position
      * captured at the last bind.
      */
     interface PSPDosesCallBack {
        fun onAddDoseItemClick(position: Int)

        fun onRemoveDoseItemClick(position: Int)
    }

}
