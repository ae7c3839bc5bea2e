/*
 * Collects a book contract application (real name, contact email, detailed address, front and back
 * identity-card images, country or region, and four radio choices) and hands it to the presenter
 * as a ContractApplySend. Every input change ends in updateSubmitState(false), which re-checks the
 * whole form and enables or disables the submit button. The submit click calls the same method
 * with true, so that pass also builds and sends the request. Images flow from showPickerDialog
 * through openCamera4 or openGallery4 into applyPickedImage, and a string tag decides which slot
 * receives the picture. The onShowContractApplyInfo callback prefills the form, and onSendSuccess
 * moves on to ContractCheckActivity.
 */
package com.teltavik.manga.page.newauthor.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;

import com.blankj.utilcode.util.KeyboardUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.teltavik.manga.R;
import com.teltavik.manga.base.mvp.BaseMvpActivity;
import com.teltavik.manga.base.widgets.DialogHeadView;
import com.teltavik.manga.base.widgets.DialogTopUpView;
import com.teltavik.manga.base.widgets.EmptyErrorView;
import com.teltavik.manga.page.newauthor.bean.ContractApplyInfo;
import com.teltavik.manga.page.newauthor.bean.ContractApplySend;
import com.teltavik.manga.page.newauthor.mvp.ContractApplyPresenter;
import com.teltavik.manga.page.newauthor.ui.dialog.BookGlossaryDialog;
import com.teltavik.manga.page.newauthor.ui.dialog.CountrySelectDialog;

import com.teltavik.common.utils.ToastUtils;
import app.mvp.ErrorViewHelper;
import app.common.GlideImageEngine;
import app.common.Navigator;
import app.databinding.ContractApplyBaseBinding;
import app.author.mvp.ContractApplyCallback;
import app.author.mvp.ContractApplyView;
import app.author.data.AuthorProfileStore;
import app.author.data.ContractApplyOptions;
import app.author.form.ContractFirstWatcher;
import app.author.form.ContractSecondWatcher;
import app.author.form.ContractThirdWatcher;
import app.stub.Token;

import com.bumptech.glide.Glide;

import java.util.List;

public class ContractApplyActivity extends BaseMvpActivity<ContractApplyView> implements ContractApplyCallback {
    
    public int bookId;
    public String bookName;
    public ContractApplyBaseBinding binding;
    /**
     * These three nullable fields hold form state that no view keeps. Each holds a picked local
     * path or a server URL for one card side, or the chosen country. Null or empty means not yet
     * provided, which keeps submit disabled.
     */
    public String idCardFrontUrl = null;
    public String idCardBackUrl = null;
    public String countryName = null;
    
    @Override
    public void initLayout() {
        binding = ContractApplyBaseBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }
    
    @Override
    public void initViews() {
        bindClickListeners();
        bindTextWatchers();
        initData();
    }
    
    @Override
    public ContractApplyView createPresenter() {
        // The extras are read here because the presenter needs bookId when it is built. A missing
        // extra gives bookId 0 and bookName null.
        bookId = getIntent().getIntExtra("bookId", 0);
        bookName = getIntent().getStringExtra("bookName");
        return new ContractApplyPresenter(this, bookId);
    }
    
    public final void bindTextWatchers() {
        binding.editName.addTextChangedListener(new ContractFirstWatcher(this));
        binding.editContactEmail.addTextChangedListener(new ContractSecondWatcher(this));
        binding.editDetailedAddress.addTextChangedListener(new ContractThirdWatcher(this));
    }
    
    private void onIdCardFrontClick(View v) {
        showPickerDialog("addIdCardFront");
    }
    
    /**
     * Restores the placeholder drawable, hides the delete icon and drops the path, so the
     * recomputed state disables submit again.
     */
    private void onClearIdCardFront(View v) {
        binding.ivIdCardFront.setImageResource(R.drawable.ic_id_card_front);
        binding.ivDeleteIdCardFront.setVisibility(View.GONE);
        this.idCardFrontUrl = null;
        this.updateSubmitState(false);
    }
    
    private void onIdCardBackClick(View v) {
        showPickerDialog("addIdCardBack");
    }
    
    private void onClearIdCardBack(View v) {
        binding.ivIdCardBack.setImageResource(R.drawable.ic_id_card_back);
        binding.ivDeleteIdCardBack.setVisibility(View.GONE);
        this.idCardBackUrl = null;
        this.updateSubmitState(false);
    }
    
