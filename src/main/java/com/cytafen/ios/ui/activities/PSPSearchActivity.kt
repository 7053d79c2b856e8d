/*
 * Lets the user search doctors or pharmacies and returns the chosen one to the caller. A "program"
 * extra in the launching intent selects doctor mode; without it the screen searches pharmacies.
 * onCreate binds the layout, loads the first page and wires the search field, whose edits reset
 * searchParam and pageNumber before asking PSPSearchView for results. Results and errors come back
 * through the overridden onGet…Success and onGet…Failure methods, and onReachPosition asks for the
 * next page. Tapping an item sets an activity result carrying that item and finishes.
 */
package com.cytafen.ios.ui.activities

import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cytafen.ios.R
import com.cytafen.ios.componets.BottomItemDecoration
import com.cytafen.ios.componets.ErrorDialog
import com.cytafen.ios.componets.TopItemDecoration
import com.cytafen.ios.core.presenters.AdapterPaginationInterface
import com.cytafen.ios.core.presenters.PSPSearchPresenter
import com.cytafen.ios.core.views.PSPSearchView
import com.cytafen.ios.databinding.ActivityPspSearchBinding
import com.cytafen.ios.managers.Events.FirebaseAnalyticsEvents
import com.cytafen.ios.managers.SessionManager
import com.cytafen.ios.models.Pharmacy
import com.cytafen.ios.models.programs.Doctor
import com.cytafen.ios.models.programs.Program
import com.cytafen.ios.ui.adapters.PSPSearchAdapter
import com.cytafen.ios.utils.Util
import java.io.Serializable
import java.util.ArrayList

