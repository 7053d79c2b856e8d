/*
 * Lists program organizations fetched through ProgramOrganizationView, with shimmer placeholders
 * while loading, pull-to-refresh, a connection-error panel and an optional general video.
 * onCreateView inflates the layout and calls bindViews, which sets up the list and dialogs and
 * starts the first fetch. It then wires the retry button and the refresh control. Results come
 * back through onGetProgramOrganizationsSuccess or onGetProgramOrganizationsFailure, and both stop
 * the refresh spinner. The host must be a HomeActivity, because onAttach casts the context to it.
 * Tapping an organization opens ProgramsActivity with that organization as an extra.
 */
package com.cytafen.ios.ui.fragments

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.cytafen.ios.R
import com.cytafen.ios.componets.BottomItemDecoration
import com.cytafen.ios.componets.ErrorDialog
import com.cytafen.ios.componets.TopItemDecoration
import com.cytafen.ios.componets.VideoDialog
import com.cytafen.ios.core.presenters.ProgramOrganizationPresenter
import com.cytafen.ios.core.views.ProgramOrganizationView
import com.cytafen.ios.databinding.FragmentProgramOrganizationsBinding
import com.cytafen.ios.managers.Events.FirebaseAnalyticsEvents
import com.cytafen.ios.managers.SessionManager
import com.cytafen.ios.models.programs.ProgramOrganization
import com.cytafen.ios.ui.activities.HomeActivity
import com.cytafen.ios.ui.activities.ProgramsActivity
import com.cytafen.ios.ui.adapters.ProgramOrganizationsAdapter
import com.cytafen.ios.utils.Util

