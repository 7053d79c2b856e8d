/*
 * Shows the doses of a patient program's plan as a list in which doses are picked one after
 * another in order, keeps a running count and price total of the picked doses, and then moves on
 * to shipping details. onCreate binds the layout and sets up the list, then reads the intent
 * extras and gives each dose a DoseType from the program's currentStep. The adapter's add and
 * remove callbacks change both the shared planDoseItems list and selectedItems, then redraw the
 * adapter, the total and the quantity. Before leaving, a non-empty cart (reported through
 * onDataBaseChanged) triggers a dialog that clears it first.
 */
package com.cytafen.ios.ui.activities

import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cytafen.ios.R
import com.cytafen.ios.componets.BottomItemDecoration
import com.cytafen.ios.componets.TopItemDecoration
import com.cytafen.ios.core.presenters.PspOrdersPresenter
import com.cytafen.ios.core.views.PspOrdersView
import com.cytafen.ios.databinding.ActivityPspOrdersBinding
import com.cytafen.ios.models.Cart
import com.cytafen.ios.models.SearchedProduct
import com.cytafen.ios.models.programs.DoseType
import com.cytafen.ios.models.programs.PatientProgram
import com.cytafen.ios.models.programs.PlanDoseItem
import com.cytafen.ios.ui.adapters.PSPDosesAdapter
import com.cytafen.ios.utils.Util

