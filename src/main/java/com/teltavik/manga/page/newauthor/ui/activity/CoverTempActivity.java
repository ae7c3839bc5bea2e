/*
 * Lets the user pick a cover template and returns it to the caller. The cover title comes in under
 * the "data" extra; it is given to the adapter and drawn on every previewed cover. The presenter's
 * coverTemps list fills the adapter and the preview. Tapping an item moves the selection and
 * redraws the preview. The subtitle view returns the selected template with RESULT_OK, while the
 * title view just closes the screen.
 */
package com.teltavik.manga.page.newauthor.ui.activity;

import android.content.Intent;
import android.os.Parcelable;

import com.teltavik.manga.R;
import com.teltavik.manga.base.mvp.BaseMvpActivity;
import com.teltavik.manga.base.widgets.EmptyErrorView;
import com.teltavik.manga.page.newauthor.bean.CoverTempInfo;
import com.teltavik.manga.page.newauthor.mvp.CoverTempPresenter;

import app.mvp.ErrorViewHelper;
import app.databinding.CoverTempBinding;
import app.author.mvp.AuthorBaseCallback;
import app.page.author.ui.adapter.CoverTempAdapter;
import app.util.ext.RecyclerViewExtKt;

/**
 * <pre>
 *     desc     : Cover Template
 * </pre>
 */


public class CoverTempActivity extends BaseMvpActivity<CoverTempPresenter> implements AuthorBaseCallback {

    public CoverTempBinding binding;
    public CoverTempAdapter adapter;

    @Override
    public void initLayout() {
        binding = CoverTempBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }

    @Override
    public CoverTempPresenter createPresenter() {
        return new CoverTempPresenter(this);
    }

    @Override
    public void initViews() {
        String coverTitle = getIntent().getStringExtra("data");
        adapter = new CoverTempAdapter(coverTitle);
        adapter.setOnItemClickListener(((adapter1, view, position) -> {
            // Tapping the already selected item does nothing. Otherwise the preview switches to
            // the tapped template, the old item's flag is cleared and the new one's set, and both
            // rows are refreshed. The new row is refreshed with the "select" payload for a partial
            // rebind.
            if (position != adapter.getSelectedPosition()) {
                CoverTempInfo info = adapter.getData().get(position);
                binding.coverTemp.showCover(info.getSerialNum(),info.getPicUrl(),coverTitle);
                int oldPosition = adapter.getSelectedPosition();
                adapter.getData().get(oldPosition).setSelected(false);
                adapter.getData().get(position).setSelected(true);
                adapter.setSelectedPosition(position);
                adapter.notifyItemChanged(oldPosition);
                adapter.notifyItemChanged(position,"select");
            }
        }));

        RecyclerViewExtKt.setupRecyclerView(binding.recycler, adapter,8,R.color.transparent, true, false, true, true);

        mPresenter.loadCoverTemps();

        mPresenter.coverTemps.observe(this, covers -> {

            // A null or empty list leaves the adapter and preview untouched.
            if (covers == null || covers.isEmpty()){
                return;
            }
            // The first template is flagged as selected. The preview ends on it because it is
            // drawn last, after the loop has drawn each template in turn.
            covers.get(0).setSelected(true);
            adapter.setList(covers);
            if(adapter.getData()!=null && adapter.getData().size()>0) {

                for (CoverTempInfo info : adapter.getData()) {
                    binding.coverTemp.showCover(info.getSerialNum(),info.getPicUrl(),coverTitle);
                }
            }
            CoverTempInfo info = covers.get(0);
            binding.coverTemp.showCover(info.getSerialNum(),info.getPicUrl(),coverTitle);
            adapter.setList(covers);
        });



        binding.subtitle.setOnClickListener(v -> {
            int selected = adapter.getSelectedPosition();
            // Guards against no selection or an empty list. In that case nothing is returned and
            // the screen stays open.
            if (selected < 0 || selected >= adapter.getData().size()) {
                return;
            }
            Intent intent = new Intent();
            // The selected template goes back under the "data" key, cast to Parcelable for the
            // intent.
            intent.putExtra("data", (Parcelable) adapter.getData().get(adapter.getSelectedPosition()));
            setResult(RESULT_OK, intent);
            finish();
        });

        binding.title.setOnClickListener(v -> {
            finish();
        });

    }

    @Override
    public EmptyErrorView getErrorView() {
        return ErrorViewHelper.findErrorView(this);
    }

    @Override
    public void hideEmptyErrorView() {
        ErrorViewHelper.hideErrorView(this);
    }

    @Override
    public void hideLoadingDialog() {
        ErrorViewHelper.removeErrorView(this);
    }

    @Override
    public void showEmptyErrorView(String subtitle, String btnTitle) {
        ErrorViewHelper.showErrorView(this, subtitle, btnTitle);
    }

    @Override
    public void showLoadingDialog() {
        ErrorViewHelper.showNoNetworkView(this);
    }

    @Override
    public void showMessage(int msg) {
        ErrorViewHelper.showErrorCode(this, msg);
    }

    @Override
    public void showMessage(String msg) {
        ErrorViewHelper.showErrorToast(this, msg);
    }

    @Override
    public void showMessage(String msg, int code) {
        ErrorViewHelper.showErrorUnlessIgnored(this, msg, code);
    }

}
