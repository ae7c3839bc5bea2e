/*
 * Edits a user profile. The presenter's getProfile fills the avatar, ID, nickname, gender,
 * birthday and email through setProfile. The user changes them through dialogs, a date picker and
 * text fields, and submitProfile sends the collected values with updateProfile. A new avatar is
 * picked or taken with the camera, cropped square, compressed with Luban and passed to
 * uploadAvatar; the URL that comes back in setModifyImage replaces avatarUrl, which the next
 * submit sends. The fields gender, avatarUrl, birthDateText and emailRegistered carry state
 * between the presenter callbacks and the submit, and initViews must run before any click because
 * it creates the dialogs and the picker that onClick uses.
 */
package com.teltavik.manga.page.mine;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.teltavik.common.utils.ToastUtils;
import com.teltavik.manga.R;
import com.teltavik.manga.base.mvp.BaseMvpActivity;
import com.teltavik.manga.base.picker.builder.TimePickerBuilder;
import com.teltavik.manga.base.picker.utils.DateFormatUtils;
import com.teltavik.manga.base.picker.view.TimePickerView;
import app.common.DeviceUtils;
import app.common.GlideImageEngine;
import app.image.ImageLoader;
import app.common.LogUtils;
import app.common.SoftKeyboardFixer;
import com.teltavik.manga.base.widgets.DialogGenderView;
import com.teltavik.manga.base.widgets.DialogHeadView;
import com.teltavik.manga.base.widgets.DialogTopUpView;
import com.teltavik.manga.base.widgets.EmptyErrorView;
import com.teltavik.manga.page.mine.bean.ProfileBean;
import com.teltavik.manga.page.mine.contract.IProfilePresenter;
import com.teltavik.manga.page.mine.contract.IProfileView;
import com.teltavik.manga.page.mine.mvp.ProfilePresenter;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Objects;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

@SuppressLint("NonConstantResourceId")
public class ProfileActivity extends BaseMvpActivity<IProfilePresenter> implements IProfileView {

    @BindView(R.id.ivHead)
    public AppCompatImageView ivHead;
    @BindView(R.id.tvId)
    public AppCompatTextView tvId;
    @BindView(R.id.etNickName)
    public AppCompatEditText etNickName;
    @BindView(R.id.tvHintNickName)
    public AppCompatTextView tvHintNickName;
    @BindView(R.id.tvGender)
    public AppCompatTextView tvGender;
    @BindView(R.id.tvBirthday)
    public AppCompatTextView tvBirthday;
    @BindView(R.id.scScrollView)
    public ScrollView scScrollView;
    @BindView(R.id.etEmail)
    public AppCompatEditText etEmail;
    @BindView(R.id.tvHintEmail)
    public AppCompatTextView tvHintEmail;
    @BindView(R.id.tvEmailAddress)
    public AppCompatTextView tvEmailAddress;

    /**
     * Created in initViews; onDestroy dismisses them and clears them.
     */
    public DialogHeadView headDialog;
    public DialogGenderView genderDialog;
    public TimePickerView birthdayPicker;

    // 保存用户确认后的具体日期 yyyy-MM-dd
    public String birthDateText;
    // 界面中展示的样式
    public String birthdayDisplay;

    /**
     * Holds 1 for male and 2 for female, written by the gender dialog and by setProfile; it stays
     * 0 until one of them sets it.
     */
    public int gender;
    /**
     * Empty until setProfile or setModifyImage fills it, and sent as it is with each submit.
     */
    public String avatarUrl = "";
    /**
     * When true, submitProfile skips the email format check.
     */
    public boolean emailRegistered;

