/*
 * Lets the user pick a country or region from a list filled by CountryRegionLoader, with an
 * alphabet side bar for jumping through it. onCreateView builds the RecyclerView and adapter in
 * initViews before loadRegions asks the loader for data, so the callback has an adapter to fill.
 * Scrolling updates the side bar letter from the first visible row. Touching a letter scrolls to
 * the first row with that initial. Tapping a row passes its getWholeCourse value to the listener
 * and dismisses.
 */
package com.teltavik.manga.page.newauthor.ui.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.author.data.CountryRegionLoader;
import app.author.list.CountrySelectAdapter;
import app.databinding.DialogCountrySelectBinding;
import app.util.ext.DialogExtKt;

import com.teltavik.manga.page.newauthor.bean.CountryRegion;
import com.teltavik.manga.ui.mine.dialog.BaseDialogFragment;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

public class CountrySelectDialog extends BaseDialogFragment {
    public DialogCountrySelectBinding binding;

    /**
     * Created in initViews and shared by the scroll listener, the letter handler, the click
     * handler and submitRegions.
     */
    public CountrySelectAdapter regionAdapter;

    public OnRegionSelectedListener regionSelectedListener;

    public interface OnRegionSelectedListener {
        void onRegionSelected(String region);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DialogExtKt.setupFullScreenDialog(this);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        if (getDialog() != null) {
            getDialog().getWindow().setDimAmount(0f);
        }

        binding = DialogCountrySelectBinding.inflate(inflater, container, false);
        initViews();
        loadRegions();
        return binding.getRoot();
    }

    public final void initViews() {
        binding.closeIcon.setOnClickListener(this::onCloseClick);

        LinearLayoutManager layoutManager = new LinearLayoutManager(requireContext());
        binding.countryList.setLayoutManager(layoutManager);
        regionAdapter = new CountrySelectAdapter();
        binding.countryList.setAdapter(regionAdapter);
        // With no item animator, changes to the list are applied without animation.
        binding.countryList.setItemAnimator(null);
        regionAdapter.setOnItemClickListener(this::onRegionClick);

        // Keep the side bar letter in sync with the first visible region
        binding.countryList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();
                // findFirstVisibleItemPosition returns -1 while no row is visible, for example
                // when the list is empty, so the lookup is skipped then.
                if (firstVisibleItemPosition >= 0) {
                    CountryRegion.Region region = regionAdapter.getItem(firstVisibleItemPosition);
                    binding.sideBar.setCurrCharacter(region.getInitials());
                }
            }
        });
        binding.sideBar.setOnTouchingLetterChangedListener(letter -> onLetterChanged(layoutManager, letter));
    }

    public final void loadRegions() {
        CountryRegionLoader.getInstance().loadCountries(this::submitRegions);
    }

    /**
     * Replaces the adapter's data with the loaded list; the null check covers a callback that
     * arrives before regionAdapter has been created.
     */
    private void submitRegions(List regions) {
        if (regionAdapter != null) {
            regionAdapter.setNewInstance(regions);
        }
    }

    private void onCloseClick(@NonNull View view) {
        dismiss();
    }

    private void onRegionClick(BaseQuickAdapter adapter, @NonNull View view, int position) {
        // The click position indexes the adapter's current data, so getItem yields the tapped
        // region.
        CountryRegion.Region region = regionAdapter.getItem(position);
        if (regionSelectedListener != null) {
            regionSelectedListener.onRegionSelected(region.getWholeCourse());
        }
        dismiss();
    }

    /**
     * Marks the touched letter, then scrolls so that the first region with that initial sits at
     * the top with offset 0. For a letter with no region, findPositionByInitials gives -1 and the
     * list stays where it is.
     */
    private void onLetterChanged(LinearLayoutManager layoutManager, String s) {
        binding.sideBar.setCurrCharacter(s);
        int position;
        position = regionAdapter.findPositionByInitials(s);
        if (position != -1) {
            layoutManager.scrollToPositionWithOffset(position, 0);
        }
    }

    public void setRegionSelectedListener(OnRegionSelectedListener listener) {
        this.regionSelectedListener = listener;
    }
}
