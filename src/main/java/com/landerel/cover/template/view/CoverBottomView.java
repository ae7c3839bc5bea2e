/*
 * Bottom panel that shows cover images in a horizontal RecyclerView and reports cancel or save
 * taps as string events through a LiveData. Each constructor calls initView, which inflates the
 * binding into this layout, wires the two buttons and installs the adapter. setImages relies on
 * that setup having run; it hands the list to the adapter and then makes the panel visible.
 * Observers of actionEvent receive "cancel" or "save".
 */
package com.landerel.cover.template.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;

import androidx.lifecycle.MutableLiveData;

import com.landerel.cover.template.bean.CoverImageBean;

import app.cover.adapter.CoverImageAdapter;

import com.landerel.cover.template.databinding.CoverBottomBinding;

import java.util.List;

public class CoverBottomView extends ConstraintLayout {
    /**
     * postValue delivers on the main thread later, so if several taps post before delivery,
     * observers may see only the last value.
     */
    public MutableLiveData<String> actionEvent = new MutableLiveData<>();
    public CoverBottomBinding binding;
    public CoverImageAdapter adapter;

    public CoverBottomView(Context context) {
        super(context);
        initView(context);
    }

    public CoverBottomView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public CoverBottomView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public void setImages(List<CoverImageBean> list) {
        adapter.setCovers(list);
        setVisibility(VISIBLE);
    }

    public final void initView(Context context) {
        // Passing true for attachToParent adds the inflated layout as children of this view, so no
        // separate addView is needed.
        binding = CoverBottomBinding.inflate(LayoutInflater.from(context), this, true);
        binding.cancelView.setOnClickListener(this::onCancelClick);
        binding.saveView.setOnClickListener(this::onSaveClick);
        adapter = new CoverImageAdapter();
        LinearLayoutManager llm = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        binding.recyclerView.setLayoutManager(llm);
        binding.recyclerView.setAdapter(adapter);
    }



    private void onCancelClick(View view) {
        actionEvent.postValue("cancel");
    }

    private void onSaveClick(View view) {
        actionEvent.postValue("save");
    }

}