    private void onCountryClick(View v) {
        CountrySelectDialog dialog = new CountrySelectDialog();
        dialog.show(getSupportFragmentManager(), "CountrySelectDialog");
        // The listener is attached after show(). The chosen value comes back through setCountry,
        // which stores it, displays it and re-validates.
        dialog.setRegionSelectedListener(this::setCountry);
    }
    
    private void setCountry(String country) {
        this.countryName = country;
        binding.tvSelectCountry.setText(country);
        this.updateSubmitState(false);
    }
    
    private void onIdCardTipsClick(View v) {
        BookGlossaryDialog dialog = BookGlossaryDialog.newInstance(
                getString(R.string.tips),
                getString(R.string.author_id_card_tips)
        );
        dialog.show(getSupportFragmentManager(), "BookGlossaryDialog");
    }
    
    private void onSubmitClick(View v) {
        // Passing true makes the validation pass also send the application.
        updateSubmitState(true);
    }
    
    private void onCloseClick(View v) {
        finish();
    }
    
    public static void start(Context context, int bookId, String bookName) {
        // These keys must match the ones read in createPresenter.
        Bundle bundle = new Bundle();
        bundle.putInt("bookId", bookId);
        bundle.putString("bookName", bookName);
        Navigator.launch(context, ContractApplyActivity.class, bundle);
    }
    
    public final void initData() {
        // Each radio group gets its option list from the shared ContractApplyOptions instance
        // before the presenter is asked for existing application data.
        binding.radioAge.setRadioData(ContractApplyOptions.getInstance().getAgeOptions());
        binding.radioContractType.setRadioData(ContractApplyOptions.getInstance().getExclusiveOptions());
        binding.radioPlannedWords.setRadioData(ContractApplyOptions.getInstance().getIncomeOptions());
        binding.radioOtherNovelPlatforms.setRadioData(ContractApplyOptions.getInstance().getYesNoOptions());
        mPresenter.confirmContract();
    }
    
    public final void bindClickListeners() {
        // 关闭窗口
        binding.closeButton.setOnClickListener(this::onCloseClick);
        // 提交申请
        binding.btnSubmit.setOnClickListener(this::onSubmitClick);
        // 其他小说平台监听
        binding.radioOtherNovelPlatforms.setOnRadioListener(this::onPublicationChanged);
        // 年龄状态监听
        binding.radioAge.setOnRadioListener(this::onAgeStateChanged);
        // 合约类型监听
        binding.radioContractType.setOnRadioListener(this::onContractTypeChanged);
        // 计划连载长度
        binding.radioPlannedWords.setOnRadioListener(this::onPlanLengthChanged);
        // 其他平台截图
        binding.otherPlatformsLink.setOnViewListener(this::onAddScreenshotsClick);
        // 身份证正面点击监听
        binding.ivIdCardFront.setOnClickListener(this::onIdCardFrontClick);
        // 身份证正面清除图片
        binding.ivDeleteIdCardFront.setOnClickListener(this::onClearIdCardFront);
        // 身份证反面点击监听
        binding.ivIdCardBack.setOnClickListener(this::onIdCardBackClick);
        // 身份证反面清除图片
        binding.ivDeleteIdCardBack.setOnClickListener(this::onClearIdCardBack);
        // 国家或地区选择
        binding.frameSelectCountry.setOnClickListener(this::onCountryClick);
        // 身份证提示点击
        binding.ivIdTypeTips.setOnClickListener(this::onIdCardTipsClick);
    }
    
    private void onPlanLengthChanged(int planIndex) {
        updateSubmitState(false);
        KeyboardUtils.hideSoftInput(this);
    }
    
    private void onAgeStateChanged(int age) {
        updateSubmitState(false);
        KeyboardUtils.hideSoftInput(this);
    }
    
    private void onPublicationChanged(int isPublication) {
        // Only the value 1 reveals the link-and-screenshot area. Every other value hides it, and
        // the link check in updateSubmitState applies only to 1.
        if (isPublication == 1) {
            binding.otherPlatformsLink.setVisibility(View.VISIBLE);
        } else {
            binding.otherPlatformsLink.setVisibility(View.GONE);
        }
        updateSubmitState(false);
        KeyboardUtils.hideSoftInput(this);
    }
    
    private void onContractTypeChanged(int contractType) {
        updateSubmitState(false);
        KeyboardUtils.hideSoftInput(this);
    }
    
    private void onAddScreenshotsClick() {
        showPickerDialog("addScreenshots");
    }
    
