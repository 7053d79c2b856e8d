/*
 * Shows the programs of one organization passed in through the launching intent, requesting them
 * via a ProgramsView and getting the results back through the ProgramsPresenter callbacks this
 * activity implements. onCreate reads the organization and binds it to the layout. It then sets up
 * the list, listeners and swipe refresh, and bindViews starts the first fetch with placeholder
 * rows. Tapping a program either opens doctor selection or fetches the patient's program entries
 * and opens the cycles screen. Having no network shows the connection error layout, a failed
 * request shows an error dialog, and a 401 code logs the user out and opens login.
 */
package com.cytafen.ios.ui.activities

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.Button
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.cytafen.ios.R
import com.cytafen.ios.componets.BottomItemDecoration
import com.cytafen.ios.componets.ErrorDialog
import com.cytafen.ios.componets.LoadingDialog
import com.cytafen.ios.componets.TopItemDecoration
import com.cytafen.ios.componets.VideoDialog
import com.cytafen.ios.core.presenters.ProgramsPresenter
import com.cytafen.ios.core.views.ProgramsView
import com.cytafen.ios.databinding.ActivityProgramsBinding
import com.cytafen.ios.managers.Events.FirebaseAnalyticsEvents
import com.cytafen.ios.managers.SessionManager
import com.cytafen.ios.models.programs.PatientProgram
import com.cytafen.ios.models.programs.Program
import com.cytafen.ios.models.programs.ProgramOrganization
import com.cytafen.ios.ui.adapters.ProgramsAdapter
import com.cytafen.ios.utils.Util
import com.google.android.material.appbar.AppBarLayout

/**
 * Serves as the adapter's row-click callback, the error dialog's close handler, the presenter that
 * receives ProgramsView results, and the click listener for the video and try-again buttons.
 */
