/*
 * Edits an author's profile (pen name, email, gender, avatar and self-introduction) and then sends
 * the changes through the presenter. The profile arrives as JSON in the launching intent's "data"
 * extra and is parsed into authorProfile. Every dialog callback, the avatar upload result and the
 * submit step read or change that one object. Each edit updates both authorProfile and the
 * matching view, then calls checkCanSubmit, which pushes a flag into canSubmit; an observer turns
 * that flag into the submit button's enabled state and colour. Avatar images come from the camera
 * or the gallery through a square crop, are compressed, and are then handed to the presenter for
 * upload.
 */
package com.teltavik.manga.page.newauthor.ui.activity;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.lifecycle.MutableLiveData;

import com.blankj.utilcode.util.KeyboardUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.teltavik.manga.R;
import com.teltavik.manga.base.mvp.BaseMvpActivity;
import com.teltavik.manga.base.widgets.DialogGenderView;
import com.teltavik.manga.base.widgets.DialogHeadView;
import com.teltavik.manga.base.widgets.DialogTopUpView;
import com.teltavik.manga.base.widgets.EmptyErrorView;
import com.teltavik.manga.page.newauthor.bean.AuthorProfile;
import com.teltavik.manga.page.newauthor.mvp.AuthorInformationPresenter;
import com.teltavik.manga.page.newauthor.ui.dialog.ModifyInformationDialog;

import com.teltavik.common.utils.ToastUtils;
import app.common.GlideImageEngine;
import app.image.ImageLoader;
import app.mvp.ErrorViewHelper;
import app.databinding.ActivityAuthorInformationBinding;
import app.author.mvp.AuthorProfileView;
import app.author.mvp.AuthorProfilePresenter2;
import com.blankj.utilcode.util.GsonUtils;
import com.google.gson.JsonObject;

import java.io.File;
import java.util.List;

import top.zibin.luban.OnCompressListener;

public class AuthorInformationActivity extends BaseMvpActivity<AuthorProfileView> implements AuthorProfilePresenter2 {

    /**
     * View binding for the layout, assigned in initLayout and read throughout, so it must exist
     * before initViews runs.
     */
    public ActivityAuthorInformationBinding vb;


    /**
     * Whether every required field is filled. It starts false, so the button stays disabled until
     * checkCanSubmit finds all fields present.
     */
    public final MutableLiveData<Boolean> canSubmit = new MutableLiveData<>(false);
    /**
     * The profile being edited. It is null when the intent JSON did not parse; then the edit
     * callbacks only change views and checkCanSubmit keeps submission off.
     */
    public AuthorProfile authorProfile;
    public DialogGenderView genderDialog;
    public DialogHeadView headDialog;


    /**
     * Creates the two picker dialogs and subscribes the submit button to canSubmit. LiveData hands
     * its latest value to a new observer once the activity is active, so a value set earlier by
     * bindProfileToViews still reaches the button.
     */
    public final void initView() {
        com.gyf.immersionbar.ImmersionBar.setStatusBarView(this, vb.statusBarView);// 状态栏


        genderDialog = new DialogGenderView(this);
        headDialog = new DialogHeadView(this);

        //添加liveData观察者 只有可提交了才能点击
        canSubmit.observe(this, this::updateSubmitButton);
    }

    /**
     * Enabled state and text colour change together: white when the form can be submitted,
     * white_20 when it cannot.
     */
    private void updateSubmitButton(boolean canSubmit) {

        if (canSubmit) {
            vb.tvSubmit.setEnabled(true);
            vb.tvSubmit.setTextColor(getResources().getColor(R.color.white));
        } else {
            vb.tvSubmit.setEnabled(false);
            vb.tvSubmit.setTextColor(getResources().getColor(R.color.white_20));
        }
    }

    @Override
    public AuthorProfileView createPresenter() {
        return new AuthorInformationPresenter(this);
    }

