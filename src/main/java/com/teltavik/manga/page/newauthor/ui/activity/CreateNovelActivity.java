/*
 * Runs a single form that creates a new book, or edits an existing one when the launching intent
 * carries a "data" parcelable. The form's values live in two places: text fields in the view
 * binding, and category, tags, contest, cover URL and chosen cover template in presenter fields.
 * Picker screens opened through three result launchers write back into those presenter fields. On
 * submit, checkSubmitEnable runs first. Then either the template cover is rendered to a bitmap,
 * compressed and uploaded, or createNovel or updateNovel is called directly. The presenter results
 * observed in initData finish the flow and lead to WorkDetailsActivity.
 */
package com.teltavik.manga.page.newauthor.ui.activity;

import android.annotation.SuppressLint;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Pair;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

import com.blankj.utilcode.util.KeyboardUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.teltavik.manga.R;
import com.teltavik.manga.base.mvp.BaseMvpActivity;
import com.teltavik.manga.base.utils.ScannerUtils;
import com.teltavik.manga.base.widgets.DialogChooseBookCover;
import com.teltavik.manga.base.widgets.DialogTopUpView;
import com.teltavik.manga.base.widgets.EmptyErrorView;
import com.teltavik.manga.page.newauthor.bean.ActivityInfo;
import com.teltavik.manga.page.newauthor.bean.AuthorWorks;
import com.teltavik.manga.page.newauthor.bean.BookCategoryInfo;
import com.teltavik.manga.page.newauthor.bean.CoverTempInfo;
import com.teltavik.manga.page.newauthor.bean.WriteContestInfo;
import com.teltavik.manga.page.newauthor.mvp.CreateNovelPresenter;
import com.teltavik.manga.page.newauthor.ui.dialog.BookGlossaryDialog;

import com.teltavik.common.utils.ToastUtils;
import app.mvp.ErrorViewHelper;
import com.teltavik.manga.base.picker.builder.OptionsPickerBuilder;
import com.teltavik.manga.base.picker.view.OptionPicker;
import app.common.GlideImageEngine;
import app.common.RecyclerClickBinder;
import app.common.SoftKeyboardFixer;
import app.novel.core.base.util.TextFilter;
import app.databinding.ActivityCreateNovelBinding;
import app.image.ImageLoader;
import app.author.mvp.AuthorBaseCallback;
import app.author.form.TagAdapter;
import app.stub.Token;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.gyf.immersionbar.ImmersionBar;

import kotlin.Unit;

import org.greenrobot.eventbus.EventBus;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 发布书籍页面 <br/>
 */
public class CreateNovelActivity extends BaseMvpActivity<CreateNovelPresenter> implements AuthorBaseCallback {

