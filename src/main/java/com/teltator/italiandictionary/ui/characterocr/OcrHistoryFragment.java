/*
 * Shows the saved OCR history as a vertical list, or an info image when there are no saved items,
 * and hosts a banner ad and a scan button. onCreateView inflates the layout, looks up the views,
 * starts the ad loads, and reads the items from OcrDbHelper into dataList before choosing whether
 * the list or the info image is visible. onStart applies that choice again from the list already
 * held, while onResume reads the database again so items saved while the screen was away appear.
 * showHistory builds a new HistoryAdapter on every call, so the list is replaced rather than
 * updated in place.
 */
package com.teltator.italiandictionary.ui.characterocr;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.MobileAds;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.teltator.italiandictionary.R;

import actions.ScanClickListener;

import com.google.android.gms.ads.AdRequest;

import com.google.android.gms.ads.AdView;

import callbacks.InitializationListener;

import app.database.OcrDbHelper;

import app.history.HistoryAdapter;
import app.history.HistoryData;
import app.history.HistoryViewModel;

import app.ads.AppUtils;

import java.util.ArrayList;

public final class OcrHistoryFragment extends Fragment {
    public static final int NONE = 0;

    /**
     * Set in onCreateView, and every view lookup goes through getRootView, so those lookups are
     * valid only after inflation.
     */
    public View rootView;
    public ImageView infoImageView;
    public FloatingActionButton scanButton;
    public com.google.android.gms.ads.AdView adView;

    public OcrDbHelper historyDatabase;
    /**
     * Raw list returned by loadOcrItems; each reload replaces the reference rather than changing
     * the old list.
     */
    public ArrayList dataList;

    public RecyclerView historyRecyclerView;
    public LinearLayoutManager layoutManager;
    /**
     * Stays null until showHistory first receives a non-empty list, and is replaced by each later
     * call.
     */
    public HistoryAdapter ordersAdapter;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Creates the history view model bound to this fragment
        new ViewModelProvider((ViewModelStoreOwner) this).get(HistoryViewModel.class);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment attaches the returned view to the container
        // itself.
        View inflate = inflater.inflate(R.layout.fragment_ocr_history, viewGroup, false);
        rootView = inflate;

        View findViewById = getRootView().findViewById(R.id.btn_scan);
        scanButton = (FloatingActionButton) findViewById;

        View findViewById2 = getRootView().findViewById(R.id.info_imageView);
        infoImageView = (ImageView) findViewById2;

        View findViewById3 = getRootView().findViewById(R.id.recycler_view_history);
        historyRecyclerView = (RecyclerView) findViewById3;

        // Starts Mobile Ads initialization; the banner request below is sent straight away without
        // waiting for the listener.
        MobileAds.initialize(requireActivity(), new InitializationListener(4));
        View findViewById4 = getRootView().findViewById(R.id.adView);
        adView = (com.google.android.gms.ads.AdView) findViewById4;
        AdRequest adRequest = new AdRequest.Builder().build();
        AdView loadableAdView = this.adView;
        loadableAdView.loadAd(adRequest);

        String languageCode = AppUtils.languageCode;
        AppUtils.loadInterstitialAd(requireActivity());

        // This empty list is only a placeholder, because the database result replaces it a few
        // lines below.
        dataList = new ArrayList();
        // Orientation 1 is LinearLayoutManager.VERTICAL, and false keeps the first item at the
        // top.
        layoutManager = new LinearLayoutManager(requireActivity(), 1, false);
        getHistoryRecyclerView().setLayoutManager(layoutManager);
        getHistoryRecyclerView().setItemAnimator(new DefaultItemAnimator());

        FragmentActivity hostActivity = requireActivity();
        historyDatabase = new OcrDbHelper(hostActivity);
        dataList = historyDatabase.loadOcrItems();

        // Visibility 0 is View.VISIBLE and 8 is View.GONE, so an empty history shows only the info
        // image.
        if (!getDataList().isEmpty()) {
            showHistory(getDataList());
        } else {
            getInfoImageView().setVisibility(0);
            getHistoryRecyclerView().setVisibility(8);
        }
        FloatingActionButton floatingActionButton = scanButton;
        floatingActionButton.setOnClickListener(new ScanClickListener(5, this));
        return getRootView();
    }

    @Override
    public final void onStart() {
        super.onStart();
        // Uses the list loaded in onCreateView or the last onResume and does not query the
        // database again.
        if (!getDataList().isEmpty()) {
            showHistory(getDataList());
        } else {
            getInfoImageView().setVisibility(0);
            getHistoryRecyclerView().setVisibility(8);
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Reloads the saved OCR items from the database
        historyDatabase = new OcrDbHelper(requireActivity());
        dataList = historyDatabase.loadOcrItems();
        // There is no else branch, so an empty reload leaves the views as onCreateView or onStart
        // last set them.
        if (!getDataList().isEmpty()) {
            showHistory(getDataList());
        }
    }

    public final ImageView getInfoImageView() {
        return infoImageView;
    }

    public final ArrayList getDataList() {
        return dataList;
    }

    public final HistoryAdapter getOrdersAdapter() {
        return ordersAdapter;
    }

    public final RecyclerView getHistoryRecyclerView() {
        return historyRecyclerView;
    }

    public final View getRootView() {
        return rootView;
    }

    public final void showHistory(ArrayList arrayList) {
        if (!arrayList.isEmpty()) {
            getHistoryRecyclerView().setVisibility(0);
            getInfoImageView().setVisibility(8);
            FragmentActivity hostActivity = requireActivity();
            // The adapter and HistoryData share the same list instance, and HistoryData also gets
            // this fragment.
            ordersAdapter = new HistoryAdapter(hostActivity, arrayList, new HistoryData(arrayList, this));
            getHistoryRecyclerView().setAdapter(getOrdersAdapter());
            // The early return skips the empty-list branch below, which only direct callers with
            // an empty list reach.
            return;
        }
        getInfoImageView().setVisibility(0);
        getHistoryRecyclerView().setVisibility(8);
    }
}