    /**
     * Shows the nickname hint label only while the field is empty.
     */
    public final TextWatcher nickNameWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            // No implementation needed
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            tvHintNickName.setVisibility(TextUtils.isEmpty(s) ? View.VISIBLE : View.GONE);
        }

        @Override
        public void afterTextChanged(Editable s) {
            // No implementation needed
        }
    };

    /**
     * Applies the same rule to the email hint label.
     */
    public final TextWatcher emailWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            // No implementation needed
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            tvHintEmail.setVisibility(TextUtils.isEmpty(s) ? View.VISIBLE : View.GONE);
        }

        @Override
        public void afterTextChanged(Editable s) {
            // No implementation needed
        }
    };

    // 时间选择器回调
    private void onBirthdaySelected(Date date, View v) {
        // Formatted with the default locale and time zone; once set, it is what submitProfile
        // sends.
        birthDateText = new SimpleDateFormat("yyyy-MM-dd").format(date);
        LogUtils.log("onTimeSelect::" + birthDateText);
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);

        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH) + 1;  // Calendar 月份从 0 开始
        int day = calendar.get(Calendar.DAY_OF_MONTH);

        // 生成新的 UI 显示格式
        birthdayDisplay = DateFormatUtils.getMonthName(month);
        // Example: 7 March 1990 gives month 3, so the label reads 7, then the name getMonthName(3)
        // returns, then 1990, separated by commas; only the label uses this form.
        birthdayDisplay = day + ", " + birthdayDisplay + ", " + year;
        tvBirthday.setText(birthdayDisplay);
        LogUtils.log("onTimeSelect year::" + year + ", month::" + month + ", day::" + day);
        LogUtils.log("onTimeSelect birthday::" + birthdayDisplay);
    }

    @Override
    public void initLayout() {
        setContentView(R.layout.activity_profile);
    }

    @Override
    public IProfilePresenter createPresenter() {
        return new ProfilePresenter(this);
    }

    @Override
    public EmptyErrorView getErrorView() {
        // Returns no error view for this screen, and each call also closes the shared loading
        // dialog.
        DialogTopUpView.getInstance().hideLoadingDialog();
        return null;
    }

    @Override
    public void initViews() {
        super.initViews();
        etNickName.addTextChangedListener(nickNameWatcher);
        etEmail.addTextChangedListener(emailWatcher);

        headDialog = new DialogHeadView(ProfileActivity.this);
        genderDialog = new DialogGenderView(ProfileActivity.this);

        // 时间选择器
        initBirthdayPicker();

        // H5 打开 Profile 编辑(自动弹出键盘)
        handleH5Entry();

        // Requested last, after the dialogs and the picker exist, and posted so that it starts after
        // the presenter's onCreate hook, which clears the presenter's requests.
        etEmail.post(mPresenter::getProfile);
    }

    public final void handleH5Entry() {
        // Only an extra equal to 1 opens the keyboard; a missing extra reads as 0.
        int intExtra = getIntent().getIntExtra("H5_TO_PROFILE", 0);
        if (intExtra == 1) {
            // Posted on etEmail with a 500 ms delay, so it runs on the UI thread after the view is
            // attached.
            etEmail.postDelayed(this::showSoftKeyboard, 500);
        }
    }

    private void showSoftKeyboard() {
        // Focus must come first because showSoftInput acts on the focused view.
        etEmail.requestFocus();
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(etEmail, 0);
        }
    }

    // 初始化生日选择器
    public final void initBirthdayPicker() {
        // 构建日期范围：1900 到 当前日期（系统时间上限）
        Calendar startDate = Calendar.getInstance();
        // Month is 0-based, so this is 1 January 1900; only the date fields change, and the time
        // of day stays the current one.
        startDate.set(1900, 0, 1);

        Calendar endDate = Calendar.getInstance();
        // Sets the date fields to today's values, so the selectable range ends on today.
        endDate.set(endDate.get(Calendar.YEAR), endDate.get(Calendar.MONTH), endDate.get(Calendar.DATE));

        Calendar selectedDate = Calendar.getInstance();
        // Month 0 is January.
        selectedDate.set(1995, 0, 1); // 默认显示出生年1995年1月1日

        // 构建选择器
        TimePickerBuilder builder = new TimePickerBuilder(ProfileActivity.this, (date, v) -> onBirthdaySelected(date, v));
        // 只显示年月日
        builder.setType(new boolean[]{true, true, true, false, false, false});
        builder.setCancelText("Cancel");
        builder.setSubmitText("Done");
        builder.setContentTextSize(14);
        builder.setGravity(Gravity.CENTER);
        builder.setDividerColor(ContextCompat.getColor(this, R.color.white_10));
        builder.setTextColorCenter(ContextCompat.getColor(this, R.color.white));
        builder.setTextColorOut(ContextCompat.getColor(this, R.color.white_50));
        builder.setSubmitColor(ContextCompat.getColor(this, R.color.tab_text_select_color));
        builder.setTitleBgColor(ContextCompat.getColor(this, R.color.common_dialog));
        builder.setBgColor(ContextCompat.getColor(this, R.color.common_dialog));
        builder.setLineSpacingMultiplier(2.3f);
        builder.setRangeDate(startDate, endDate);
        builder.setDate(selectedDate);
        builder.setOutSideCancelable(true);
        builder.setLabel("", "", "", "", "", "");
        builder.isDialog(true);
        // Built once here and reused by every click on tvBirthday.
        birthdayPicker = builder.build();

        // 设置弹窗底部可见
        Dialog topupDialog = birthdayPicker.getDialog();
        if (topupDialog != null) {
            // Full width and natural height, pinned to the bottom of the dialog's frame with no
            // side margins.
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
            params.leftMargin = 0;
            params.rightMargin = 0;
            birthdayPicker.getDialogContainerLayout().setLayoutParams(params);

            Window dialogWindow = topupDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);
                dialogWindow.setGravity(Gravity.BOTTOM);
                // Dims the activity behind the picker to 30 percent.
                dialogWindow.setDimAmount(0.3f);
            }
        }
    }

    @OnClick
    public void onClick(View view) {
        // Dispatches on the clicked view's id; any other id falls to default and does nothing.
        switch (view.getId()) {
            case R.id.clHead:
                // A fresh callback replaces the previous one on every click before the dialog is
                // shown.
                headDialog.setCallBack(new DialogHeadView.HeadInterface() {
                    @Override
                    public void clickPhotograph() {
                        // 拍照
                        openCamera2();
                    }

                    @Override
                    public void clickPhotoAlbum() {
                        // 相册
                        openGallery2();
                    }

                    @Override
                    public void clickCancel() {
                        // 取消
                    }
                }).show();
                break;
            case R.id.tvGender:
                genderDialog.setCallBack(new DialogGenderView.GenderInterface() {
                    @Override
                    @SuppressLint("SetTextI18n")
                    public void clickMale() {
                        // Uses the same codes that setProfile reads back: 1 is male and 2 is
                        // female.
                        gender = 1;
                        // 男
                        tvGender.setText("Male");
                    }

                    @Override
                    @SuppressLint("SetTextI18n")
                    public void clickFemale() {
                        gender = 2;
                        //  女
                        tvGender.setText("Female");
                    }

                    @Override
                    public void clickCancel() {
                        // 取消
                    }
                }).show();
                break;
            case R.id.tvBirthday:
                // Opens the picker built in initBirthdayPicker; its Done button ends in
                // onBirthdaySelected.
                birthdayPicker.show();
                break;
            case R.id.tvSave:
                submitProfile();
                break;
            default:
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 相册回调
        if (RESULT_OK == resultCode) {
            // Request 101 returns a list under the EasyPhotos key. The loop keeps the path of the
            // last photo, so with a single photo it is that photo's path.
            if (requestCode == 101) {
                ArrayList<Photo> resultPhotos = data.getParcelableArrayListExtra("keyOfEasyPhotosResult");
                String fullPath = null;
                for (int i = 0; i < resultPhotos.size(); i++) {
                    fullPath = resultPhotos.get(i).path;
                }
                // Shown before compression starts; it is hidden on a compression error or when
                // setModifyImage receives the upload result.
                DialogTopUpView.getInstance().showLoadingDialog("Uploading");
                compressAndUpload(fullPath);
            }
        }
    }

    // 相册
    public final void openGallery2() {
        // Selects a single image and returns it directly after a square 1:1 crop, with rotation
        // off and zoom on; the camera tile inside the gallery is off.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(GlideImageEngine.getInstance())
                .selectionMode(PictureConfig.SINGLE)
                .isSingleDirectReturn(true)
                .isEnableCrop(true)
                .withAspectRatio(1, 1)
                .freeStyleCropMode(0)
                .rotateEnabled(false)
                .scaleEnabled(true)
                .isCamera(false)
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(List<LocalMedia> result) {
                        // getCutPath is the cropped file's path, and that file is what gets
                        // compressed.
                        LocalMedia media = result.get(0);
                        String path = media.getCutPath();
                        DialogTopUpView.getInstance().showLoadingDialog("Uploading");
                        // 压缩并上传图片
                        compressAndUpload(path);
                    }

                    @Override
                    public void onCancel() {
                        // 取消
                    }
                });
    }

    // 拍照
    public final void openCamera2() {
        // The capture intent is used only to check for an app that handles it; the photo itself is
        // taken through PictureSelector.
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (takePictureIntent.resolveActivity(getPackageManager()) != null) {
            PictureSelector.create(this)
                    .openCamera(PictureMimeType.ofImage())
                    .imageEngine(GlideImageEngine.getInstance())
                    .isSingleDirectReturn(true)
                    .isEnableCrop(true)
                    .withAspectRatio(1, 1)
                    .freeStyleCropMode(0)
                    .rotateEnabled(false)
                    .scaleEnabled(true)
                    .forResult(new OnResultCallbackListener<LocalMedia>() {
                        @Override
                        public void onResult(List<LocalMedia> result) {
                            LocalMedia media = result.get(0);
                            String path = media.getCutPath();
                            DialogTopUpView.getInstance().showLoadingDialog("Uploading");
                            // 压缩并上传图片
                            compressAndUpload(path);
                        }

                        @Override
                        public void onCancel() {
                            // 取消
                        }
                    });
        } else {
            // Shown when no app can handle image capture.
            ToastUtils.show("No access to the camera");
        }
    }

    // 压缩并上传图片
    public final void compressAndUpload(String path) {
        // A one-slot array, so the anonymous listener can store its result in a local variable.
        File[] uriPath = new File[1];
        Luban.Builder compressor = Luban.with(this);
        compressor.load(path);
        // Luban leaves files under 100 KB uncompressed.
        compressor.ignoreBy(100);
        // Empty paths and .gif files are excluded from compression.
        compressor.filter(p -> (!TextUtils.isEmpty(p) && !p.toLowerCase().endsWith(".gif")));
        compressor.setCompressListener(new OnCompressListener() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(File compressedFiles) {
                uriPath[0] = compressedFiles;

                BitmapFactory.Options options = new BitmapFactory.Options();
                // Reads only the image size into options; no bitmap is allocated.
                options.inJustDecodeBounds = true;
                BitmapFactory.decodeFile(uriPath[0].getAbsolutePath(), options);

                // The presenter's reply arrives in setModifyImage, which hides the loading dialog.
                mPresenter.uploadAvatar(uriPath[0]);
            }

            @Override
            public void onError(Throwable e) {
                // No upload starts after a compression error, so the loading dialog is closed
                // here.
                DialogTopUpView.getInstance().hideLoadingDialog();
            }
        });
        // Runs the compression, which then ends in exactly one of onSuccess or onError.
        compressor.launch();
    }

    // 提交个人信息
    public final void submitProfile() {
        // requireNonNull throws if the EditText has no Editable. Both values are trimmed, so input
        // made only of spaces counts as empty.
        String name = Objects.requireNonNull(etNickName.getText()).toString().trim();
        String email = Objects.requireNonNull(etEmail.getText()).toString().trim();
        // After a pick the yyyy-MM-dd value is submitted. Otherwise the label text is submitted,
        // and after setProfile it holds the server's string.
        String birthday = TextUtils.isEmpty(birthDateText) ? tvBirthday.getText().toString().trim() : birthDateText;
        // An empty nickname stops the submit with a toast, and nothing is sent.
        if (TextUtils.isEmpty(name)) {
            ToastUtils.show(getString(R.string.write_your_email_name));
            return;
        }
        // The email format is checked only while the account has no registered email, based on the
        // flag set in setProfile.
        if (!emailRegistered && !DeviceUtils.isValidEmail(email)) {
            ToastUtils.show(getString(R.string.app_email_is_incorrect));
            return;
        }
        // If the update succeeds, setUpdate closes the screen.
        mPresenter.updateProfile(this, avatarUrl, name, gender, birthday, email);
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void setProfile(ProfileBean result) {
        // A null result leaves every field as it was.
        if (result != null) {
            // 结果
            avatarUrl = result.getAvatar();
            ImageLoader.load(this, ivHead, result.getAvatar());
            tvId.setText("ID: " + result.getUserId());
            etNickName.setText(TextUtils.isEmpty(result.getNickname()) ? "" : result.getNickname());
            // 性别回显
            if (result.getGender() == 1) {
                // 男
                tvGender.setText("Male");
            } else if (result.getGender() == 2) {
                // 女
                tvGender.setText("Female");
            }
            // Stored even when it is neither 1 nor 2; in that case the gender label keeps its old
            // text.
            gender = result.getGender();
            // 生日回显
            tvBirthday.setText(TextUtils.isEmpty(result.getBirthday()) ? "" : result.getBirthday());
            // 邮箱回显
            etEmail.setText(TextUtils.isEmpty(result.getEmail()) ? "" : result.getEmail());
            // Decides whether submitProfile checks the email format.
            emailRegistered = result.isEmailRegister();
        }
    }

    @Override
    public void setModifyImage(String result) {
        // Ends the upload started by compressAndUpload; the returned URL becomes the avatar that
        // the next submit sends.
        DialogTopUpView.getInstance().hideLoadingDialog();
        // 更换头像成功
        avatarUrl = result;
        ImageLoader.load(this, ivHead, result);
    }

    /**
     * Called after updateProfile succeeds; closing the screen is its only action.
     */
    @Override
    public void setUpdate() {
        // 更新资料成功
        this.finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SoftKeyboardFixer.attach(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Each dialog is dismissed only if it is showing, and only then set to null.
        if (null != headDialog && headDialog.isShowing()) {
            headDialog.dismiss();
            headDialog = null;
        }
        if (null != genderDialog && genderDialog.isShowing()) {
            genderDialog.dismiss();
            genderDialog = null;
        }
    }
}