class PspOrdersActivity : SuperActivity(), PSPDosesAdapter.PSPDosesCallBack, PspOrdersPresenter,
    View.OnClickListener {

    /**
     * Set only by onDataBaseChanged and read by checkCart to decide whether the clear-cart dialog
     * is needed.
     */
    private var currentCartSize = 0

    private lateinit var binding: ActivityPspOrdersBinding

    private var pspDosesAdapter = PSPDosesAdapter(this)
    /**
     * Doses in the order they were picked; onRemoveDoseItemClick always drops the last element,
     * whatever position it is given.
     */
    private val selectedItems = arrayListOf<PlanDoseItem>()
    private var patientProgram: PatientProgram? = null
    /**
     * Its cartRepository is what deleteAllCart clears.
     */
    private val pspOrdersView = PspOrdersView(this, this)
    private var programName: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_psp_orders)
        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        setMeasurements()
        setListeners()
        bindViews()

    }

    private fun setListeners() {
        binding.toolbar.setNavigationOnClickListener { onBackPressed() }
        binding.layoutTotalCart.setOnClickListener(this)
        binding.btnNext.setOnClickListener(this)
    }

    private fun bindViews() {
        val layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)

        binding.recyclerViewDoses.adapter = pspDosesAdapter
        binding.recyclerViewDoses.layoutManager = layoutManager
        binding.recyclerViewDoses.addItemDecoration(TopItemDecoration(Util.convertDpToPixel(12f, this).toInt(), false))
        // The bottom decoration is added last so the add and remove handlers can swap it by
        // removing the decoration at itemDecorationCount - 1.
        binding.recyclerViewDoses.addItemDecoration(
            BottomItemDecoration(
                Util.convertDpToPixel(50f, this).toInt(),
                false
            )
        )
        binding.recyclerViewDoses.setHasFixedSize(true)
        binding.recyclerViewDoses.setItemViewCacheSize(20)

        getIncomingData()
    }

    fun setMeasurements() {
        val statusBarHeight = Util.getStatusBarHeight(this)

        binding.appBar.setPadding(0, statusBarHeight, 0, 0)

    }

    private fun getIncomingData() {
        programName = intent.getStringExtra("name")
        // If this extra or its plan or dose list is null, the let below is skipped and the list
        // stays empty.
        patientProgram = intent.getParcelableExtra("patient_program")

        binding.programName = programName

        binding.executePendingBindings()

        // With currentStep 2 and four doses, the types become Old, Old, AbleToSelect, New; with
        // currentStep 0 only the first dose is changed and the others keep their existing type.
        patientProgram?.plan?.planDoseItems?.let {
            if (patientProgram?.currentStep == 0) {
                it.first().doseType = DoseType.AbleToSelect
            } else {
                it.forEachIndexed { index, planDoseItem ->
                    if (index < patientProgram?.currentStep!!)
                        planDoseItem.doseType = DoseType.Old
                    else if (index == patientProgram?.currentStep!!)
                        planDoseItem.doseType = DoseType.AbleToSelect
                    else
                        planDoseItem.doseType = DoseType.New
                }
            }
            pspDosesAdapter.addData(it)
        }
    }

    private fun openShippingInfoActivity() {
        val intent = Intent(this, ShippingInfoActivity::class.java)
        // Passes the picked doses, the pharmacy and program ids, and, under the key
        // patient_program, the program name string.
        intent.putParcelableArrayListExtra("dose_items", selectedItems)
        intent.putExtra("pharmacy_id", patientProgram?.pharmacyId)
        intent.putExtra("patient_program_id", patientProgram?.id)
        intent.putExtra("patient_program", programName)
        startActivity(intent)
    }

    /**
     * Marks the tapped dose Selected and makes the next one selectable, so doses can only be
     * picked in sequence.
     */
    override fun onAddDoseItemClick(position: Int) {
        patientProgram?.plan?.planDoseItems?.let { list ->
            list[position].doseType = DoseType.Selected
            selectedItems.add(list[position])

            // On the first pick the total bar appears, and the bottom gap grows from 50dp to 105dp
            // so the last row is not hidden under it.
            if (selectedItems.size == 1) {
                binding.layoutTotalCart.visibility = View.VISIBLE

                binding.recyclerViewDoses.removeItemDecorationAt(binding.recyclerViewDoses.itemDecorationCount - 1)
                binding.recyclerViewDoses.addItemDecoration(
                    BottomItemDecoration(
                        Util.convertDpToPixel(105f, this).toInt(),
                        false
                    )
                )
            }

            // Skips the last dose, which has no next dose to unlock.
            if (list.size > position + 1)
                list[position + 1].doseType = DoseType.AbleToSelect
            pspDosesAdapter.notifyDataSetChanged()
            binding.tvTotalPrice.text = Util.addCurrencyToPrice(this, getTotalPrice())
        }
        // Outside the let, so the count is refreshed even when the dose list is null.
        binding.tvQuantity.text = selectedItems.size.toString()
    }

    /**
     * Undoes a pick: the tapped dose becomes selectable again and the one after it goes back to
     * New.
     */
    override fun onRemoveDoseItemClick(position: Int) {
        patientProgram?.plan?.planDoseItems?.let { list ->
            selectedItems.removeLast()
            list[position].doseType = DoseType.AbleToSelect
            if (list.size > position + 1)
                list[position + 1].doseType = DoseType.New
            pspDosesAdapter.notifyDataSetChanged()

            // With nothing left picked, the total bar is hidden and the bottom gap becomes 30dp;
            // otherwise the total is recomputed.
            if (selectedItems.isEmpty()) {
                binding.layoutTotalCart.visibility = View.GONE

                binding.recyclerViewDoses.removeItemDecorationAt(binding.recyclerViewDoses.itemDecorationCount - 1)
                binding.recyclerViewDoses.addItemDecoration(
                    BottomItemDecoration(
                        Util.convertDpToPixel(30f, this).toInt(),
                        false
                    )
                )
            } else
                binding.tvTotalPrice.text = Util.addCurrencyToPrice(this, getTotalPrice())
        }
        binding.tvQuantity.text = selectedItems.size.toString()
    }

    /**
     * Every selected dose needs a non-null price. For picks priced 10.5 and 4.25 this returns
     * "14.75", with the decimal separator taken from the default locale.
     */
    private fun getTotalPrice(): String {
        var result = 0.0
        selectedItems.forEach {
            result += it.price!!
        }
        return String.format("%.2f", result)
    }

    override fun onDataBaseChanged(cartList: List<Cart>) {
        currentCartSize = cartList.size
    }

    override fun OnDataBaseSearchChanged(list: List<SearchedProduct>) {
    }

    /**
     * The total bar and the next button lead to the same check.
     */
    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.layout_total_cart, R.id.btn_next -> {
                checkCart()
            }
        }
    }

    /**
     * An empty cart goes straight to shipping; otherwise the user must agree to clear the cart
     * first.
     */
    private fun checkCart() {
        if (currentCartSize == 0)
            openShippingInfoActivity()
        else
            deleteAllCartItemsAlert()
    }

    private fun deleteAllCartItemsAlert() {
        val builder = AlertDialog.Builder(this)
        builder.setTitle(getString(R.string.ask_to_delete_cart))
        builder.setMessage(getString(R.string.are_you_sure_you_want_to_delete_cart))
        // Clears the cart before opening shipping, so the picked doses go on without the old cart
        // items; choosing no only closes the dialog.
        builder.setPositiveButton(getString(R.string.yes)) { dialog, which ->
            deleteAllCart()
            openShippingInfoActivity()
        }
        builder.setNegativeButton(getString(R.string.no)) { dialog, which ->
            dialog.dismiss()
        }
        val dialog = builder.create()
        dialog.show()
    }

    private fun deleteAllCart() {
        pspOrdersView.cartRepository.deleteAllFromTable()
    }

}