class ProgramsActivity : SuperActivity(), ProgramsAdapter.ProgramsCallBack,
    ErrorDialog.ErrorDialogInterface, ProgramsPresenter, View.OnClickListener {

    private val connectionErrorLayout: ConstraintLayout by lazy { findViewById<ConstraintLayout>(R.id.layout_connection_error) }
    val mRootView: AppBarLayout by lazy { findViewById<AppBarLayout>(R.id.appBar) }
    /**
     * Built with this activity as its presenter, so every request made through it ends in one of
     * the on...Success or on...Failure overrides below.
     */
    private val programView: ProgramsView by lazy { ProgramsView(this) }
    private val swipeRefreshLayout: SwipeRefreshLayout by lazy {
        findViewById<SwipeRefreshLayout>(R.id.swipe_to_refresh)
    }
    private val tryAgainBtn: Button by lazy {
        findViewById<Button>(R.id.btn_try_again)
    }
    private val videoDialog: VideoDialog by lazy {
        VideoDialog(this, R.style.FullScreenCustomDialog)
    }

    /**
     * Assigned in bindViews before the first request is made, so any callback that dismisses or
     * shows it finds it initialized.
     */
    private lateinit var loadingDialog: LoadingDialog
    private lateinit var errorDialog: ErrorDialog
    private lateinit var binding: ActivityProgramsBinding
    private val programAdapter = ProgramsAdapter(this)
    private var recyclerView: RecyclerView? = null
    /**
     * Set on each program tap and read later by the intent builders, which run only after the
     * asynchronous patient-program response arrives.
     */
    private var selectedProgram: Program? = null
    /**
     * Stays null if the intent has no such extra, and in that case no program request is ever
     * sent.
     */
    private var programOrganization: ProgramOrganization? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_programs)
        // Lets the layout draw behind the status bar; setMeasurements then pads the app bar by the
        // status bar height so the toolbar is not covered.
        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        setMeasurements()

        programOrganization = intent.getParcelableExtra("program_organization")
        programOrganization?.let { po ->
            binding.programOrganization = po
            binding.executePendingBindings()

            FirebaseAnalyticsEvents.instance?.setPSPOrganizationName(po.name)
        }

        // bindViews must run after the organization is read, because it starts the first fetch,
        // which needs the organization id.
        bindViews()

        setListeners()

        setupSwipeRefresh()
    }

    private fun bindViews() {
        recyclerView = findViewById<RecyclerView>(R.id.recyclerView_programs)
        recyclerView?.adapter = programAdapter
        recyclerView?.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)

        // Adds 12dp of top spacing and 30dp of bottom spacing, converted to whole pixels for the
        // current screen density.
        recyclerView?.addItemDecoration(
            TopItemDecoration(
                Util.convertDpToPixel(
                    12.toFloat(),
                    this
                ).toInt(), false
            )
        )
        recyclerView?.addItemDecoration(
            BottomItemDecoration(
                Util.convertDpToPixel(
                    30.toFloat(),
                    this
                ).toInt(), false
            )
        )
        recyclerView?.setHasFixedSize(true)
        recyclerView?.setItemViewCacheSize(20)


        loadingDialog = LoadingDialog(this, R.style.LoadingDialog)
        errorDialog = ErrorDialog(this, R.style.ErrorDialog, this)

        // The first load passes true, so placeholder rows appear until onGetProgramsSuccess
        // supplies real data.
        getProgramsFromServer(true)
    }

    private fun setListeners() {
        binding.toolbar.setNavigationOnClickListener { this.onBackPressed() }
        binding.playVideoBtn.setOnClickListener(this)
        tryAgainBtn.setOnClickListener(this)
    }

    fun setMeasurements() {
        val statusBarHeight = Util.getStatusBarHeight(this)
        mRootView.setPadding(0, statusBarHeight, 0, 0)
    }

    /**
     * Swipe-refresh path: it adds no placeholders because the spinner already shows progress. When
     * offline it stops the spinner and shows the error layout but leaves the list's visibility
     * unchanged.
     */
    private fun getPrograms() {
        if (Util.isNetworkAvailable(this)) {
            getProgramsFromServer(false)
        } else {
            swipeRefreshLayout.isRefreshing = false
            connectionErrorLayout.visibility = View.VISIBLE
        }
    }

    /**
     * The load flag chooses whether placeholder rows are added. When online, the list is shown and
     * the error layout hidden before the request goes out.
     */
    private fun getProgramsFromServer(load: Boolean) {
        if (Util.isNetworkAvailable(this)) {
            showRecyclerView()
            connectionErrorLayout.visibility = View.GONE

            if (load) {
                displayShimmer()
            }
            // With a null organization or id nothing is requested, so placeholders added just
            // above stay on screen.
            programOrganization?.id?.let { programView.getPrograms(it) }
        } else {
            hideRecyclerView()
            connectionErrorLayout.visibility = View.VISIBLE
        }
    }

    private fun displayShimmer() {
        connectionErrorLayout.visibility = View.INVISIBLE
        programAdapter.addData(arrayListOf(1, 2, 3, 4, 5, 6, 7, 8))
    }

    private fun openLoginActivity() {
        val openLoginActivity = Intent(this, LoginActivity::class.java)
        startActivity(openLoginActivity)
    }

    private fun openCyclesActivity(
        patientPrograms: ArrayList<PatientProgram>,
        allClosed: Boolean
    ) {
        val programCycles = Intent(this, ProgramCyclesActivity::class.java)
        programCycles.putExtra("allClosed", allClosed)
        programCycles.putExtra("patient_program", patientPrograms)
        programCycles.putExtra("program", selectedProgram)
        startActivity(programCycles)
    }

    private fun openSelectDoctorActivity() {
        val selectDoctor = Intent(this, SelectDoctorActivity::class.java)
        selectDoctor.putExtra("program", selectedProgram)
        startActivity(selectDoctor)
    }

    private fun setupSwipeRefresh() {
        // The two-argument getColor exists only from API 23. Older devices use the single-argument
        // form, so both branches give the same color.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            swipeRefreshLayout.setColorSchemeColors(
                getResources().getColor(
                    R.color.lipstick_two,
                    null
                )
            );
        } else {
            swipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.lipstick_two));
        }
        swipeRefreshLayout.setOnRefreshListener { getPrograms() }
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            // Retry uses the full-load path, so placeholders reappear while waiting.
            R.id.btn_try_again -> getProgramsFromServer(true)
            R.id.playVideo_btn -> {
                // The video plays only when a URL is present, but the analytics event is sent
                // either way.
                programOrganization?.videoUrl?.let { videoDialog.playVideo(it) }
                FirebaseAnalyticsEvents.instance
                    ?.handlePlayedPSPOrganizationVideo(programOrganization?.name)
            }
        }
    }

    override fun onProgramClick(program: Program) {
        selectedProgram = program
        FirebaseAnalyticsEvents.instance?.handleClickedOnPSPProgram(program.name)

        // Only an explicit false counts as not joined. A null joined value takes the else branch
        // and is treated as joined.
        if (program.joined == false) {
            openSelectDoctorActivity()
        } else {
            // With a null id the tap only records the selection and the analytics event.
            program.id?.let {
                if (Util.isNetworkAvailable(this)) {
                    // Dismissed by whichever patient-program callback arrives.
                    loadingDialog.show()
                    programView.getListPatientProgram(it)
                } else {
                    hideRecyclerView()
                    connectionErrorLayout.visibility = View.VISIBLE
                }
            }
        }
    }

    private fun showRecyclerView() {
        binding.recyclerViewPrograms.visibility = View.VISIBLE
    }

    private fun hideRecyclerView() {
        binding.recyclerViewPrograms.visibility = View.GONE
    }

    override fun onCloseErrorDialog() {
        errorDialog.dismiss()
    }

    override fun onGetProgramsSuccess(programs: ArrayList<Program>) {
        swipeRefreshLayout.isRefreshing = false

        programAdapter.addData(programs)
    }

    /**
     * Also dismisses the loading dialog, although only a program tap shows it. The 401 path starts
     * login without finishing this activity.
     */
    override fun onGetProgramssFailure(message: String?, errorCode: Int) {
        loadingDialog.dismiss()
        swipeRefreshLayout.isRefreshing = false
        hideRecyclerView()

        if (errorCode == 401) {
            SessionManager.getInstance().logoutUser()
            openLoginActivity()
        } else {
            errorDialog.show()
            // The message is set after show(); a null message clears the text.
            errorDialog.errorMessageTextView.text = message
        }
    }

    override fun onGetListPatientProgramSuccess(patientPrograms: ArrayList<PatientProgram>) {
        loadingDialog.dismiss()

        // True only if every entry has closed == true, with null counting as open. An empty list
        // stays true; for example, closed values [true, null] give false at the second entry.
        var allClosed = true
        for (patientProgram in patientPrograms) {
            if (patientProgram.closed != true) {
                allClosed = false
                break
            }
        }

        openCyclesActivity(patientPrograms, allClosed)
    }

    /**
     * Handled the same way as a programs failure; the list is hidden and the spinner stopped even
     * though this request came from a tap.
     */
    override fun onGetListPatientProgramFailure(message: String?, errorCode: Int) {
        loadingDialog.dismiss()
        hideRecyclerView()

        swipeRefreshLayout.isRefreshing = false

        loadingDialog.dismiss()

        if (errorCode == 401) {
            SessionManager.getInstance().logoutUser()
            openLoginActivity()
        } else {
            errorDialog.show()
            errorDialog.errorMessageTextView.text = message
        }
    }

    override fun onDestroy() {
        // Clears the organization name set in onCreate so later analytics events do not carry it.
        FirebaseAnalyticsEvents.instance?.setPSPOrganizationName(null)
        super.onDestroy()
    }

}
