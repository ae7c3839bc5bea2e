/*
 * Lets the user pick a cover template from a strip of thumbnails with a large preview, and returns
 * the choice. The cover name comes from the "data" extra, defaulting to "Example Name" when absent
 * or empty. Templates from the presenter are converted to image beans for the bottom strip, and
 * the first bean becomes the default large cover. Selecting a thumbnail updates the large cover.
 * The bottom view's action events either close the screen or convert the selected bean back to a
 * template and return it with RESULT_OK.
 */
package com.teltavik.manga.page.newauthor.ui.activity;

import android.content.Intent;
import android.text.TextUtils;

import com.landerel.cover.template.bean.CoverImageBean;
import com.teltavik.manga.base.mvp.BaseMvpActivity;
import com.teltavik.manga.base.widgets.EmptyErrorView;
import com.teltavik.manga.page.newauthor.bean.CoverTempInfo;
import com.teltavik.manga.page.newauthor.mvp.CoverTempPresenter;

import app.mvp.ErrorViewHelper;
import app.databinding.ActivityCoverTempNewBinding;
import app.author.mvp.AuthorBaseCallback;
import app.cover.adapter.CoverImageAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * <pre>
 *     desc     : Cover Template
 * </pre>
 */


public class CoverTempNewActivity extends BaseMvpActivity<CoverTempPresenter> implements AuthorBaseCallback {

    /**
     * Used as the title on every image bean; it is set in initViews before the templates are
     * loaded.
     */
    public String coverName;
    public ActivityCoverTempNewBinding binding;
    @Override
    public void initLayout() {
        binding = ActivityCoverTempNewBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }

    @Override
    public CoverTempPresenter createPresenter() {
        return new CoverTempPresenter(this);
    }


    @Override
    public void initViews() {

        super.initViews();

        if(getIntent() != null) {
            coverName = getIntent().getStringExtra("data");
        }

        if(TextUtils.isEmpty(coverName)){
            coverName = "Example Name";
        }

        mPresenter.loadCoverTemps();

        mPresenter.coverTemps.observe(this, this::showCoverList);

        // If the adapter is null, selection changes are not observed and the large cover only ever
        // shows the default.
        CoverImageAdapter adapter = binding.bottomCoverView.adapter;
        if (adapter != null) {
            adapter.selectionSubject.observe(this,this::onBigCoverSelected);
        }
        binding.bottomCoverView.actionEvent.observe(this,this::onActionEvent);

    }

    private void showCoverList(List<CoverTempInfo> covers){

        // A null or empty list clears the strip, and the large cover keeps whatever it showed.
        if (covers == null || covers.isEmpty()){

            binding.bottomCoverView.setImages(new ArrayList<>());
            return;
        }

        List<CoverImageBean> images = convertToImageBeans(covers);

        // This can be empty even for a non-empty input, when every entry is null.
        if(images.size() > 0 ){

            binding.bottomCoverView.setImages(images);
            binding.bigCoverView.setDefaultBigCover(images.get(0));

        }else {

            binding.bottomCoverView.setImages(new ArrayList<>());
        }
    }


    private void onBigCoverSelected(CoverImageBean item){

        // Items without an image URL are ignored, so the large cover keeps its current image.
        if(item == null || TextUtils.isEmpty(item.imageUrl)){
            return;
        }

        binding.bigCoverView.setSelectBigCover(item);
    }

    private void onActionEvent(String action){

        if("cancel".equals(action)){

            finish();
        }else if("save".equals(action)){

            // Stays null when there are no images or the selected position is out of range. The
            // result is still sent with RESULT_OK, so the caller receives a null template in that
            // case.
            CoverTempInfo tempInfo = null;

            CoverImageAdapter adapter = binding.bottomCoverView.adapter;

            if(adapter!= null && adapter.images!= null && adapter.images.size() > 0){

                if(adapter.selectedPosition >= 0 && adapter.selectedPosition < adapter.images.size()){

                    tempInfo = convertToTempInfo(adapter.images.get(adapter.selectedPosition));
                }
            }

            Intent intent = new Intent();
            intent.putExtra("data", tempInfo);
            setResult(RESULT_OK, intent);
            finish();
        }
    }


    /**
     * Skips null entries and maps id to sortOrder, picUrl to imageUrl and serialNum to pageIndex.
     * Only serial number 1 starts selected: serials 1, 2, 3 give one selected bean, and a list
     * without serial 1 gives none.
     */
    public final List<CoverImageBean> convertToImageBeans(List<CoverTempInfo> dataList){

        List<CoverImageBean> list = new ArrayList<>();

        if(dataList != null && dataList.size() > 0){

            for (CoverTempInfo info : dataList) {

                if(info == null){
                    continue;
                }

                CoverImageBean bean = new CoverImageBean();

                bean.sortOrder = info.getId();
                bean.title = coverName;
                bean.imageUrl = info.getPicUrl();
                bean.pageIndex = info.getSerialNum();
                bean.selected = info.getSerialNum() ==1;

                list.add(bean);
            }

        }

        return list;
    }


    /**
     * Reverses convertToImageBeans field by field, but the title is not carried back. imageBean
     * must not be null.
     */
    public final CoverTempInfo convertToTempInfo(CoverImageBean imageBean){

        CoverTempInfo info = new CoverTempInfo();

        info.setId(imageBean.sortOrder);
        info.setPicUrl(imageBean.imageUrl);
        info.setSerialNum(imageBean.pageIndex);
        info.setSelected(imageBean.selected);

        return info;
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