    /**
     * Registered as a field initializer so the launcher exists before the activity starts, as the
     * Activity Result API requires. It opens CoverTempNewActivity, and onCoverTempResult receives
     * the chosen template.
     */
    public final ActivityResultLauncher<Intent> coverTempLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), this::onCoverTempResult);//补充封面函数回调

    /**
     * Opens SelectTagActivity with the current tags. onTagsResult replaces mPresenter.tags with
     * whatever list comes back.
     */
    public final ActivityResultLauncher<Intent> tagLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), this::onTagsResult);//标签选择函数回调

    /**
     * Opens ContestListActivity. Any result other than OK with data clears the chosen contest in
     * onContestResult, so backing out of the picker removes a previous choice.
     */
    @SuppressLint("SetTextI18n")
    public final ActivityResultLauncher<Intent> contestLauncher = registerForActivityResult(//征文活动
            new ActivityResultContracts.StartActivityForResult(), this::onContestResult);
    /**
     * Inflated in initLayout. Every view access in this class goes through it, so nothing here may
     * touch views before initLayout has run.
     */
    public ActivityCreateNovelBinding binding;

    /**
     * Created in initView. It offers three cover sources: templates, album and camera.
     */
    public DialogChooseBookCover coverDialog;
    /**
     * Built once in initView. showCategoryPicker refills it with the channel list for the current
     * targetReader each time it opens.
     */
    public OptionPicker<BookCategoryInfo.CategoryBean> optionPicker;


    /**
     * Read from the "data" extra in initView. When it is set, submit calls updateNovel with its
     * book id and initView prefills the form from it.
     */
    @Nullable
    public AuthorWorks.Item workItem; // null 为创建新书；否则为编辑当前书
    /**
     * -1 means no channel has been picked, and checkSubmitEnable blocks submit on it. descText
     * sets 0 and typeText sets 1. showCategoryPicker uses the value to choose getFemale (0) or
     * getMale (1), and it is passed unchanged to createNovel and updateNovel.
     */
    public int targetReader = -1;

    @NonNull
    @Override
    public CreateNovelPresenter createPresenter() {
        return new CreateNovelPresenter(this);
    }

    @Override
    public EmptyErrorView getErrorView() {
        return ErrorViewHelper.findErrorView(this);
    }

    @Override
    public boolean isSupportEventBus() {
        return true;
    }

    @Override
    public void showMessage(String errorMsg) {
        ErrorViewHelper.showErrorToast(this, errorMsg);
    }

    @Override
    public void showMessage(int errorCode) {
        ErrorViewHelper.showErrorCode(this, errorCode);
    }

    @Override
    public void showMessage(String errorMsg, int errorCode) {
        ErrorViewHelper.showErrorUnlessIgnored(this, errorMsg, errorCode);
    }

    @Override
    public void showEmptyErrorView(String emptyMsg, String btnMsg) {
        ErrorViewHelper.showErrorView(this, emptyMsg, btnMsg);
    }

    @Override
    public void hideEmptyErrorView() {
        ErrorViewHelper.hideErrorView(this);
    }

    @Override
    public void showLoadingDialog() {
        ErrorViewHelper.showNoNetworkView(this);
    }

    @Override
    public void hideLoadingDialog() {
        ErrorViewHelper.removeErrorView(this);
    }


    @Override
    public void initLayout() {
        // Sets binding, which every other method in this class reads.
        binding = ActivityCreateNovelBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }

    /**
     * initView runs before initData, so workItem is already read from the intent when the
     * coverTempsResult observer in initData first reads it.
     */
    @Override
    public void initViews() {
        ImmersionBar cfg = statusBarHelper.getSwipeBack(); //配置状态
        cfg.fitsSystemWindows(true);
        cfg.init();
        // The category request starts early so the list is usually ready when the picker first
        // opens. If it is not, showCategoryPicker asks again.
        mPresenter.loadCategoryInfo();//调用频道
        initView();
        initData();
        SoftKeyboardFixer.bindScrollOnFocus(binding.tagLayout, binding.tagEdit,binding.titleEdit);
    }
    private void onBackClick(View v) {
        finish();

    }

    /**
     * Selects channel 0. A chosen category belongs to one channel's list, so switching channels
     * discards it and clears its label. Tapping the channel that is already selected does nothing
     * at all.
     */
    private void onFemaleClick(View v) {

        KeyboardUtils.hideSoftInput(this);
        if (targetReader != 0) {
            if (mPresenter.category != null) {
                binding.genderText.setText("");
                mPresenter.category = null;
            }

            // setCompoundDrawables does not size the drawable itself, unlike the IntrinsicBounds
            // variant. setBounds must run first or the icon draws at zero size.
            Drawable selectedDrawable = ResourcesCompat.getDrawable(getResources(), R.drawable.ic_base_select, null);
            if (selectedDrawable != null) {
                selectedDrawable.setBounds(0, 0, selectedDrawable.getMinimumWidth(), selectedDrawable.getMinimumHeight());
                binding.descText.setCompoundDrawables(selectedDrawable, null, null, null);
            }
            Drawable unselectedDrawable = ResourcesCompat.getDrawable(getResources(), R.drawable.ic_base_unselect, null);
            if (unselectedDrawable != null) {
                unselectedDrawable.setBounds(0, 0, unselectedDrawable.getMinimumWidth(), unselectedDrawable.getMinimumHeight());
                binding.typeText.setCompoundDrawables(unselectedDrawable, null, null, null);
            }
            // Any warning shown for a missing channel is hidden now that one is chosen.
            targetReader = 0;
            binding.categoryText.setVisibility(View.GONE);
        }

    }


    /**
     * Mirror of onFemaleClick for channel 1: typeText gets the selected icon and descText the
     * unselected one.
     */
    private void onMaleClick(View v) {
        KeyboardUtils.hideSoftInput(this);
        if (targetReader != 1) {
            if (mPresenter.category != null) {
                binding.genderText.setText("");
                mPresenter.category = null;
            }

            Drawable selectedDrawable = ResourcesCompat.getDrawable(getResources(), R.drawable.ic_base_select, null);
            if (selectedDrawable != null) {
                selectedDrawable.setBounds(0, 0, selectedDrawable.getMinimumWidth(), selectedDrawable.getMinimumHeight());
                binding.typeText.setCompoundDrawables(selectedDrawable, null, null, null);
            }
            Drawable unselectedDrawable = ResourcesCompat.getDrawable(getResources(), R.drawable.ic_base_unselect, null);
            if (unselectedDrawable != null) {
                unselectedDrawable.setBounds(0, 0, unselectedDrawable.getMinimumWidth(), unselectedDrawable.getMinimumHeight());
                binding.descText.setCompoundDrawables(unselectedDrawable, null, null, null);
            }
            targetReader = 1;
            binding.categoryText.setVisibility(View.GONE);
        }
    }

    private void onCategoryClick(View v) {
        showCategoryPicker();
    }

    private void onCategoryTextClick(View v) {
        showCategoryPicker();
    }

    /**
     * Returning false leaves the action unconsumed, so the EditText still does its default
     * handling after the keyboard is hidden.
     */
    private boolean onSummaryEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_DONE ||
                actionId == EditorInfo.IME_ACTION_NEXT) {
            KeyboardUtils.hideSoftInput(this);
        }
        return false;
    }

    private boolean onTitleEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_DONE ||
                actionId == EditorInfo.IME_ACTION_NEXT) {
            KeyboardUtils.hideSoftInput(this);
        }
        return false;
    }

    /**
     * Both the tag box and the tag list open the same picker, seeded with the current tags.
     */
    private void onTagButtonClick(View v) {
        // 确认标签
        Intent intent = new Intent(this, SelectTagActivity.class);
        intent.putExtra("data", mPresenter.tags);
        tagLauncher.launch(intent);
    }

    private void onTagRecyclerClick(View v) {
        // 确认标签
        Intent intent = new Intent(this, SelectTagActivity.class);
        intent.putExtra("data", mPresenter.tags);
        tagLauncher.launch(intent);
    }

    /**
     * The current contest is passed along so the list can start from it.
     */
    private void onContestClick(View v) {
        // 选择征文活动
        Intent intent = new Intent(this, ContestListActivity.class);
        intent.putExtra("data", mPresenter.contest);
        contestLauncher.launch(intent);
    }

    /**
     * 标签取消回调监听
     */
    private void onTagRemoved(BaseQuickAdapter<?, ?> adapter, View view, int position){
        // The warning threshold of 3 is the same minimum that checkSubmitEnable enforces on
        // mPresenter.tags. For example, removing one of three tags leaves two, so publishText
        // appears. Removing the last tag swaps the list back to the placeholder layout.
        tagAdapter.getData().remove(position);
        tagAdapter.notifyItemRemoved(position);
        if (tagAdapter.getData().size() < 3) {
            binding.publishText.setVisibility(View.VISIBLE);
        } else {
            binding.publishText.setVisibility(View.GONE);
        }
        if (tagAdapter.getData().isEmpty()) {
            showTagPlaceholder();
        }
    }

    /**
     * For a new book there are three cases. A visible template preview is rendered and uploaded.
     * If there is no uploaded cover, presenter.randomCover is used as the template; if that is
     * also null, nothing happens. Otherwise the uploaded cover is used as is. For an edit, the
     * template is re-rendered when its preview is visible; otherwise the stored cover is kept and
     * updateNovel runs directly.
     */
    private void onSubmitClick(View v) {
        if (checkSubmitEnable()) {
            if (workItem == null) { // 新创建
                if (binding.coverTempNew.getVisibility() == View.VISIBLE) {
                    // 使用模板封面
                    generateCoverImage();
                } else if (mPresenter.coverUrl == null) {
                    if (mPresenter.randomCover != null) {
                        // 没有选择任何封面，使用默认封面
                        mPresenter.selectedCoverTemp = mPresenter.randomCover;
                        generateCoverImage();
                    }
                } else {
                    // 使用已有封面
                    DialogTopUpView.getInstance().showLoadingDialog("");
                    // The argument order is summaryEdit, tagEdit, titleEdit, targetReader, and the
                    // same order is repeated in every createNovel and updateNovel call in this
                    // class.
                    mPresenter.createNovel(binding.summaryEdit.getText().toString().trim(),
                            binding.tagEdit.getText().toString().trim(),binding.titleEdit.getText().toString().trim(),
                            targetReader);
                }
            } else { // 编辑
                if (binding.coverTempNew.getVisibility() == View.VISIBLE) {
                    // 使用模板封面
                    generateCoverImage();
                } else {
                    // 使用已有封面
                    DialogTopUpView.getInstance().showLoadingDialog("");
                    mPresenter.updateNovel(workItem.getBookId(),
                            binding.summaryEdit.getText().toString().trim(),
                            binding.tagEdit.getText().toString().trim(), binding.titleEdit.getText().toString().trim(),
                            targetReader);
                }
            }
        }
    }

    /**
     * Checks fields from top to bottom and stops at the first failure. Only that field's warning
     * is shown, and the warnings of fields that already passed are hidden. Every failure sets
     * presenter.loading to false; passing all checks sets it to true. Order: summaryEdit not
     * blank, channel chosen, category chosen, at least 3 tags, tagEdit not blank and matching
     * isEmail, then titleEdit length.
     */
    public boolean checkSubmitEnable() {


        if (binding.summaryEdit.getText() == null ||
                binding.summaryEdit.getText().toString().trim().isEmpty()) {
            binding.summaryCounter.setVisibility(View.VISIBLE);
            mPresenter.loading.setValue(false);

            binding.contentScroll.scrollTo(binding.summaryEdit.getTop(), 0);
            return false;
        }
        binding.summaryCounter.setVisibility(View.GONE);

        if (targetReader == -1) {
            // 没有选择作品频道
            binding.categoryText.setVisibility(View.VISIBLE);
            mPresenter.loading.setValue(false);
            return false;
        }
        binding.categoryText.setVisibility(View.GONE);

        if (mPresenter.category == null) {
            // 没有选择作品频道
            binding.hintText.setVisibility(View.VISIBLE);
            mPresenter.loading.setValue(false);
            return false;
        }
        binding.hintText.setVisibility(View.GONE);

        // A null list fails, and so does 2 tags. With 3 tags the check passes.
        if (mPresenter.tags == null || mPresenter.tags.size() < 3) {
            // 标签不能少于 3 个
            binding.publishText.setVisibility(View.VISIBLE);
            mPresenter.loading.setValue(false);
            return false;
        }
        binding.publishText.setVisibility(View.GONE);

        if (binding.tagEdit.getText() == null ||
                binding.tagEdit.getText().toString().trim().isEmpty()) {
            binding.tagCounter.setVisibility(View.VISIBLE);
            binding.tagCounter.setText(getString(R.string.this_field_is_required));
            mPresenter.loading.setValue(false);
            return false;
        }
        // An empty email and one rejected by isEmail both block submit, each with its own message in
        // tagCounter.
        if (!RegexUtils.isEmail(binding.tagEdit.getText().toString().trim())) {
            binding.tagCounter.setVisibility(View.VISIBLE);
            binding.tagCounter.setText("Please enter the correct mail");
            mPresenter.loading.setValue(false);
            return false;
        }
        binding.tagCounter.setVisibility(View.GONE);
        // The trimmed titleEdit text must be at least 200 characters. For example, 199 blocks
        // submit and 200 passes. The same field's watcher shows the count out of 5000.
        if (binding.titleEdit.getText() == null ||
                binding.titleEdit.getText().toString().trim().length() < 200
        ) {
            binding.titleCounter.setVisibility(View.VISIBLE);
            mPresenter.loading.setValue(false);
            return false;
        }
        binding.titleCounter.setVisibility(View.GONE);
        mPresenter.loading.setValue(true);
        return true;
    }

    /**
     * 用模板封面生成图片，成功后压缩上传
     */
    public final void generateCoverImage() {
        // With no template chosen, this returns before the loading dialog appears, so a submit
        // that reaches here without a template does nothing visible.
        if (mPresenter.selectedCoverTemp == null) {
            return;
        }
        DialogTopUpView.getInstance().showLoadingDialog("");
        // The callbacks are attached before showCover starts, so the load outcome is caught.
        // Success continues in onImageGenerated; failure only logs and hides the dialog. The null
        // return satisfies the Kotlin Unit-returning function type.
        binding.coverTemp.setOnImageLoaded(this::onImageGenerated);
        binding.coverTemp.setOnImageLoadedFailed(() -> {
            LogUtils.d("图片生成失败");
            DialogTopUpView.getInstance().hideLoadingDialog();
            return null;
        });
        // The book name drawn onto the cover is the trimmed summaryEdit text at the moment of
        // submit.
        binding.coverTemp.showCover(mPresenter.selectedCoverTemp.getSerialNum(),
                mPresenter.selectedCoverTemp.getPicUrl(), binding.summaryEdit.getText().toString().trim());
    }

    /**
     * Runs once coverTemp has loaded. It captures the view as a bitmap and saves it through
     * ScannerUtils to get a file path. The flag true marks the upload as template-made, so
     * onCoverResult goes on to create or update instead of just previewing. Returns null as Kotlin
     * Unit.
     */
    private Unit onImageGenerated() {
        LogUtils.d("图片生成成功，准备上传");
        String imagePath = ScannerUtils.scan(this, ConvertUtils.view2Bitmap(binding.coverTemp), ScannerUtils.ScannerType.MEDIA);
        compressAndUpload(imagePath, true); // true 表示自动生成的图片
        return null;
    }
    /**
     * The Boolean second element of the pair picks the branch. true continues the pending create
     * or update. false means a photo was uploaded, so the preview switches to coverImage showing
     * mPresenter.coverUrl.
     */
    private void onCoverResult(Pair result) {
        boolean fromTemplate = (Boolean) result.second;
        if (fromTemplate) {
            // 从模板生成的图片，继续创建逻辑
            if (workItem == null) {
                mPresenter.createNovel(binding.summaryEdit.getText().toString().trim(),
                        binding.tagEdit.getText().toString().trim(),binding.titleEdit.getText().toString().trim(),
                        targetReader);
            } else {
                mPresenter.updateNovel(workItem.getBookId(),
                        binding.summaryEdit.getText().toString().trim(),
                        binding.tagEdit.getText().toString().trim(), binding.titleEdit.getText().toString().trim(),
                        targetReader);
            }
        }else
        {
            binding.coverImage.setVisibility(View.VISIBLE);
            binding.coverTempNew.setVisibility(View.GONE);
            // Clearing the template makes a later submit take the coverUrl path, because
            // coverTempNew is now hidden. It also stops the name watcher from renaming the
            // template.
            mPresenter.selectedCoverTemp = null;
            ImageLoader.load(binding.coverImage, mPresenter.coverUrl, null,null);

        }
    }
    /**
     * Posts a Token on EventBus for other subscribers, opens the details screen for the new id,
     * and finishes so Back does not return to the filled form.
     */
    private void onCreateSuccess(Integer bookId) {
        // 创建书籍成功
        EventBus.getDefault().post(new Token());
        WorkDetailsActivity.start(this, bookId);
        finish();
    }

    /**
     * The result value is ignored; the details screen opens with workItem's own book id.
     */
    private void onUpdateSuccess(Object unused) {
        // 编辑书籍成功
        EventBus.getDefault().post(new Token());
        WorkDetailsActivity.start(this, workItem.getBookId());
        finish();
    }

    /**
     * Only matters when editing. It looks for a loaded template whose id equals
     * workItem.getCoverTempId(). On a match it shows the template preview and builds a fresh
     * selectedCoverTemp holding only that template's serial number and pic URL, so submit
     * re-renders the cover. If nothing matches, including an empty list, the stored cover image is
     * shown. For new books the loaded list is not used here.
     */
    private void onCoverTempsLoaded(List<CoverTempInfo> data) {
        if (workItem != null) {
            boolean found = false;
            // 不是新建的书籍，需要寻找模板位置
            for (CoverTempInfo info : data) {
                if (workItem.getCoverTempId() == info.getId()) {
                    found = true;
                    binding.coverImage.setVisibility(View.GONE);
                    binding.coverTempNew.setVisibility(View.VISIBLE);
                    binding.coverTempNew.setBookName(binding.summaryEdit.getText().toString().trim());//名称
                    mPresenter.selectedCoverTemp = new CoverTempInfo();
                    mPresenter.selectedCoverTemp.setSerialNum(info.getSerialNum());
                    mPresenter.selectedCoverTemp.setPicUrl(info.getPicUrl());
                    binding.coverTempNew.setCover(info.getSerialNum(), info.getPicUrl());
                    break;
                }
            }
            if (!found) {
                binding.coverImage.setVisibility(View.VISIBLE);
                binding.coverTempNew.setVisibility(View.GONE);
                ImageLoader.load(binding.coverImage, workItem.getCover(), null,null);
            }
        }
    }

    /**
     * Row-direction wrapping lets tag chips flow onto new lines. Tapping a chip removes it through
     * onTagRemoved. This must run before refreshTags, which uses tagAdapter.
     */
    public final void setupTagList() {
        FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(this, FlexDirection.ROW,
                FlexWrap.WRAP);
        binding.coverRecycler.setLayoutManager(layoutManager);

        tagAdapter = new TagAdapter();
        tagAdapter.setOnItemClickListener(this::onTagRemoved);
        binding.coverRecycler.setAdapter(tagAdapter);
    }
    /**
     * Assigned in setupTagList. It holds the chips shown for mPresenter.tags.
     */
    public TagAdapter tagAdapter;
    private void onCoverTempResult(ActivityResult result) {
        // -1 is RESULT_OK. An OK result without the extra still sets selectedCoverTemp to null,
        // but leaves the preview views as they were.
        if (result.getData() != null && result.getResultCode() == -1) {
            mPresenter.selectedCoverTemp = result.getData().getParcelableExtra("data");
            if (mPresenter.selectedCoverTemp != null) {
                binding.coverTempNew.setVisibility(View.VISIBLE);
                binding.coverImage.setVisibility(View.GONE);
                binding.coverTempNew.setCover(mPresenter.selectedCoverTemp.getSerialNum(), mPresenter.selectedCoverTemp.getPicUrl());
                // The name is only drawn when summaryEdit has non-blank text.
                if (!binding.summaryEdit.getText().toString().trim().isEmpty()){
                    binding.coverTempNew.setBookName(binding.summaryEdit.getText().toString().trim());
                }

            }
        }
    }

    private void onTagsResult(ActivityResult result) {
        // A cancelled pick keeps the old tags. An OK result replaces them, and refreshTags treats
        // a null list the same as an empty one.
        if (result.getData() != null && result.getResultCode() == -1) {
            mPresenter.tags = result.getData().getParcelableArrayListExtra("data");
            refreshTags();
        }
    }


    @SuppressLint({"HandlerLeak", "SetTextI18n"})
    private void onContestResult(ActivityResult result) {
        if (result.getData() != null && result.getResultCode() == -1) {
            mPresenter.contest = result.getData().getParcelableExtra("data");
        } else {
            mPresenter.contest = null;
            binding.wordCountText.setText("");
            binding.errorText.setVisibility(View.GONE);
            binding.errorText.setText("");
            binding.footerText.setVisibility(View.GONE);
        }

        if (mPresenter.contest != null) {
            if (mPresenter.contest.getAward() < 0) {
                binding.wordCountText.setText("");
                binding.errorText.setVisibility(View.GONE);
                binding.errorText.setText("");
                mPresenter.contest = null;
            } else {
                binding.wordCountText.setText(mPresenter.contest.getActivityName());
                binding.errorText.setVisibility(View.VISIBLE);
                binding.errorText.setText("Rewards up to $" + mPresenter.contest.getAward());
                binding.footerText.setVisibility(View.VISIBLE);
            }

        }
    }

    @SuppressLint("HandlerLeak")
    public final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                if (binding.coverTempNew.getVisibility() == View.VISIBLE) {
                    binding.coverTempNew.setBookName(binding.summaryEdit.getText().toString().trim());
                }
            }
        }
    };
    /**
     * Held as one instance so handler.removeCallbacks in the name watcher can find and cancel the
     * pending post. removeCallbacks matches by identity, and a fresh method reference would not
     * match.
     */
    public final Runnable refreshRunnable = this::sendRefreshMessage;

    private void sendRefreshMessage() {
        handler.sendEmptyMessage(1);
    }

    /**
     * First checks that some activity can handle ACTION_IMAGE_CAPTURE, and shows a toast if none
     * can. The photo is cropped to 3:4 with rotation off and scaling on before it is returned.
     */
    public final void takePhoto() {
        // 拍照
        PackageManager packageManager = getPackageManager();
        Intent captureImageActivity = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        ComponentName cameraActivity = captureImageActivity.resolveActivity(packageManager);
        if (cameraActivity != null) {
            PictureSelector.create(this)
                    .openCamera(PictureMimeType.ofImage())
                    .imageEngine(GlideImageEngine.getInstance())
                    .isSingleDirectReturn(true)
                    .isEnableCrop(true)
                    .withAspectRatio(3,4)
                    .freeStyleCropMode(0)
                    .rotateEnabled(false)
                    .scaleEnabled(true)
                    .forResult(new OnResultCallbackListener<LocalMedia>() {
                        @Override
                        public void onResult(List<LocalMedia> result) {
                            // Crop is enabled, so getCutPath is the cropped file. The false flag
                            // makes onCoverResult only preview the uploaded image.
                            String imagePath = result.get(0).getCutPath();
                            DialogTopUpView.getInstance().showLoadingDialog("Uploading");
                            compressAndUpload(imagePath, false); // false 表示手动选择的图片
                        }

                        @Override
                        public void onCancel() {
                        }
                    });
        } else {
            ToastUtils.show("No access to the camera");
        }
    }

    public final void selectAlbum() {
        // Same 3:4 crop as takePhoto. It picks one image from the gallery, and the in-gallery
        // camera tile is turned off.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(GlideImageEngine.getInstance())
                .selectionMode(1)
                .isSingleDirectReturn(true)
                .isEnableCrop(true)
                .withAspectRatio(3,4)
                .freeStyleCropMode(0)
                .rotateEnabled(false)
                .scaleEnabled(true)
                .isCamera(false)
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(List<LocalMedia> result) {
                        // 选择结果回调
                        String imagePath = result.get(0).getCutPath();
                        DialogTopUpView.getInstance().showLoadingDialog("Uploading");
                        compressAndUpload(imagePath, false); // false 表示手动选择的图片
                    }

                    @Override
                    public void onCancel() {
                        // 取消
                    }
                });
    }

    /**
     * Compresses with Luban, then hands the file to presenter.uploadCover along with fromTemplate.
     * onError only hides the loading dialog, so no upload happens. The one-element array lets the
     * anonymous listener store the file, since captured locals must be effectively final.
     */
    public final void compressAndUpload(String imagePath, boolean fromTemplate) {
        final File[] file = new File[1];
        Luban.Builder builder = Luban.with(this);
        builder.load(imagePath);
        // Luban leaves images of 100 KB or less uncompressed.
        builder.ignoreBy(100);
        // The filter returns true only for non-empty paths that do not end in .gif in any letter
        // case, so GIFs are excluded from compression.
        builder.filter(s -> !TextUtils.isEmpty(s) && !s.toLowerCase().endsWith(".gif"));
        builder.setCompressListener(new OnCompressListener() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(File file1) {
                file[0] = file1;
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inJustDecodeBounds = true;
                BitmapFactory.decodeFile(file[0].getAbsolutePath(), options);
                LogUtils.d("压缩之后文件大小:" + ConvertUtils.byte2FitMemorySize(file[0].length(), 1024));
                mPresenter.uploadCover(file[0], fromTemplate);
            }

            @Override
            public void onError(Throwable e) {
                DialogTopUpView.getInstance().hideLoadingDialog();
            }
        });
        builder.launch();
    }

    /**
     * The keyboard is hidden first so it does not cover the cover dialog.
     */
    private void onCoverClick(View v) {
        KeyboardUtils.hideSoftInput(this);
        coverDialog.show();
    }

    private void onSummaryClick(View v) {
        // Only for an existing book whose name is locked. initView made summaryEdit non-focusable
        // in that case, so a tap lands here and explains why the name can't be typed.
        if (workItem != null && !isEditable()) {
            BookGlossaryDialog.newInstance("Tips", getResources().getString(R.string.change_book_name_tips)).show(getSupportFragmentManager(), "BookGlossaryDialog");
        }
    }

    /**
     * Reads workItem without a null check, so callers must check it first. Returns false when
     * signApplyState is 1, or when it is 2 and contractSignState is 1, 2 or 3. Examples: (2, 0)
     * returns true, (2, 3) returns false, and (1, anything) returns false.
     */
    public final boolean isEditable() {
        int signApplyState = workItem.getSignApplyState();
        return signApplyState != 1 && (signApplyState != 2
                || workItem.getContractSignState() != 1 && workItem.getContractSignState() != 2 && workItem.getContractSignState() != 3);
    }

    /**
     * Used when targetReader comes from workItem rather than a tap. 0 marks descText and 1 marks
     * typeText; -1 or any other value leaves both icons as they are.
     */
    public final void updateGenderButtons() {
        Drawable selectedDrawableMan = ResourcesCompat.getDrawable(getResources(), R.drawable.ic_base_select, null);
        if (selectedDrawableMan != null) {
            selectedDrawableMan.setBounds(0, 0, selectedDrawableMan.getMinimumWidth(), selectedDrawableMan.getMinimumHeight());
        }
        Drawable unselectedDrawableWoman = ResourcesCompat.getDrawable(getResources(), R.drawable.ic_base_unselect, null);
        if (unselectedDrawableWoman != null) {
            unselectedDrawableWoman.setBounds(0, 0, unselectedDrawableWoman.getMinimumWidth(), unselectedDrawableWoman.getMinimumHeight());
        }

        switch (targetReader) {
            case 0:
                binding.descText.setCompoundDrawables(selectedDrawableMan, null, null, null);
                binding.typeText.setCompoundDrawables(unselectedDrawableWoman, null, null, null);
                break;

            case 1:
                binding.typeText.setCompoundDrawables(selectedDrawableMan, null, null, null);
                binding.descText.setCompoundDrawables(unselectedDrawableWoman, null, null, null);
                break;

        }
    }

    public final void refreshTags() {
        // Shows the placeholder for null or empty tags. Otherwise it shows the list and hands the
        // tags to the adapter, with the under-3 warning as in onTagRemoved.
        if (mPresenter.tags == null || mPresenter.tags.isEmpty()) {
            showTagPlaceholder();
        } else {
            if (mPresenter.tags.size() < 3) {
                binding.publishText.setVisibility(View.VISIBLE);
            } else {
                binding.publishText.setVisibility(View.GONE);
            }
            showTagList();
            tagAdapter.setNewInstance( mPresenter.tags);
        }
    }

    public final void showTagPlaceholder() {
        binding.progressFrame.setVisibility(View.VISIBLE);
        binding.coverRecycler.setVisibility(View.GONE);

        // The cloned set keeps every current constraint, so only clearImage's vertical anchors
        // change. Clearing before connecting drops the old anchors. Linking both top and bottom to
        // frameTwo centres clearImage on it.
        ConstraintSet set = new ConstraintSet();
        set.clone(binding.constraintRoot);
        set.clear(binding.clearImage.getId(), ConstraintSet.TOP);
        set.clear(binding.clearImage.getId(), ConstraintSet.BOTTOM);
        set.connect(binding.clearImage.getId(), ConstraintSet.TOP, binding.frameTwo.getId(), ConstraintSet.TOP);
        set.connect(binding.clearImage.getId(), ConstraintSet.BOTTOM, binding.frameTwo.getId(), ConstraintSet.BOTTOM);
        set.applyTo(binding.constraintRoot);
    }

    public final void showTagList() {
        binding.progressFrame.setVisibility(View.GONE);
        binding.coverRecycler.setVisibility(View.VISIBLE);

        // Same move as showTagPlaceholder, but clearImage is centred on requiredTitle once the
        // chip list is visible.
        ConstraintSet set = new ConstraintSet();
        set.clone(binding.constraintRoot);
        set.clear(binding.clearImage.getId(), ConstraintSet.TOP);
        set.clear(binding.clearImage.getId(), ConstraintSet.BOTTOM);
        set.connect(binding.clearImage.getId(), ConstraintSet.TOP, binding.requiredTitle.getId(), ConstraintSet.TOP);
        set.connect(binding.clearImage.getId(), ConstraintSet.BOTTOM, binding.requiredTitle.getId(), ConstraintSet.BOTTOM);
        set.applyTo(binding.constraintRoot);
    }

    public final void showCategoryPicker() {
        // Refills categoryList from the channel's list every time it opens. If the category data
        // has not arrived yet, it requests it again and shows nothing, so the user must tap again.
        // With no channel chosen, it shows the missing-channel warning instead.
        switch (targetReader) {
            case 0:
                if (mPresenter.categoryInfo != null) {
                    mPresenter.categoryList.clear();
                    mPresenter.categoryList.addAll(mPresenter.categoryInfo.getFemale());//女性频道
                    optionPicker.setPicker(mPresenter.categoryList);
                    if (mPresenter.category != null) {
                        // indexOf relies on CategoryBean.equals. The bean initView builds from cid
                        // and name is preselected only if it compares equal to a loaded one.
                        int selected = mPresenter.categoryList.indexOf(mPresenter.category);
                        if (selected != -1) {
                            optionPicker.setSelectedIndex(selected);
                        }
                    }
                    optionPicker.show();
                } else {
                    mPresenter.loadCategoryInfo();
                }
                break;
            case 1:
                if (mPresenter.categoryInfo != null) {
                    mPresenter.categoryList.clear();
                    mPresenter.categoryList.addAll(mPresenter.categoryInfo.getMale());//男性频道
                    optionPicker.setPicker(mPresenter.categoryList);
                    if (mPresenter.category != null) {
                        int selected = mPresenter.categoryList.indexOf(mPresenter.category);
                        if (selected != -1) {
                            optionPicker.setSelectedIndex(selected);
                        }
                    }
                    optionPicker.show();
                } else {
                    mPresenter.loadCategoryInfo();
                }
                break;
            default:
                binding.categoryText.setVisibility(View.VISIBLE);
                break;
        }
    }

    private void onCategorySelected(int options1, int options2, int options3, View v) {
        // options1 indexes categoryList, which holds the list the picker was last filled with. The
        // other two columns are not used.
        BookCategoryInfo.CategoryBean data = mPresenter.categoryList.get(options1);
        mPresenter.category = data;
        binding.genderText.setText(data.getCategoryName());
        binding.hintText.setVisibility(View.GONE);
    }

    @SuppressLint("SetTextI18n")
    public final void initView() {
        // tagAdapter must exist before refreshTags runs below.
        setupTagList();
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            workItem = extras.getParcelable("data");
        }

        if (workItem != null) {
            LogUtils.d("编辑本书:" + workItem.toString());
            // A non-negative template id loads the templates so onCoverTempsLoaded can rebuild the
            // template preview. A negative id shows the stored cover directly.
            if (workItem.getCoverTempId() >= 0) {
                mPresenter.loadCoverTempList();
            } else {
                ImageLoader.load(binding.coverImage, workItem.getCover(), null, null);//加载一般的CoverImage
            }
            // Keeping the stored cover URL lets onSubmitClick go straight to updateNovel when no
            // template preview is visible.
            mPresenter.coverUrl = workItem.getCover();
            binding.summaryEdit.setText(workItem.getBookName());
            // A locked name cannot be focused or typed into; onSummaryClick explains why instead.
            if(!isEditable())
            {
                binding.summaryEdit.setFocusable(false);
                binding.summaryEdit.setFocusableInTouchMode(false);
            }
            targetReader = workItem.getTargetReader();
            updateGenderButtons();
            // The category is rebuilt from the book's cid and name, not taken from the loaded
            // category list.
            mPresenter.category = new BookCategoryInfo.CategoryBean(workItem.getCid(), workItem.getCidName());
            binding.genderText.setText(workItem.getCidName());
            // The ArrayList constructor copies, so mPresenter.tags is never the same list object
            // as workItem.getBookTags().
            mPresenter.tags = new ArrayList<>(workItem.getBookTags());
            refreshTags();
            binding.tagEdit.setText(workItem.getEmail());
            binding.titleEdit.setText(workItem.getSummary());
            // This shows the raw summary length. The watcher later replaces it with the trimmed
            // length.
            binding.nextText.setText(workItem.getSummary().length()+"/5000");
            // A disabled view does not receive clicks, so an edited book's contest row cannot
            // reopen the contest list.
            binding.bottomLayout.setEnabled(false);
            ActivityInfo activityInfo = workItem.getActivityInfo();
            if (activityInfo != null) {
                // An existing contest is shown the same way onContestResult shows a newly picked
                // one.
                mPresenter.contest = new WriteContestInfo(activityInfo.getActivityName(), activityInfo.getActivityDesc(), activityInfo.getMark(), activityInfo.getAward());
                binding.wordCountText.setText(mPresenter.contest.getActivityName());
                binding.errorText.setVisibility(View.VISIBLE);
                binding.errorText.setText("Rewards up to $" + mPresenter.contest.getAward());
                binding.footerText.setVisibility(View.VISIBLE);
            }
        } else {
            // A new book starts with the keyboard on the name field. The template list still
            // loads, though onCoverTempsLoaded acts on it only when editing.
            KeyboardUtils.showSoftInput(binding.summaryEdit);
            mPresenter.loadCoverTempList();
        }
        coverDialog = new DialogChooseBookCover(this);
        coverDialog.setCallBack(new DialogChooseBookCover.CoverInterface() {
            @Override
            public void clickCoverTemplates() {
                KeyboardUtils.hideSoftInput(CreateNovelActivity.this);
                Intent intent = new Intent(CreateNovelActivity.this, CoverTempNewActivity.class);
                // Only a non-blank name is sent, so the template screen gets no "data" extra for
                // an empty field.
                if (binding.summaryEdit.getText() != null && !binding.summaryEdit.getText().toString().trim().isEmpty()) {
                    intent.putExtra("data", binding.summaryEdit.getText().toString().trim());
                }
                coverTempLauncher.launch(intent);
            }

            @Override
            public void clickSelectAlbum() {
                selectAlbum();
            }

            @Override
            public void clickTakePhoto() {
                takePhoto();
            }

            @Override
            public void clickCancel() {

            }
        });
        binding.coverButton.setOnClickListener(this::onCoverClick);

        // onCategorySelected receives the picked row index. Cyclic mode lets the wheel wrap from
        // the last category back to the first.
        OptionsPickerBuilder builder = new OptionsPickerBuilder(this, this::onCategorySelected);
        builder.setCyclic(true);
        builder.setItemsVisibleCount(5);
        builder.setDividerColor(ContextCompat.getColor(this, R.color.black_lib));
        builder.setTextColorCenter(ContextCompat.getColor(this, R.color.black_lib));
        builder.setBackgroundColor(ContextCompat.getColor(this, R.color.white_10));
        builder.setTextColorOut(ContextCompat.getColor(this, R.color.tab_text_main));
        builder.setCancelColor(ContextCompat.getColor(this, R.color.white_50));
        builder.setSubmitColor(ContextCompat.getColor(this, R.color.white));
        builder.setTitleColor(ContextCompat.getColor(this, R.color.white_40));
        builder.setSubmitText(getString(R.string.done));
        builder.setCancelable(true);
        builder.setOutSideCancelable(true);
        builder.setLineSpacingMultiplier(2.3f);
        optionPicker = builder.build();
        optionPicker.setup();
        binding.getRoot().setOnClickListener(this::onRootClick);
        binding.tagLayout.setOnClickListener(this::onTagLayoutClick);

        binding.arrowImage.setOnClickListener(this::onBackClick);
        binding.descText.setOnClickListener(this::onFemaleClick);
        binding.typeText.setOnClickListener(this::onMaleClick);
        binding.closeImage.setOnClickListener(this::onCategoryClick);
        binding.genderText.setOnClickListener(this::onCategoryTextClick);
        // A tap anywhere on constraintRoot opens the tag picker.
        binding.constraintRoot.setOnClickListener(this::onTagButtonClick);
        RecyclerClickBinder.bindClickListener(binding.coverRecycler, this::onTagRecyclerClick);
        binding.bottomLayout.setOnClickListener(this::onContestClick);
        // With a Done action and a plain text raw input type, the keyboard shows a Done key, which
        // onSummaryEditorAction answers by hiding the keyboard.
        binding.summaryEdit.setImeOptions(EditorInfo.IME_ACTION_DONE);
        binding.summaryEdit.setRawInputType(InputType.TYPE_CLASS_TEXT);
        binding.summaryEdit.setOnEditorActionListener(this::onSummaryEditorAction);
        binding.summaryEdit.addTextChangedListener(new TextWatcher() {
            @SuppressLint("SetTextI18n")
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @SuppressLint("SetTextI18n")
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Runs TextFilter over the whole text. If the filter changes it, setText re-enters
                // this watcher, which stops rewriting once the filtered text equals the current
                // text. The cursor is then moved to the end.
                String content = "" + binding.summaryEdit.getText().toString();
                String newContent = TextFilter.filter(content);//新建的完整内容
                if (!newContent.equals("" + binding.summaryEdit.getText().toString())) {
                    binding.summaryEdit.setText("" + newContent);
                    binding.summaryEdit.setSelection(binding.summaryEdit.getText().length());
                }
                if (binding.summaryEdit.getText() != null && !binding.summaryEdit.getText().toString().trim().isEmpty()) {
                    // The limit message appears only at exactly 60 characters, counted before
                    // trimming. At 59 the counter is hidden.
                    if (binding.summaryEdit.getText().toString().length() == 60) {
                        binding.summaryCounter.setVisibility(View.VISIBLE);
                        binding.summaryCounter.setText("The book name has a limit of 60 characters.");
                    } else {
                        binding.summaryCounter.setVisibility(View.GONE);
                    }
                    // With a template chosen, the preview name follows every keystroke. A blank
                    // field clears it.
                    if (mPresenter.selectedCoverTemp != null) {
                        binding.coverTempNew.setBookName(binding.summaryEdit.getText().toString().trim());
                    }
                } else {
                    // A blank name shows summaryCounter without setting its text, so it keeps
                    // whatever message it last held.
                    binding.summaryCounter.setVisibility(View.VISIBLE);
                    if (mPresenter.selectedCoverTemp != null) {
                        binding.coverTempNew.setBookName("");
                    }
                }
                // Each change cancels the pending refresh and schedules a new one for 1000 ms
                // later, so message 1 fires one second after the last keystroke. For example,
                // edits at 0.0, 0.5 and 0.9 s produce one refresh at about 1.9 s.
                handler.removeCallbacks(refreshRunnable);
                handler.postDelayed(refreshRunnable, 1000);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        binding.titleEdit.setImeOptions(EditorInfo.IME_ACTION_DONE);
        binding.titleEdit.setRawInputType(InputType.TYPE_CLASS_TEXT);
        binding.titleEdit.setOnEditorActionListener(this::onTitleEditorAction);
        binding.titleEdit.addTextChangedListener(new TextWatcher() {
            @SuppressLint("SetTextI18n")
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @SuppressLint("SetTextI18n")
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (binding.titleEdit.getText() != null && !binding.titleEdit.getText().toString().trim().isEmpty()) {
                    binding.titleCounter.setVisibility(View.GONE);
                    // The counter shows the trimmed length out of 5000. A blank field shows
                    // titleCounter and resets the count to 0/5000.
                    binding.nextText.setText(binding.titleEdit.getText().toString().trim().length()+"/5000");
                } else {
                    binding.titleCounter.setVisibility(View.VISIBLE);
                    binding.nextText.setText("0/5000");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        binding.tagEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // This only toggles visibility. The text that checkSubmitEnable last put into
                // tagCounter stays until the next submit.
                if (binding.tagEdit.getText() != null && !binding.tagEdit.getText().toString().trim().isEmpty()) {
                    binding.tagCounter.setVisibility(View.GONE);
                } else {
                    binding.tagCounter.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // backText starts the submit path.
        binding.backText.setOnClickListener(this::onSubmitClick);
        binding.summaryEdit.setOnClickListener(this::onSummaryClick);
    }

    private void onRootClick(View v) {
        KeyboardUtils.hideSoftInput(this);
    }

    private void onTagLayoutClick(View v) {
        KeyboardUtils.hideSoftInput(this);
    }

    public final void initData() {
        // Binds the four presenter results with this activity as lifecycle owner. These observers
        // carry upload, create, update and template-list results back into the form.
        mPresenter.coverResult.observe(this, this::onCoverResult);
        mPresenter.createResult.observe(this, this::onCreateSuccess);
        mPresenter.updateResult.observe(this, this::onUpdateSuccess);
        mPresenter.coverTempsResult.observe(this, this::onCoverTempsLoaded);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops any pending refresh message or runnable. The handler is an inner class holding
        // this activity and would otherwise touch binding after destroy.
        handler.removeCallbacksAndMessages(null);
        KeyboardUtils.hideSoftInput(this);//隐藏键盘
    }
}
