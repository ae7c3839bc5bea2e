/*
 * Shows a list of ContractApplyRadio options in a two-column grid where one option at a time is
 * selected; the selection is a position held by the adapter. A tap selects that position and then
 * reports the option's code to the listener. setSelectRadio selects by code without telling the
 * listener. Codes go in and out of the view, while positions stay inside it.
 */
package com.teltavik.manga.page.newauthor.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.GridLayoutManager;

import com.teltavik.manga.page.newauthor.bean.ContractApplyRadio;

import java.util.List;

import app.author.list.ContractApplyRadioAdapter;
import app.databinding.ContractApplyRadioBinding;

/**
 * One question of the contract application as a group of radio choices, two per row. The value
 * of the group is the chosen option's code, or -1 while nothing is chosen.
 */
public class ContractApplyRadioView extends FrameLayout {

    public ContractApplyRadioBinding binding;
    public ContractApplyRadioAdapter adapter;
    public OnRadioListener radioListener;

    /**
     * Told the code of the option the user picks.
     */
    public interface OnRadioListener {
        void onRadio(int radioType);
    }

    public ContractApplyRadioView(Context context) {
        super(context);
        initView(context);
    }

    public ContractApplyRadioView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public ContractApplyRadioView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        binding = ContractApplyRadioBinding.inflate(LayoutInflater.from(context), this, true);
        adapter = new ContractApplyRadioAdapter();
        binding.recyclerView.setLayoutManager(new GridLayoutManager(context, 2));
        binding.recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener((a, view, position) -> {
            // The position is set before the listener runs, so getRadioType already returns the
            // new code.
            adapter.setSelectedPosition(position);
            if (radioListener != null) {
                radioListener.onRadio(getRadioType());
            }
        });
    }

    public void setRadioData(List<ContractApplyRadio> options) {
        // Clearing the selection first keeps an old position from pointing into the new options.
        adapter.setSelectedPosition(-1);
        adapter.setList(options);
    }

    public void setOnRadioListener(OnRadioListener listener) {
        this.radioListener = listener;
    }

    public int getRadioType() {
        int position = adapter.getSelectedPosition();
        // Covers both no choice (-1) and a position past the end of the list.
        if (position < 0 || position >= adapter.getData().size()) {
            return -1;
        }
        return adapter.getData().get(position).getCode();
    }

    /**
     * Chooses the option with this code; a code no option has clears the choice.
     */
    public void setSelectRadio(int radioType) {
        List<ContractApplyRadio> options = adapter.getData();
        int position = -1;
        // The first option with a matching code wins. Options must be set before this is called,
        // or the choice is simply cleared.
        for (int i = 0; i < options.size(); i++) {
            if (options.get(i).getCode() == radioType) {
                position = i;
                break;
            }
        }
        adapter.setSelectedPosition(position);
    }
}
