/*
 * Lists nearby pharmacies in pages, filtered by the text in a search field. Each request sends the
 * session's latitude and longitude, the current page number and the search text to pharmaciesView,
 * which answers through the PharmaciesPresenter callbacks. pageNumber is shared state: new
 * searches and retries reset it to 1, while scrolling to the list's end raises it by one. A
 * request that cannot be sent, or a later page that fails, lowers it again so the same page is
 * asked for next time.
 */
package com.cytafen.ios.ui.fragments;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cytafen.ios.R;
import com.cytafen.ios.componets.BottomItemDecoration;
import com.cytafen.ios.componets.TopItemDecoration;
import com.cytafen.ios.core.presenters.AdapterPaginationInterface;
import com.cytafen.ios.core.presenters.PharmaciesPresenter;
import com.cytafen.ios.core.views.PharmaciesView;
import com.cytafen.ios.managers.SessionManager;
import com.cytafen.ios.models.Pharmacy;
import com.cytafen.ios.ui.adapters.PharmacyAdapter;
import com.cytafen.ios.utils.Util;

import java.util.ArrayList;

public class PharmacyFragment extends SuperFragment implements View.OnClickListener, PharmaciesPresenter, AdapterPaginationInterface {

    private View rootView;

    private RecyclerView recyclerView;
    private PharmacyAdapter pharmacyAdapter;
    private EditText searchEditText;

    private ConstraintLayout connectionErrorLayout;
    private LinearLayout emptyPlaceholderLayout;

    private Button tryAgainBtn;

    private PharmaciesView pharmaciesView;

    private String searchParam;
    /**
     * One-based page to request; page 1 means the result replaces the list, higher pages append to
     * it.
     */
    private int pageNumber;

    private LinearLayout headerLayout;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_pharmacy, container, false);
        bindViews();
        setListeners();
        getPharmacies(false);
        return rootView;
    }

    private void bindViews() {
        pageNumber = 1;
        searchParam = "";
        pharmaciesView = new PharmaciesView(getContext(), this);
        emptyPlaceholderLayout = rootView.findViewById(R.id.layout_placeholder);
        recyclerView = rootView.findViewById(R.id.recyclerView);
        pharmacyAdapter = new PharmacyAdapter(getActivity());
        pharmacyAdapter.setPaginationInterface(this);
        recyclerView.setAdapter(pharmacyAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        recyclerView.addItemDecoration(new TopItemDecoration((int) Util.convertDpToPixel(29.9f, getActivity()), false));
        recyclerView.addItemDecoration(new BottomItemDecoration((int) Util.convertDpToPixel(30f, getActivity()), false));
        searchEditText = rootView.findViewById(R.id.et_search);
        searchEditText.setBackground(Util.getCurvedBackgroundColor(Util.convertDpToPixel(17.3f, getActivity()), getResources().getColor(R.color.white)));
        headerLayout = rootView.findViewById(R.id.header_layout);
        connectionErrorLayout = rootView.findViewById(R.id.layout_connection_error);
        tryAgainBtn = rootView.findViewById(R.id.btn_try_again);

        setMargins();
    }

    private void setMargins() {
        FrameLayout.LayoutParams params = ((FrameLayout.LayoutParams) headerLayout.getLayoutParams());
        params.topMargin = Util.getStatusBarHeight(getActivity());
        headerLayout.setLayoutParams(params);

        params = ((FrameLayout.LayoutParams) searchEditText.getLayoutParams());
        // The cast applies to the sum; with a 63 px status bar and 69.2 dp at density 2 (138.4
        // px), the margin is (int) 201.4 = 201 px, placing the field below the header.
        params.topMargin = (int) (Util.convertDpToPixel(69.2f, getActivity()) + Util.getStatusBarHeight(getActivity()));
        searchEditText.setLayoutParams(params);
    }

    private void setListeners() {
        tryAgainBtn.setOnClickListener(this);
        searchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // onTextChanged and afterTextChanged both run on every edit, but their checks
                // exclude each other, so each edit sends one request: non-empty text searches from
                // page 1, and empty text clears the filter.
                if (!s.toString().equals("")) {
                    searchParam = s.toString();
                    pageNumber = 1;
                    getPharmacies(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.toString().equals("")) {
                    searchParam = "";
                    // pageNumber is not set here; getPharmacies(false) resets it to 1.
                    getPharmacies(false);
                }
            }
        });
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.btn_try_again) {
            getPharmacies(false);
        }
    }

    /**
     * hides recycler view when there is no items
     */
    private void hideRecyclerView() {
        recyclerView.setVisibility(View.GONE);
        emptyPlaceholderLayout.setVisibility(View.VISIBLE);
    }

    private void showRecyclerView() {
        recyclerView.setVisibility(View.VISIBLE);
        emptyPlaceholderLayout.setVisibility(View.GONE);

    }

    public void getPharmacies(boolean pagination) {
        if (Util.isNetworkAvailable(getActivity())) {
            connectionErrorLayout.setVisibility(View.GONE);
            if (!pagination) {
                pageNumber = 1;
            }
            // Coordinates are turned into strings by concatenation with an empty string before
            // they are passed.
            pharmaciesView.getPharmacies(SessionManager.getInstance().latitude + "", SessionManager.getInstance().longitude + "", pageNumber, searchParam);
        } else {
            connectionErrorLayout.setVisibility(View.VISIBLE);
            if (pagination) {
                // Undoes the increment made in onReachPosition, so a later scroll asks for the
                // same page again.
                pageNumber--;
            }
        }
    }

    @Override
    public void onGetPharmaciesSuccess(ArrayList<Pharmacy> pharmacies, int totalCount) {
        // The total from the server, not the size of this page, decides below whether the list or
        // the empty placeholder is shown.
        pharmacyAdapter.totalCount = totalCount;
        if (pageNumber > 1) {
            pharmacyAdapter.addData(pharmacies);
        } else {
            // Page 1, whether from a new search or a retry, goes through addSearchData; later
            // pages go through addData.
            pharmacyAdapter.addSearchData(pharmacies);
        }
        if (totalCount > 0) {
            showRecyclerView();
        } else {
            hideRecyclerView();
        }

    }

    @Override
    public void onGetPharmaciesFailure(String errorMessage, int code) {
        // A failed next page steps pageNumber back so the following scroll requests it again.
        if (pageNumber > 1) {
            pageNumber--;
        } else {
            hideRecyclerView();
        }
    }

    @Override
    public void onReachPosition() {
        // Incremented before the request; it is stepped back if the network is unavailable.
        pageNumber++;
        getPharmacies(true);
    }

}