class ProgramOrganizationsFragment : Fragment(), ProgramOrganizationPresenter,
    ErrorDialog.ErrorDialogInterface, View.OnClickListener, ProgramOrganizationsAdapter.ProgramOrganizationCallBack {

    private lateinit var binding : FragmentProgramOrganizationsBinding
    lateinit var rootView : View

    /**
     * Set in onAttach and cleared in onDetach. It is used as the Context for the layout manager
     * and for the dp-to-pixel conversions.
     */
    private var mContext : HomeActivity? = null
    private lateinit var errorDialog : ErrorDialog
    /**
     * Built when the fragment is constructed, with this fragment as its click callback, before any
     * view exists.
     */
    private var programOrganizationsAdapter = ProgramOrganizationsAdapter(this)
    /**
     * These lazy lookups read rootView, so they must not be touched before onCreateView assigns
     * it.
     */
    private val connectionErrorLayout : ConstraintLayout by lazy { rootView.findViewById(R.id.layout_connection_error) }
    private val tryAgainBtn : Button by lazy { rootView.findViewById(R.id.btn_try_again) }
    private lateinit var swipeRefreshLayout: SwipeRefreshLayout
    private val programOrganizationView : ProgramOrganizationView by lazy {
        ProgramOrganizationView(this)
    }
    private val videoDialog : VideoDialog by lazy {
        VideoDialog(requireContext(), R.style.FullScreenCustomDialog)
    }
    /**
     * Holds the last non-empty URL from a successful fetch. A later null or empty URL only hides
     * the button and leaves this value as it was.
     */
    private var videoUrl : String = ""

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentProgramOrganizationsBinding.inflate(layoutInflater, container,false)
        rootView = binding.root
        // bindViews must run before setupSwipeRefresh, because it assigns swipeRefreshLayout and
        // errorDialog, which the refresh setup and the callbacks use.
        bindViews()
        setListeners()
        setupSwipeRefresh()
        return rootView
    }

    private fun bindViews() {
        binding.recyclerViewPrograms.apply {
            adapter = programOrganizationsAdapter
            layoutManager = LinearLayoutManager(mContext, RecyclerView.VERTICAL, false)
            addItemDecoration(TopItemDecoration(Util.convertDpToPixel(8F, mContext).toInt(), false))
            addItemDecoration(BottomItemDecoration(Util.convertDpToPixel(30F,
                mContext).toInt(), false))
            setHasFixedSize(true)
            // Keeps up to 20 off-screen item views before they go back to the recycled pool.
            setItemViewCacheSize(20)
        }

        binding.playVideoBtn.setOnClickListener(this)

        errorDialog = ErrorDialog(requireContext(), R.style.ErrorDialog, this)
        swipeRefreshLayout = rootView.findViewById(R.id.swipe_to_refresh)

        // Passing true fills the list with shimmer entries before the request.
        getProgramOrganizationsFromServer(true)
    }

    fun setListeners() {
        tryAgainBtn.setOnClickListener(this)
    }

    private fun showRecyclerView() {
        binding.recyclerViewPrograms.visibility = View.VISIBLE
    }

    private fun hideRecyclerView() {
        binding.recyclerViewPrograms.visibility = View.GONE
    }

    /**
     * Pull-to-refresh path. It refetches without shimmer, so the current rows stay until new data
     * arrives. When offline, it stops the spinner and shows the error panel but leaves the list
     * visible.
     */
    private fun getProgramOrganizations() {
        if(Util.isNetworkAvailable(requireContext())) {
            getProgramOrganizationsFromServer(false)
        } else {
            swipeRefreshLayout.isRefreshing = false
            connectionErrorLayout.visibility = View.VISIBLE
        }
    }

    /**
     * When offline, the list is hidden and the connection-error panel is shown in its place. When
     * online, the panel is hidden, and the list is refilled with shimmer entries first only if
     * load is true.
     */
    private fun getProgramOrganizationsFromServer(load : Boolean) {
        if(Util.isNetworkAvailable(requireContext())) {
            showRecyclerView()
            connectionErrorLayout.visibility = View.GONE
            if (load)
                displayShimmer()
            programOrganizationView.getProgramOrganizations()
        } else {
            hideRecyclerView()
            connectionErrorLayout.visibility = View.VISIBLE
        }
    }

    private fun displayShimmer() {
        // INVISIBLE, not GONE, so the panel keeps its layout space while loading.
        connectionErrorLayout.visibility = View.INVISIBLE
        // Six Int entries fill the list while the request runs.
        val shimmerDataList = arrayListOf(1, 2, 3, 4, 5, 6)
        programOrganizationsAdapter.addData(shimmerDataList)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Throws ClassCastException if the fragment is attached to any activity other than
        // HomeActivity.
        mContext = context as HomeActivity
    }

    override fun onDetach() {
        mContext = null
        super.onDetach()
    }

    override fun onGetProgramOrganizationsSuccess(
        programOrganizations: ArrayList<ProgramOrganization>,
        generalVideoUrl: String?
    ) {
        swipeRefreshLayout.isRefreshing = false
        loadVideo(generalVideoUrl)
        programOrganizationsAdapter.addData(programOrganizations)
    }

    private fun loadVideo(generalVideoUrl: String?) {
        // A null or empty URL hides the play button but keeps its space.
        if(generalVideoUrl.isNullOrEmpty()) {
            binding.playVideoBtn.visibility = View.INVISIBLE
        } else {
            binding.playVideoBtn.visibility = View.VISIBLE
            videoUrl = generalVideoUrl
        }
    }

    override fun onGetProgramOrganizationsFailure(message : String?, errorCode : Int) {
        swipeRefreshLayout.isRefreshing = false
        hideRecyclerView()
        // A 401 logs the user out through SessionManager instead of showing a dialog. Any other
        // code shows ErrorDialog with the message, and the list stays hidden.
        if (errorCode == 401){
            SessionManager.getInstance().logoutUser()
        }else {
            errorDialog.show()
            errorDialog.errorMessageTextView.text = message
        }
    }

    private fun setupSwipeRefresh() {
        // Resources.getColor(int, Theme) exists only from API 23. Earlier versions use the
        // one-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
            swipeRefreshLayout.setColorSchemeColors(resources.getColor(R.color.lipstick_two, null))
        }else{
            swipeRefreshLayout.setColorSchemeColors(resources.getColor(R.color.lipstick_two))
        }
        swipeRefreshLayout.setOnRefreshListener { getProgramOrganizations() }
    }

    override fun onCloseErrorDialog() {
        errorDialog.dismiss()
    }

    override fun onClick(view: View?) {
        when(view?.id) {
            // Retrying shows shimmer again, just like the first load.
            R.id.btn_try_again -> getProgramOrganizationsFromServer(true)
            R.id.playVideo_btn -> {
                videoDialog.playVideo(videoUrl)
                // The safe call skips the analytics event when the instance is null.
                FirebaseAnalyticsEvents.instance?.handlePlayedPSPVideo()
            }
        }
    }

    override fun onProgramOrganizationClick(programOrganization: ProgramOrganization) {
        val intent = Intent(requireContext(), ProgramsActivity :: class.java)
        // putExtra with an object compiles only if ProgramOrganization is Parcelable or
        // Serializable. ProgramsActivity reads it back under this key.
        intent.putExtra("program_organization", programOrganization)
        startActivity(intent)
    }
}