    /**
     * statPage is one of "addScreenshots", "addIdCardFront" or "addIdCardBack". It is carried
     * unchanged through the camera or gallery path so applyPickedImage knows where the image
     * belongs.
     */
    public final void showPickerDialog(String statPage) {
        DialogHeadView headView = new DialogHeadView(this);
        headView.setCallBack(new DialogHeadView.HeadInterface() {
            @Override
            public void clickPhotograph() {
                openCamera4(statPage);
            }
            
            @Override
            public void clickPhotoAlbum() {
                openGallery4(statPage);
                
            }
            
            @Override
            public void clickCancel() {}
        }).show();
    }
    
    public final void openCamera4(String statPage) {
        // The loading dialog opens before the picker. It is hidden on cancel, in applyPickedImage
        // after a result, or right away when no camera app exists.
        DialogTopUpView.getInstance().showLoadingDialog("");
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // resolveActivity returns null when no installed app handles ACTION_IMAGE_CAPTURE, so the
        // picker is never opened in that case.
        if (takePictureIntent.resolveActivity(getPackageManager()) != null) {
            PictureSelector.create(this)
                    .openCamera(PictureMimeType.ofImage())
                    .imageEngine(GlideImageEngine.getInstance())
                    .isSingleDirectReturn(true)
                    .isEnableCrop(statPage.equals("addScreenshots"))
                    .withAspectRatio(1, 1)
                    .freeStyleCropMode(0)
                    .rotateEnabled(false)
                    .scaleEnabled(true)
                    .forResult(new OnResultCallbackListener<LocalMedia>() {
                        @Override
                        public void onResult(List<LocalMedia> result) {
                            // When no crop path was produced (identity-card picks, or a skipped
                            // crop), the real path is used instead. get(0) relies on the picker
                            // returning at least one item in single-return mode.
                            String cutPath = result.get(0).getCutPath();
                            if (TextUtils.isEmpty(cutPath)) {
                                applyPickedImage(result.get(0).getRealPath(), statPage);
                            } else {
                                applyPickedImage(cutPath, statPage);
                            }
                        }
                        
                        @Override
                        public void onCancel() {
                            DialogTopUpView.getInstance().hideLoadingDialog();
                        }
                    });
        } else {
            DialogTopUpView.getInstance().hideLoadingDialog();
            ToastUtils.show("No access to the camera");
        }
    }
    