    private void hideKeyboard(View v) {
        KeyboardUtils.hideSoftInput(this);
    }

    /**
     * Result of the pen-name dialog. It is written into the profile when one exists and shown in
     * the name row either way, then the submit state is rechecked.
     */
    private void applyAuthorName(String nameInput) {
        if (authorProfile != null) {
            authorProfile.setAuthorName(nameInput);
        }
        vb.tvNickName.setText(nameInput);
        checkCanSubmit();
    }

    private void showNameDialog(View v) {
        // An isUpdateName of 1 blocks the edit with a message. Any other value, or no profile,
        // opens the dialog prefilled with the current name, or with null when there is no profile.
        if (authorProfile != null && authorProfile.getIsUpdateName() == 1) {
            showMessage("You're no longer able to modify your pen name.");
            return;
        }
        ModifyInformationDialog nameDialog = ModifyInformationDialog.newInstance("name", authorProfile == null ? null : authorProfile.getAuthorName());
        nameDialog.setInformationListener(this::applyAuthorName);
        nameDialog.showSafely(getSupportFragmentManager());
    }

    private void applyEmail(String emailInput) {
        if (authorProfile != null) {
            authorProfile.setEmail(emailInput);
        }
        vb.tvEmail.setText(emailInput);
        checkCanSubmit();
    }

    private void showEmailDialog(View v) {
        ModifyInformationDialog emailDialog = ModifyInformationDialog.newInstance("email", authorProfile == null ? null : authorProfile.getEmail());
        emailDialog.setInformationListener(this::applyEmail);
        emailDialog.showSafely(getSupportFragmentManager());
    }

    /**
     * Gender codes written here are 1 for Male and 2 for Female, and 0 means unset, which
     * checkCanSubmit rejects and submitProfile leaves out. Cancel leaves the value unchanged but
     * still rechecks.
     */
    private void showGenderDialog(View v) {

        KeyboardUtils.hideSoftInput(this);

        genderDialog.setCallBack(new DialogGenderView.GenderInterface() {
            @Override
            public void clickMale() {

                if (authorProfile != null) {
                    authorProfile.setGender(1);
                }
                vb.tvGender.setText("Male");
                checkCanSubmit();
            }

            @Override
            public void clickFemale() {

                if (authorProfile != null) {
                    authorProfile.setGender(2);
                }
                vb.tvGender.setText("Female");
                checkCanSubmit();
            }


            @Override
            public void clickCancel() {
                checkCanSubmit();
            }
        }).show();
    }


    private void showHeadDialog(View v) {
        //添加头像
        headDialog.setCallBack(new DialogHeadView.HeadInterface() {
            @Override
            public void clickPhotograph() {
                openCamera3();
            }

            @Override
            public void clickPhotoAlbum() {
                openGallery3();
            }

            @Override
            public void clickCancel() {

            }
        }).show();
    }