class PSPSearchActivity : SuperActivity(), PSPSearchAdapter.PSPSearchCallBack, View.OnClickListener,
  ErrorDialog.ErrorDialogInterface, PSPSearchPresenter, AdapterPaginationInterface {

  private lateinit var binding: ActivityPspSearchBinding
  /**
   * Built at field initialisation with this activity passed twice, since the activity implements
   * both the item callback and the pagination interface.
   */
  private var pspSearchAdapter = PSPSearchAdapter(this, this)
  private var program: Program? = null
  private var pagination = false
  private var mContext: HomeActivity? = null
  private lateinit var errorDialog: ErrorDialog
  /**
   * Starts as true but onCreate always overwrites it from whether a program extra was found, so it
   * decides every branch between doctors and pharmacies.
   */
  private var isDoctor = true
  /**
   * One-based page of the current search: reset to 1 for a new search term, raised by
   * onReachPosition, and read by the success handlers to choose between replacing and appending
   * rows.
   */
  private var pageNumber = 1
  private var searchParam = ""

  private val pspSearchView: PSPSearchView by lazy { PSPSearchView(this) }
  private val connectionErrorLayout: ConstraintLayout by lazy { findViewById<ConstraintLayout>(R.id.layout_connection_error) }
  private val tryAgainBtn: Button by lazy { findViewById<Button>(R.id.btn_try_again) }
  private val closeBtn: ImageButton by lazy { findViewById<ImageButton>(R.id.close_btn) }
  val mRootView: FrameLayout by lazy { findViewById<FrameLayout>(R.id.root_view) }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Must run before setMeasurements, bindViews and setListeners, which all reach views through
    // this binding or through findViewById.
    binding = DataBindingUtil.setContentView(this, R.layout.activity_psp_search)

    window.decorView.systemUiVisibility =
      (View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
          or View.SYSTEM_UI_FLAG_LAYOUT_STABLE)

    setMeasurements()
    program = intent.getParcelableExtra("program")
    isDoctor = (program != null)
    binding.isDoctor = isDoctor
    binding.executePendingBindings()

    bindViews()
    setListeners()
  }

  fun setListeners(){
    closeBtn.setOnClickListener(this)
    tryAgainBtn.setOnClickListener(this)

    binding.searchEt.setOnEditorActionListener(object : TextView.OnEditorActionListener {
      override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        // && binds tighter than ||, so this fires on an Enter key event or on the IME done action;
        // returning false leaves the editor's default handling in place.
        if (event != null && event.keyCode == KeyEvent.KEYCODE_ENTER || actionId == EditorInfo.IME_ACTION_DONE) {
          searchParam = binding.searchEt.text.toString()
          if (isDoctor) {
            getSearchedDoctors(true)
          } else {
            getSearchedPharmacies(true)
          }
        }
        return false
      }
    })

    binding.searchEt.addTextChangedListener(object : TextWatcher {
      override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {

      }

      override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {

      }

      override fun afterTextChanged(s: Editable?) {
          // An emptied field becomes an empty search term. Every edit starts a fresh page-1
          // request without placeholder rows, because getDoctors and getPharmacies get load =
          // false.
          searchParam = if (s!!.isNotEmpty()) s.toString() else ""
          if (isDoctor) {
            getDoctors(false)
          } else {
            getPharmacies(false)
          }
      }
    })
  }

  private fun bindViews() {
    val topDecoration = TopItemDecoration(Util.convertDpToPixel(12f, mContext).toInt(), false)
    val bottomDecoration = BottomItemDecoration(Util.convertDpToPixel(30f, mContext).toInt(), false)

    val recyclerView = binding.recyclerView
    recyclerView.adapter = pspSearchAdapter
    recyclerView.layoutManager = LinearLayoutManager(mContext, RecyclerView.VERTICAL, false)
    recyclerView.addItemDecoration(topDecoration)
    recyclerView.addItemDecoration(bottomDecoration)
    recyclerView.setHasFixedSize(true)
    recyclerView.setItemViewCacheSize(20)

    errorDialog = ErrorDialog(this, R.style.ErrorDialog, this)

    // First load shows placeholder rows while page 1 of the empty search term is requested.
    if (isDoctor) getDoctors(true)
    else getPharmacies(true)
  }

  fun setMeasurements() {
    val statusBarHeight = Util.getStatusBarHeight(this)
    mRootView.setPadding(0, statusBarHeight, 0, 0)
  }

  /**
   * Wrapper around getSearchedDoctors that can first show placeholder rows; it always starts again
   * at page 1.
   */
  private fun getDoctors(load: Boolean){
    if (Util.isNetworkAvailable(this)) {
      connectionErrorLayout.visibility = View.GONE
      showRecyclerView()
      if(load) displayShimmer("doctor")
      getSearchedDoctors(true)
    } else {
      hideRecyclerView(false)
      connectionErrorLayout.visibility = View.VISIBLE
    }
  }

  private fun getSearchedDoctors(isNewWord: Boolean){
    if (Util.isNetworkAvailable(this)) {
      connectionErrorLayout.visibility = View.GONE
      showRecyclerView()
      // With false, as passed from onReachPosition, the already incremented page is kept.
      if(isNewWord) pageNumber = 1
      // Only the doctor search logs an analytics event; the pharmacy path does not.
      FirebaseAnalyticsEvents.instance?.handleSearchForDoctorPSP(searchParam)
      pspSearchView.getDoctors(searchParam, pageNumber)
    } else {
      hideRecyclerView(false)
      connectionErrorLayout.visibility = View.VISIBLE
    }
  }

  private fun getPharmacies(load: Boolean){
    if (Util.isNetworkAvailable(this)) {
      showRecyclerView()
      connectionErrorLayout.visibility = View.GONE
      if(load) displayShimmer("pharmacy")
      getSearchedPharmacies(true)
    } else {
      hideRecyclerView(false)
      connectionErrorLayout.visibility = View.VISIBLE
    }
  }

  private fun getSearchedPharmacies(isNewWord: Boolean){
    if (Util.isNetworkAvailable(this)) {
      showRecyclerView()
      connectionErrorLayout.visibility = View.GONE
      if(isNewWord) pageNumber = 1
      pspSearchView.getPharmacies(searchParam, pageNumber)
    } else {
      hideRecyclerView(false)
      connectionErrorLayout.visibility = View.VISIBLE
    }
  }

  // Fills the list with placeholder rows while the results load
  private fun displayShimmer(key: String){
    connectionErrorLayout.visibility = View.INVISIBLE
    val tempList = ArrayList<String>()
    // For example, displayShimmer("doctor") hands the adapter ten copies of "doctor".
    for (i in 0 until 10) {
      tempList.add(key)
    }
    pspSearchAdapter.addData(tempList)
  }

  /**
   * With false it only hides the list, as on a missing connection or a failed request. With true
   * it also shows the empty placeholder, with texts chosen by the current mode.
   */
  private fun hideRecyclerView(isNoData: Boolean) {
    binding.recyclerView.visibility = View.GONE
    if(isNoData){
      binding.layoutPlaceholder.visibility = View.VISIBLE
      if(isDoctor) {
        binding.tvCategoryName.text = resources.getString(R.string.doctors_is_empty)
        binding.tvEmptyMessage.text = resources.getString(R.string.no_nearby_doctors_within_connection_yet)
      }
      else {
        binding.tvCategoryName.text = resources.getString(R.string.pharmacies_is_empty)
        binding.tvEmptyMessage.text = resources.getString(R.string.no_nearby_pharmacies_within_connection_yet)
      }
    }
  }

  private fun showRecyclerView() {
    binding.recyclerView.visibility = View.VISIBLE
    binding.layoutPlaceholder.visibility = View.GONE
  }

  /**
   * A Doctor goes back as a Parcelable under "doctor" with result code 202. Any other item is cast
   * to Pharmacy and sent as Serializable under "pharmacy" with code 201.
   */
  override fun onItemClick(item: Any) {
    val intent = Intent()
    if (item is Doctor) {
      intent.putExtra("doctor", item as Parcelable)
      setResult(202, intent)
    } else {
      intent.putExtra("pharmacy", (item as Pharmacy) as Serializable)
      setResult(201, intent)
    }
    finish()
  }

  override fun onClick(view: View?) {
    when(view?.id){
      R.id.close_btn -> finish()
      // Retry repeats the initial load, including the placeholder rows, for the current mode.
      R.id.btn_try_again -> if (isDoctor) getDoctors(true)
      else getPharmacies(true)
    }
  }

  override fun onCloseErrorDialog() {
    errorDialog.dismiss()
  }

  override fun onGetPharmaciesSuccess(pharmacies: ArrayList<Pharmacy>, totalCount: Int) {
    // Page 1 replaces the list through addData and later pages append through addSearchData. For
    // example, after two onReachPosition calls pageNumber is 3, so the results are appended. A
    // totalCount of 0 shows the empty placeholder.
    pspSearchAdapter.totalCount = totalCount
    if(pageNumber > 1) pspSearchAdapter.addSearchData(pharmacies)
    else pspSearchAdapter.addData(pharmacies)
    if(totalCount > 0) showRecyclerView()
    else hideRecyclerView(true)
  }

  /**
   * Unlike the doctor failure path, this shows no dialog and never logs out; the list is only
   * hidden.
   */
  override fun onGetPharmaciesFailure(message: String?, errorCode: Int) {
    hideRecyclerView(false)
  }

  override fun onGetDoctorsSuccess(doctors: ArrayList<Doctor>, totalCount: Int) {
    pspSearchAdapter.totalCount = totalCount
    if(pageNumber > 1) pspSearchAdapter.addSearchData(doctors)
    else pspSearchAdapter.addData(doctors)
    if(totalCount > 0) showRecyclerView()
    else hideRecyclerView(true)
  }

  override fun onGetDoctorsFailure(message: String?, errorCode: Int) {
    hideRecyclerView(false)
    // A 401 ends the session through SessionManager. Any other error opens the dialog and then
    // fills in the server message.
    if(errorCode == 401) SessionManager.getInstance().logoutUser()
    else {
      errorDialog.show()
      errorDialog.errorMessageTextView.text = message
    }
  }

  override fun onReachPosition() {
    pagination = true
    // The page is raised before the request, and getSearched… is called with false so that this
    // page is not reset to 1.
    ++pageNumber
    if (isDoctor) getSearchedDoctors(false)
    else getSearchedPharmacies(false)
  }
}