    public final void openGallery4(String statPage) {
        DialogTopUpView.getInstance().showLoadingDialog("");
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(GlideImageEngine.getInstance())
                .selectionMode(PictureConfig.SINGLE)
                .isSingleDirectReturn(true)
                .isEnableCrop(statPage.equals("addScreenshots"))
                .withAspectRatio(1, 1)
                .freeStyleCropMode(0)
                .rotateEnabled(false)
                .scaleEnabled(true)
                .isCamera(false)
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(List<LocalMedia> result) {
                        // Same fallback as the camera path: the cropped path when present,
                        // otherwise the real path of the single selected image.
                        String cutPath = result.get(0).getCutPath();
                        if (TextUtils.isEmpty(cutPath)) {
                            applyPickedImage(result.get(0).getRealPath(), statPage);
                        } else {
                            applyPickedImage(cutPath, statPage);
                        }
                    }
                    
                    @Override
                    public void onCancel() {
                        DialogTopUpView.getInstance().hideLoadingDialog();
                    }
                });
    }
    
    public final void applyPickedImage(String imagePath, String statPage) {
        
        // Hides the loading dialog opened by openCamera4 or openGallery4 before routing the image.
        // A tag outside the three known ones changes nothing except the re-check below.
        DialogTopUpView.getInstance().hideLoadingDialog();
        
        // 添加其他平台截取截图
        if (statPage.equals("addScreenshots")) {
            // Screenshots accumulate in the link widget, while each card side holds one image that
            // is replaced on the next pick.
            binding.otherPlatformsLink.addScreenshot(imagePath);
        }
        // 添加身份证正面
        else if (statPage.equals("addIdCardFront")) {
            this.idCardFrontUrl = imagePath;
            Glide.with(binding.ivIdCardFront).load(imagePath).into(binding.ivIdCardFront);
            binding.ivDeleteIdCardFront.setVisibility(View.VISIBLE);
        }
        // 添加身份证反面
        else if (statPage.equals("addIdCardBack")) {
            this.idCardBackUrl = imagePath;
            Glide.with(binding.ivIdCardBack).load(imagePath).into(binding.ivIdCardBack);
            binding.ivDeleteIdCardBack.setVisibility(View.VISIBLE);
        }
        
        this.updateSubmitState(false);
    }
    
    /**
     * isEnabled starts false and becomes true when any check fails. A true value then disables the
     * button. Example: name "A", a valid email, both card images, a country, an address, all three
     * radios chosen and other-platforms 0 leave it false, so the button is enabled.
     * Other-platforms 1 with an empty link sets it true and disables the button.
     */
    public final void updateSubmitState(boolean isUploadBtnClicked) {
        boolean isEnabled = false;
        // 真实姓名
        String realName = binding.editName.getText().toString();
        // The name is checked without trimming, so whitespace alone counts as filled. The email
        // below is trimmed and must also pass RegexUtils.isEmail.
        if (TextUtils.isEmpty(realName)) {
            isEnabled = true;
        }
        // 联系邮箱
        String email = binding.editContactEmail.getText().toString().trim();
        if (TextUtils.isEmpty(email) || !com.blankj.utilcode.util.RegexUtils.isEmail(email)) {
            isEnabled = true;
        }
        //身份证正反面
        if (TextUtils.isEmpty(idCardFrontUrl) || TextUtils.isEmpty(idCardBackUrl)) {
            isEnabled = true;
        }
        //国家或地区
        if (TextUtils.isEmpty(countryName)) {
            isEnabled = true;
        }
        // 详细地址
        String address = binding.editDetailedAddress.getText().toString();
        if (TextUtils.isEmpty(address)) {
            isEnabled = true;
        }
        // 作者年龄状态
        int age = binding.radioAge.getRadioType();
        // getRadioType returns a negative value when nothing is selected. The same test is used
        // for contract type, planned length and other-platforms below.
        if (age < 0) {
            isEnabled = true;
        }
        // 作品合约类型
        int contractType = binding.radioContractType.getRadioType();
        if (contractType < 0) {
            isEnabled = true;
        }
        // 计划连载长度
        int planIndex = binding.radioPlannedWords.getRadioType();
        if (planIndex < 0) {
            isEnabled = true;
        }
        // 是否在其他平发布
        int isPublication = binding.radioOtherNovelPlatforms.getRadioType();
        // 作品链接
        String publicationUrl = binding.otherPlatformsLink.getLink();
        // 截图地址
        List<String> credentials = binding.otherPlatformsLink.getScreenshots();
        // Screenshots are read here but are never required, so only the link is checked when
        // other-platforms is 1.
        if (isPublication < 0) {
            isEnabled = true;
        } else {
            if (isPublication == 1 && TextUtils.isEmpty(publicationUrl)) {
                // The toast appears on every re-check while 1 is chosen and the link is empty, for
                // example on each keystroke in the name field.
                ToastUtils.show(R.string.author_please_enter_other_platforms);
                isEnabled = true;
            }
        }
        
        if (isEnabled) {
            binding.btnSubmit.setTextColor(androidx.core.content.ContextCompat.getColor(this, R.color.white_20));
            binding.btnSubmit.setAlpha(0.8f);
            binding.btnSubmit.setEnabled(false);
        } else {
            binding.btnSubmit.setTextColor(androidx.core.content.ContextCompat.getColor(this, R.color.white));
            binding.btnSubmit.setAlpha(1.0f);
            binding.btnSubmit.setEnabled(true);
        }
        
        // A request is sent only from the submit click, and only when a cached author profile
        // exists. Otherwise nothing is sent and no message is shown. The author id and pen name
        // come from that profile, not from the form.
        if (isUploadBtnClicked && AuthorProfileStore.getInstance().getAuthorProfile() != null) {
            int userId = AuthorProfileStore.getInstance().getAuthorProfile().getAuthorId();
            String penName = AuthorProfileStore.getInstance().getAuthorProfile().getAuthorName();
            
            ContractApplySend send = new ContractApplySend(
                    userId, bookId, bookName, penName,
                    realName, age, contractType,
                    countryName, address, email,
                    planIndex, idCardFrontUrl, idCardBackUrl,
                    isPublication, publicationUrl, credentials
            );
            mPresenter.submitContractApply(send);
        }
    }
    
    @Override
    public void onSendSuccess() {
        // Posts a Token event on the default EventBus, opens the status screen, then finishes so
        // Back does not return to this form.
        org.greenrobot.eventbus.EventBus.getDefault().post(new Token());
        ContractCheckActivity.start(this, bookId, bookName);
        finish();
    }
    
    @Override
    public void onShowContractApplyInfo(ContractApplyInfo data) {
        // With no existing application, only the book name from the intent and the stored pen name
        // are shown, and every input is left empty.
        if (data == null) {
            binding.tvBookName.setText(bookName);
            String penName = AuthorProfileStore.getInstance().getAuthorName();
            binding.tvPenName.setText(penName);
            return;
        }
        // 书籍名称
        binding.tvBookName.setText(data.getBookName());
        // 笔名
        binding.tvPenName.setText(data.getAuthorName());
        // 真实名称
        binding.editName.setText(data.getAuthorRealName());
        // 联系邮箱
        binding.editContactEmail.setText(data.getEmail());
        
        // 身份证正反面
        idCardFrontUrl = data.getPositiveIdCard();
        idCardBackUrl = data.getReverseIdCard();
        // Both delete icons are shown whatever the server returned for the card images, and the
        // server values become the stored card fields.
        binding.ivDeleteIdCardFront.setVisibility(View.VISIBLE);
        binding.ivDeleteIdCardBack.setVisibility(View.VISIBLE);
        Glide.with(binding.ivIdCardFront).load(idCardFrontUrl).into(binding.ivIdCardFront);
        Glide.with(binding.ivIdCardBack).load(idCardBackUrl).into(binding.ivIdCardBack);
        
        // 国家或地区
        countryName = data.getCountryName();
        binding.tvSelectCountry.setText(countryName);
        // 详细地址
        binding.editDetailedAddress.setText(data.getDetailAddress());
        // 年龄状态
        binding.radioAge.setSelectRadio(data.getAgeState());
        // 作品合约类型
        binding.radioContractType.setSelectRadio(data.getContractType());
        // 计划连载长度
        binding.radioPlannedWords.setSelectRadio(data.getPlanLength());
        // 其他平台
        binding.radioOtherNovelPlatforms.setSelectRadio(data.getIsPublication());
        // The link area is only revealed for 1 here. Otherwise its visibility is left as it was.
        if (data.getIsPublication() == 1) {
            binding.otherPlatformsLink.setVisibility(View.VISIBLE);
            binding.otherPlatformsLink.setLink(data.getPublicationUrl());
            binding.otherPlatformsLink.setScreenshots(data.getCredentials());
        }
        
        // Re-validating after the prefill makes the button match the loaded values.
        this.updateSubmitState(false);
    }
    
    @Override
    public void showTipDialog(String tips) {
        BookGlossaryDialog dialog = BookGlossaryDialog.newInstance(getString(R.string.tips), tips);
        dialog.show(getSupportFragmentManager(), "BookGlossaryDialog");
    }
    
    /**
     * These public entry points exist for other classes to call. Each one forwards to a private
     * handler that re-runs validation.
     */
    public void onRealNameChanged(Editable s) {
        this.onRealNameTextChanged(s);
    }
    
    public void onEmailChanged(Editable s) {
        this.onEmailTextChanged(s);
    }
    
    public void onAddressChanged(Editable s) {
        this.onAddressTextChanged(s);
    }
    
    private void onRealNameTextChanged(Editable s) {
        updateSubmitState(false);
    }
    
    private void onEmailTextChanged(Editable s) {
        updateSubmitState(false);
    }
    
    private void onAddressTextChanged(Editable s) {
        updateSubmitState(false);
    }
    
    @Override
    public void hideLoadingDialog() {
        ErrorViewHelper.removeErrorView(this);
    }
    
    @Override
    public void showLoadingDialog() {
        ErrorViewHelper.showNoNetworkView(this);
    }
    
    @Override
    public void hideEmptyErrorView() {
        ErrorViewHelper.hideErrorView(this);
    }
    
    @Override
    public void showEmptyErrorView(String title, String msg) {
        ErrorViewHelper.showErrorView(this, title, msg);
    }
    
    @Override
    public void showMessage(String msg) {
        ErrorViewHelper.showErrorToast(this, msg);
    }
    
    @Override
    public void showMessage(int errorCode) {
        ErrorViewHelper.showErrorCode(this, errorCode);
    }
    
    @Override
    public void showMessage(String msg, int errorCode) {
        ErrorViewHelper.showErrorUnlessIgnored(this, msg, errorCode);
    }
    
    @Override
    public EmptyErrorView getErrorView() {
        return ErrorViewHelper.findErrorView(this);
    }
    
}