    /**
     * Done or Next on the self-intro keyboard only hides the keyboard. Returning false leaves the
     * field's default handling of the action in place.
     */
    private boolean onDescriptionEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_ACTION_NEXT) {
            KeyboardUtils.hideSoftInput(this);
        }
        return false;
    }

    /**
     * Builds the update request from authorProfile, which must be non-null here; canSubmit stays
     * false without a profile. authorId and userId are always sent, while name, avatar, email and
     * a non-zero gender are added only when set. The description is trimmed, so an intro of only
     * spaces enables the button yet is left out of the request.
     */
    private void submitProfile(View v) {
        JsonObject requestParams = new JsonObject();
        requestParams.addProperty("authorId", authorProfile.getAuthorId());
        requestParams.addProperty("userId", authorProfile.getUserId());
        if (authorProfile.getAuthorName() != null && !authorProfile.getAuthorName().isEmpty()) {
            requestParams.addProperty("authorName", authorProfile.getAuthorName());
        }
        if (authorProfile.getAvatar() != null && !authorProfile.getAvatar().isEmpty()) {
            requestParams.addProperty("avatar", authorProfile.getAvatar());
        }
        if (vb.etSelfIntro.getText() != null && !vb.etSelfIntro.getText().toString().trim().isEmpty()) {
            requestParams.addProperty("desc", vb.etSelfIntro.getText().toString().trim());
        }
        if (authorProfile.getEmail() != null && !authorProfile.getEmail().isEmpty()) {
            requestParams.addProperty("email", authorProfile.getEmail());
        }
        if (authorProfile.getGender() != 0) {
            requestParams.addProperty("gender", authorProfile.getGender());
        }
        // The request is handed to the presenter as is; closing the screen happens later in
        // updateAuthorProfile, not here.
        mPresenter.onUploadSuccess(requestParams);
    }


    @Override
    public void initLayout() {
        // vb is null until this inflates and installs the binding.
        vb = ActivityAuthorInformationBinding.inflate(getLayoutInflater());
        setContentView(vb.getRoot());
    }

    @Override
    public void initViews() {
        vb.getRoot().setOnClickListener(this::hideKeyboard);

        // If the "data" extra is missing or does not parse to a profile, authorProfile stays null
        // and the progress indicator is hidden instead of binding views.
        String data = getIntent().getStringExtra("data");
        authorProfile = GsonUtils.fromJson(data, AuthorProfile.class);
        if (authorProfile == null) {
            mPresenter.hideProgress();
        } else {
            // Binding runs before the text watcher is attached, so filling the self-intro here
            // does not fire onTextChanged.
            bindProfileToViews();
        }

        initView();


        vb.clNickName.setOnClickListener(this::showNameDialog);
        vb.clEmail.setOnClickListener(this::showEmailDialog);
        vb.clGender.setOnClickListener(this::showGenderDialog);
        vb.clHead.setOnClickListener(this::showHeadDialog);
        vb.etSelfIntro.setImeOptions(EditorInfo.IME_ACTION_DONE);
        // The plain text class without the multi-line flag makes the keyboard offer the Done
        // action instead of a newline key.
        vb.etSelfIntro.setRawInputType(InputType.TYPE_CLASS_TEXT);
        vb.etSelfIntro.setOnEditorActionListener(this::onDescriptionEditorAction);
        vb.etSelfIntro.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The counter shows the raw length over 200: for example, "hello" gives 5/200. The
                // hint is visible only while the field is empty.
                if (vb.etSelfIntro.getText() != null && !vb.etSelfIntro.getText().toString().isEmpty()) {
                    vb.tvHintSelfIntro.setVisibility(View.GONE);
                    vb.tvNum.setText(vb.etSelfIntro.getText().toString().length() + "/200");
                } else {
                    vb.tvHintSelfIntro.setVisibility(View.VISIBLE);
                    vb.tvNum.setText("0/200");
                }
                checkCanSubmit();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        vb.tvSubmit.setOnClickListener(this::submitProfile);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();

        // The gender dialog is dismissed if it is still showing, so its window is not left on a
        // destroyed activity.
        if (genderDialog != null && genderDialog.isShowing()) {
            genderDialog.dismiss();
            genderDialog = null;
        }
    }

    @Override
    public void setAuthorProfile(AuthorProfile authorProfile) {
        // Replaces the profile as a whole and redraws every field from it, which also recomputes
        // the submit flag.
        this.authorProfile = authorProfile;
        bindProfileToViews();
    }

    @Override
    public void setModifyImage(String avatar) {
        // Closes the loading dialog opened in uploadAvatar's onStart, stores the new avatar on the
        // profile so submitProfile sends it, and displays it.
        DialogTopUpView.getInstance().hideLoadingDialog();
        if (authorProfile != null) {
            authorProfile.setAvatar(avatar);
        }
        ImageLoader.load(this, vb.ivAvatar, avatar);
    }

    @Override
    public void updateAuthorProfile() {
        finish();
    }


    /**
     * Copies the profile into the views. Gender codes other than 1 and 2 leave the gender text as
     * it was. An empty email shows its hint in place of the email text, while an empty name only
     * shows the hint and leaves the name text as it was.
     */
    public final void bindProfileToViews() {
        if (authorProfile == null) {
            return;
        }

        switch (authorProfile.getGender()) {
            case 1:
                vb.tvGender.setText("Male");
                break;

            case 2:
                vb.tvGender.setText("Female");
                break;
        }

        if (authorProfile.getEmail() == null || authorProfile.getEmail().isEmpty()) {
            vb.tvHintEmail.setVisibility(View.VISIBLE);
            vb.tvEmail.setVisibility(View.GONE);
        } else {
            vb.tvHintEmail.setVisibility(View.GONE);
            vb.tvEmail.setVisibility(View.VISIBLE);
            vb.tvEmail.setText(authorProfile.getEmail());
        }

        if (authorProfile.getAuthorName() == null || authorProfile.getAuthorName().isEmpty()) {
            vb.tvHintNickName.setVisibility(View.VISIBLE);
        } else {
            vb.tvHintNickName.setVisibility(View.GONE);
            vb.tvNickName.setText(authorProfile.getAuthorName());
        }

        if (authorProfile.getDesc() == null || authorProfile.getDesc().isEmpty()) {
            vb.tvHintSelfIntro.setVisibility(View.VISIBLE);
        } else {
            vb.tvHintSelfIntro.setVisibility(View.GONE);
            vb.etSelfIntro.setText(authorProfile.getDesc());
            // The counter is set by hand because on the first bind the text watcher is not
            // attached yet.
            vb.tvNum.setText(vb.etSelfIntro.getText().toString().length() + "/200");
        }

        if (authorProfile.getAvatar() != null && !authorProfile.getAvatar().isEmpty()) {
            ImageLoader.load(this, vb.ivAvatar, authorProfile.getAvatar());
        }
        checkCanSubmit();
    }

    /**
     * Submission needs a profile, a non-empty name, a gender other than 0, a non-empty email and
     * non-empty self-intro text, checked in that order; the first missing item sets false and
     * stops. The avatar is not required, and the intro is checked untrimmed, so a single space
     * counts.
     */
    public final void checkCanSubmit() {

        if (authorProfile == null) {
            canSubmit.setValue(false);
            return;
        }

        if (authorProfile.getAuthorName() == null || authorProfile.getAuthorName().isEmpty()) {
            canSubmit.setValue(false);
            return;
        }

        if (authorProfile.getGender() == 0) {
            canSubmit.setValue(false);
            return;
        }

        if (authorProfile.getEmail() == null || authorProfile.getEmail().isEmpty()) {
            canSubmit.setValue(false);
            return;
        }

        if (vb.etSelfIntro.getText() == null || vb.etSelfIntro.getText().toString().isEmpty()) {
            canSubmit.setValue(false);
            return;
        }

        canSubmit.setValue(true);
    }


    //相机拍照
    public final void openCamera3() {
        // Checks that some app can handle an image capture intent before opening the camera; if
        // none can, a toast is shown instead.
        if (new Intent(MediaStore.ACTION_IMAGE_CAPTURE).resolveActivity(getPackageManager()) != null) {
            // The crop is forced to a 1:1 square with zoom allowed and rotation off, and single
            // direct return hands the shot back without a confirm step.
            PictureSelector.create(this)
                    .openCamera(PictureMimeType.ofImage())
                    .imageEngine(GlideImageEngine.getInstance())
                    .isSingleDirectReturn(true)
                    .isEnableCrop(true)
                    .withAspectRatio(1, 1)
                    .freeStyleCropMode(0)
                    .rotateEnabled(false)
                    .scaleEnabled(true)// 裁剪是否可放大缩小图片，true or false
                    .forResult(new OnResultCallbackListener<LocalMedia>() {

                        @Override
                        public void onResult(List<LocalMedia> result) {
                            // Only the first result is used, and its cropped file path is taken
                            // because cropping is enabled.
                            LocalMedia localMedia = result.get(0);
                            String path = localMedia.getCutPath();
                            uploadAvatar(path);
                        }

                        @Override
                        public void onCancel() {
                        }
                    });
        } else {
            ToastUtils.show("No access to the camera");
        }
    }

    //从相册选择
    public final void openGallery3() {
        // Uses the same square crop as the camera path, in single-selection mode with the camera
        // tile inside the gallery turned off.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(GlideImageEngine.getInstance())
                .selectionMode(PictureConfig.SINGLE)
                .isSingleDirectReturn(true)
                .isEnableCrop(true)// 是否裁剪
                .withAspectRatio(1, 1)
                .freeStyleCropMode(0)
                .rotateEnabled(false)
                .scaleEnabled(true)// 裁剪是否可放大缩小图片，true or false
                .isCamera(false)
                .forResult(new OnResultCallbackListener<LocalMedia>() {

                    @Override
                    public void onResult(List<LocalMedia> result) {
                        // 图片选择结果回调
                        LocalMedia localMedia = result.get(0);
                        String path = localMedia.getCutPath();
                        uploadAvatar(path);
                    }

                    @Override
                    public void onCancel() {
                    }
                });
    }

    /**
     * Compresses the picked image with Luban before upload. ignoreBy(100) skips files under 100
     * KB, and the filter keeps empty paths and GIFs out of compression. The one-element array lets
     * the anonymous listener store the resulting file.
     */
    public final void uploadAvatar(String path) {
        final File[] file = new File[1];
        top.zibin.luban.Luban.Builder builder = top.zibin.luban.Luban.with(this);
        builder.load(path);
        builder.ignoreBy(100);
        builder.filter(source -> !TextUtils.isEmpty(source) && !source.toLowerCase().endsWith(".gif"));
        //设置回调
        builder.setCompressListener(new OnCompressListener() {
            @Override
            public void onStart() {
                // This loading dialog closes in setModifyImage after the upload, or in onError if
                // compression fails.
                DialogTopUpView.getInstance().showLoadingDialog("Uploading");
            }

            @Override
            public void onSuccess(File mFile) {
                file[0] = mFile;
                BitmapFactory.Options option = new BitmapFactory.Options();
                // Bounds-only decoding reads the image size without loading pixels.
                option.inJustDecodeBounds = true;
                BitmapFactory.decodeFile(file[0].getAbsolutePath(), option);
                //这里上传你的图片
                mPresenter.uploadAvatar(file[0]);
            }

            @Override
            public void onError(Throwable e) {
                DialogTopUpView.getInstance().hideLoadingDialog();
            }
        });
        builder.launch();
    }


    @Override
    public EmptyErrorView getErrorView() {
        return ErrorViewHelper.findErrorView(this);
    }

    @Override
    public void hideEmptyErrorView() {
        ErrorViewHelper.hideErrorView(this);
    }

    /**
     * These view-state callbacks delegate to ErrorViewHelper: hideLoadingDialog removes the error
     * view and showLoadingDialog shows the no-network view.
     */
    @Override
    public void hideLoadingDialog() {
        ErrorViewHelper.removeErrorView(this);
    }

    @Override
    public void showEmptyErrorView(String title, String message) {
        ErrorViewHelper.showErrorView(this, title, message);
    }

    @Override
    public void showLoadingDialog() {
        ErrorViewHelper.showNoNetworkView(this);
    }

    @Override
    public void showMessage(int code) {
        ErrorViewHelper.showErrorCode(this, code);
    }

    @Override
    public void showMessage(String message) {
        ErrorViewHelper.showErrorToast(this, message);
    }

    @Override
    public void showMessage(String message, int code) {
        ErrorViewHelper.showErrorUnlessIgnored(this, message, code);
    }
}
