/*
 * Collects an author's avatar, pen name, gender, email and self-introduction, and sends them to
 * the presenter to register a new author or update an existing one. initViews builds the dialogs
 * and the intro watcher, then initInputMode reads the "is_become_author" extra and picks the mode.
 * In register mode the fields are editable and text watchers enable the submit button. In update
 * mode the profile is loaded, and the pen-name and email fields open dialogs instead of taking
 * input. An avatar goes from the picker (request 101) to Luban compression to presenter upload,
 * and returns through setModifyImage as the URL that submitForm sends.
 */
package com.teltavik.manga.page.author.view.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.OnClick;

import app.common.Navigator;
import app.image.ImageLoader;
import app.common.SoftKeyboardFixer;
import app.common.DeviceUtils;
import app.image.ImageLoader;
import com.teltavik.manga.page.author.contract.AuthorInformationPresenterContract;
import com.teltavik.manga.page.author.contract.AuthorInformationViewContract;
import com.teltavik.common.utils.ToastUtils;

import androidx.core.content.ContextCompat;

import com.huantansheng.easyphotos.Builder.AlbumBuilder;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.teltavik.manga.R;
import com.teltavik.manga.base.mvp.BaseMvpActivity;
import com.teltavik.manga.base.widgets.DialogAuthorEmailView;
import com.teltavik.manga.base.widgets.DialogAuthorPenNameTipView;
import com.teltavik.manga.base.widgets.DialogAuthorSubmitView;
import com.teltavik.manga.base.widgets.DialogGenderView;
import com.teltavik.manga.base.widgets.DialogHeadView;
import com.teltavik.manga.base.widgets.DialogTopUpView;
import com.teltavik.manga.page.newauthor.bean.AuthorProfile;
import com.teltavik.manga.page.author.presenter.AuthorInformationPresenter;

import java.io.File;
import java.util.ArrayList;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

@SuppressLint("NonConstantResourceId")
public class AuthorInformationActivity extends BaseMvpActivity<AuthorInformationPresenterContract> implements AuthorInformationViewContract {

    @BindView(R.id.scScrollView)
    ScrollView scScrollView;
    @BindView(R.id.ivHead)
    AppCompatImageView ivHead;
    @BindView(R.id.etNickName)
    AppCompatEditText etNickName;
    @BindView(R.id.tvHintNickName)
    AppCompatTextView tvHintNickName;
    @BindView(R.id.tvPenNameTip)
    AppCompatTextView tvPenNameTip;
    @BindView(R.id.tvGender)
    AppCompatTextView tvGender;
    @BindView(R.id.etEmail)
    AppCompatEditText etEmail;
    @BindView(R.id.tvHintEmail)
    AppCompatTextView tvHintEmail;
    @BindView(R.id.etSelfIntro)
    AppCompatEditText etSelfIntro;
    @BindView(R.id.tvNum)
    AppCompatTextView tvNum;
    @BindView(R.id.tvHintSelfIntro)
    AppCompatTextView tvHintSelfIntro;
    @BindView(R.id.tvSubmit)
    AppCompatTextView tvSubmit;

    /**
     * Created once in initView and reused on every click; onDestroy dismisses any that are still
     * showing.
     */
    private DialogHeadView headDialog;
    private DialogGenderView genderDialog;
    private DialogAuthorSubmitView submitDialog;
    private DialogAuthorPenNameTipView penNameTipDialog;
    private DialogAuthorEmailView emailDialog;

    private int introSelectionStart;
    private int introSelectionEnd;
    /**
     * Latest intro text from onTextChanged, read in afterTextChanged to fill the length counter.
     */
    private CharSequence introText;
    private AuthorProfile authorProfile;
    /**
     * Sent unchanged by submitForm; replaced by an uploaded image URL or by the loaded profile's
     * avatar.
     */
    private String avatarUrl = "";
    /**
     * Gender code: 0 until chosen, 1 for male, 2 for female; submitForm sends 0 if nothing was
     * picked.
     */
    private int gender;
    /**
     * Set from the launching intent in initInputMode; true selects the update path (profile load,
     * updateAuthor), false the register path.
     */
    private boolean isBecomeAuthor;
    /**
     * Kept by the nickname and email watchers; the submit button is enabled only while both are
     * true.
     */
    private boolean isNickNameValid;
    private boolean isEmailValid;

    @Override
    public AuthorInformationPresenterContract createPresenter() {
        return new AuthorInformationPresenter(this);
    }

    /**
     * Must run before initInputMode, whose click listeners show the dialogs built here.
     */
    public final void initView() {
        scScrollView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        headDialog = new DialogHeadView(this);
        genderDialog = new DialogGenderView(this);
        submitDialog = new DialogAuthorSubmitView(this);
        penNameTipDialog = new DialogAuthorPenNameTipView(this);
        emailDialog = new DialogAuthorEmailView(this);
        etSelfIntro.addTextChangedListener(selfIntroWatcher);
    }

    @OnClick({R.id.clHead})
    public void onHeadClick(View view) {
        // The callback is replaced on each click, so the dialog always reports to this activity's
        // current state.
        headDialog.setCallBack(new DialogHeadView.HeadInterface() {
            @Override
            public void clickPhotograph() {
                AlbumBuilder albumBuilder = com.huantansheng.easyphotos.EasyPhotos.createCamera(AuthorInformationActivity.this);
                albumBuilder.setFileProviderAuthority(getPackageName() + ".fileprovider");
                // Camera and album share request code 101, so onActivityResult handles both
                // results the same way.
                albumBuilder.start(101);
            }

            @Override
            public void clickPhotoAlbum() {
                AlbumBuilder albumBuilder = com.huantansheng.easyphotos.EasyPhotos.createAlbum(AuthorInformationActivity.this,false,ImageLoader.getInstance());
                albumBuilder.setPuzzleMenu(false);
                albumBuilder.setCleanMenu(false);
                albumBuilder.start(101);
            }

            @Override
            public void clickCancel() {

            }
        }).show();
    }

    @SuppressLint("SetTextI18n")
    @OnClick({R.id.tvGender})
    public void onGenderClick(View view) {
        genderDialog.setCallBack(new DialogGenderView.GenderInterface() {
            @Override
            public void clickMale() {
                gender = 1;
                tvGender.setText("Male");
            }

            @Override
            public void clickFemale() {
                gender = 2;
                tvGender.setText("Female");
            }

            @Override
            public void clickCancel() {

            }
        }).show();
    }

    @OnClick({R.id.tvSubmit})
    public void onSubmitClick(View view) {
        submitForm();
    }

    /**
     * click submit button
     * */
    public final void submitForm() {
        // update if the mode is editing; otherwise register
        String nickName = etNickName.getText().toString().trim();
        String email = etEmail.getText().toString().trim();
        String desc = etSelfIntro.getText().toString().trim();
        // Checks run in order and the first failure shows a toast and stops; the email format is
        // checked only here, not while typing.
        if (TextUtils.isEmpty(nickName)) {
            ToastUtils.show(getString(R.string.write_your_email_name));
            return;
        }
        if (!DeviceUtils.isValidEmail(email)) {
            ToastUtils.show(getString(R.string.app_email_is_incorrect));
            return;
        }
        // The update path needs authorProfile to be set already by setAuthorProfile, or
        // getAuthorId is called on null.
        if (!isBecomeAuthor) {
            mPresenter.registerAuthor(avatarUrl, nickName, gender, email, desc);
        } else {
            mPresenter.updateAuthor(authorProfile.getAuthorId(), avatarUrl, nickName, gender, email, desc);
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed picks are ignored, and no loading dialog is shown for them.
        if (RESULT_OK == resultCode) {
            if (requestCode == 101) {
                ArrayList<Photo> photos = data.getParcelableArrayListExtra("keyOfEasyPhotosResult");
                String photoPath = null;
                // The loop keeps only the last photo's path, so with several results only the last
                // one is uploaded.
                for (int i = 0; i < photos.size(); i++) {
                    photoPath = photos.get(i).path;
                }
                // Hidden again by setModifyImage after a successful upload or by onError when
                // compression fails.
                DialogTopUpView.getInstance().showLoadingDialog("Uploading");
                selectAndUploadPhoto(photoPath);
            }
        }
    }

    /**
     * Compresses the picked image, then hands the result to the presenter for upload.
     */
    public final void selectAndUploadPhoto(String localPath) {
        // A one-element array lets the anonymous listener store the file, because Java lambdas and
        // inner classes can capture only effectively final locals.
        final File[] selectedFile = new File[1];
        Luban.Builder compressBuilder = Luban.with(this);
        // The path to the source file to be compressed.
        compressBuilder.load(localPath);
        // Luban leaves files under 100 KB uncompressed.
        compressBuilder.ignoreBy(100);
        // Paths that fail this test (empty, or ending in .gif in any letter case) are not
        // compressed.
        compressBuilder.filter(path -> !TextUtils.isEmpty(path) && !path.toLowerCase().endsWith(".gif"));
        //Listener caller
        compressBuilder.setCompressListener(new OnCompressListener() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(File compressFile) {
                selectedFile[0] = compressFile;
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inJustDecodeBounds = true;
                BitmapFactory.decodeFile(selectedFile[0].getAbsolutePath(), options);
                // The presenter uploads the file and reports the resulting URL through
                // setModifyImage.
                mPresenter.uploadAvatar(selectedFile[0]);
            }

            @Override
            public void onError(Throwable e) {
                // Capture compression exceptions.
                DialogTopUpView.getInstance().hideLoadingDialog();
            }
        });
        // Compression runs asynchronously, and the listener above receives the outcome later.
        compressBuilder.launch();
    }

    @Override
    public void setAuthorRegister() {
        // After a successful registration, the submit dialog's callback opens the writing screen.
        submitDialog.setCallBack(() -> gotoAuthorWriting()).show();
    }

    @Override
    public void setAuthorUpdate() {
        finish();
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void setAuthorProfile(AuthorProfile authorProfile) {
        // A null profile leaves every field and the saved state unchanged.
        if (authorProfile != null) {
            this.authorProfile = authorProfile;
            // image
            ImageLoader.load(this, ivHead, authorProfile.getAvatar());
            // nick name
            etNickName.setText(TextUtils.isEmpty(authorProfile.getAuthorRealName()) ?
                    "" : authorProfile.getAuthorRealName());
            // This local shadows the field; the field itself is updated further down.
            int gender = authorProfile.getGender();
            if (gender == 1) {
                tvGender.setText("Male");
            } else if (authorProfile.getGender() == 2) {
                tvGender.setText("Female");
            }

            // Submit stays enabled only while the recorded email-change count is 3 or less.
            tvSubmit.setEnabled(this.authorProfile.getEmailUpdateTimes() <= 3);
            // email
            etEmail.setText(TextUtils.isEmpty(authorProfile.getEmail()) ?
                    "" : authorProfile.getEmail());
            // description
            etSelfIntro.setText(TextUtils.isEmpty(authorProfile.getDesc()) ?
                    "" : authorProfile.getDesc());

            // Keeping the loaded avatar and gender means an unchanged resubmit sends the same
            // values back.
            this.avatarUrl = authorProfile.getAvatar();
            this.gender = authorProfile.getGender();
        }
    }

    @Override
    public void setModifyImage(String url) {
        // Upload finished: the loading dialog closes and the new URL becomes the avatar that
        // submitForm sends.
        DialogTopUpView.getInstance().hideLoadingDialog();
        avatarUrl = url;
        ImageLoader.load(this, ivHead, url);
    }

    private void gotoAuthorWriting() {
        Bundle bundle = new Bundle();
        // The writing screen receives "become_author" set to true.
        bundle.putBoolean("become_author", true);
        Navigator.launch(this, AuthorWritingActivity.class, bundle);
    }

    private final TextWatcher nickNameWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // The hint shows only while the field is empty.
            tvHintNickName.setVisibility(TextUtils.isEmpty(s) ? View.VISIBLE : View.GONE);
        }

        @Override
        public void afterTextChanged(Editable s) {
            String trim = etNickName.getText().toString().trim();
            if (isBecomeAuthor) {
                return;
            }
            // The trimmed nickname is valid when it has 1 to 100 characters.
            if (TextUtils.isEmpty(trim) || trim.length() > 100) {
                isNickNameValid = false;
            } else {
                isNickNameValid = true;
            }
            // Enabled submit uses white text; disabled uses the white_20 colour.
            if (isNickNameValid && isEmailValid) {
                tvSubmit.setEnabled(true);
                tvSubmit.setTextColor(ContextCompat.getColor(AuthorInformationActivity.this, R.color.white));
            } else {
                tvSubmit.setEnabled(false);
                tvSubmit.setTextColor(ContextCompat.getColor(AuthorInformationActivity.this, R.color.white_20));
            }
        }
    };

    private final TextWatcher emailWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            tvHintEmail.setVisibility(TextUtils.isEmpty(s) ? View.VISIBLE : View.GONE);
        }

        @Override
        public void afterTextChanged(Editable s) {
            String trim = etEmail.getText().toString().trim();
            // Any non-empty trimmed text counts as valid here; the format is checked in
            // submitForm.
            if (!TextUtils.isEmpty(trim)) {
                isEmailValid = true;
            } else {
                isEmailValid = false;
            }
            if (isNickNameValid && isEmailValid) {
                tvSubmit.setEnabled(true);
                tvSubmit.setTextColor(ContextCompat.getColor(AuthorInformationActivity.this, R.color.white));
            } else {
                tvSubmit.setEnabled(false);
                tvSubmit.setTextColor(ContextCompat.getColor(AuthorInformationActivity.this, R.color.white_20));
            }
        }
    };

    private final View.OnClickListener penNameClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // The pen-name tip opens only in update mode, where the field cannot take focus.
            if (isBecomeAuthor) {
                penNameTipDialog.setData(getString(R.string.pen_name_title), getString(R.string.pen_name_message),
                        getString(R.string.pen_name_ok));
                penNameTipDialog.show();
            }
        }
    };

    private final View.OnClickListener emailClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // Does nothing until the profile has loaded. At 3 or more recorded changes the dialog is
            // not shown.
            if (authorProfile == null) {
                return;
            }
            // At 3 or more recorded changes, a toast is shown instead of the dialog.
            if (authorProfile.getEmailUpdateTimes() >= 3) {
                ToastUtils.show(R.string.author_email_count);
                return;
            }
            if (isBecomeAuthor) {
                emailDialog.setData("Now you have "+authorProfile.getEmailUpdateTimes()+" opportunities to modify your email (3 times / year), please modify it carefully.",
                        getString(R.string.pen_email_cancel), getString(R.string.pen_email_ok));
                emailDialog.setCallBack(new DialogAuthorEmailView.AuthorEmailInterface() {
                    @Override
                    public void clickCancel() {

                    }

                    @Override
                    public void clickOk(AppCompatEditText etEmailDialog) {
                        // The trimmed dialog input is copied into the field unvalidated;
                        // submitForm checks it later.
                        etEmail.setText(etEmailDialog.getText().toString().trim());
                    }
                });
                emailDialog.show();
            }
        }
    };

    @OnClick({R.id.tv_author_docs, R.id.tv_author_docs2})
    public void onAuthorDocs(View view) {
        Navigator.openUrl(this, "https://h5.bookapp.example/#/writerRules");
    }

    private final TextWatcher selfIntroWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            introText = s;
            tvHintSelfIntro.setVisibility(TextUtils.isEmpty(introText) ? View.VISIBLE : View.GONE);
        }

        @SuppressLint("SetTextI18n")
        @Override
        public void afterTextChanged(Editable s) {
            introSelectionStart = etSelfIntro.getSelectionStart();
            introSelectionEnd = etSelfIntro.getSelectionEnd();
            // The counter shows the raw character count, not the weighted count used for the limit
            // below.
            tvNum.setText(introText.length() + "/2000");
            if (TextUtils.isEmpty(etSelfIntro.getText())) {
                return;
            }
            String oldStr = etSelfIntro.getText().toString().trim();
            char[] oldChar = oldStr.toCharArray();
            int length = 0;
            int num = 0;
            // Weighted count: characters from 0x4e00 to 0x9fbb count 2, all others count 1,
            // stopping at the first character that pushes the total past 2000. For example, 1999
            // Latin letters followed by one such character gives 1999 + 2 = 2001, with length
            // 2000.
            for (int i = 0; i < oldChar.length; i++) {
                length++;
                if (oldChar[i] >= 0x4e00 && oldChar[i] <= 0x9fbb) {
                    num = num + 2;
                } else {
                    num = num + 1;
                }
                if (num > 2000) {
                    break;
                }
            }
            if (num > 2000) {
                // Removes everything from the character that crossed the limit onward; in the
                // example above that is delete(1999, 2000).
                s.delete(length - 1, oldStr.length());
            }
        }
    };

    public final void initInputMode() {
        Bundle bundle = this.getIntent().getExtras();
        // getExtras must not be null, so the launching intent has to carry extras.
        isBecomeAuthor = bundle.getBoolean("is_become_author", false);
        // Register mode: both fields are editable, their watchers drive the submit button, and the
        // hints start visible.
        if (!isBecomeAuthor) {
            tvHintNickName.setVisibility(View.VISIBLE);
            etNickName.setFocusable(true);
            etNickName.addTextChangedListener(nickNameWatcher);

            tvPenNameTip.setVisibility(View.VISIBLE);
            etEmail.setFocusable(true);
            etEmail.addTextChangedListener(emailWatcher);
            tvHintEmail.setVisibility(View.VISIBLE);
        } else {
            // Update mode: the fields cannot take focus, clicks open dialogs, the profile is
            // requested, and submit starts enabled.
            tvHintNickName.setVisibility(View.GONE);
            etNickName.setFocusable(false);
            etNickName.setOnClickListener(penNameClickListener);

            tvPenNameTip.setVisibility(View.GONE);

            mPresenter.loadAuthorProfile();

            etEmail.setFocusable(false);
            etEmail.setOnClickListener(emailClickListener);
            tvHintEmail.setVisibility(View.GONE);

            tvSubmit.setEnabled(true);
            tvSubmit.setTextColor(ContextCompat.getColor(AuthorInformationActivity.this, R.color.white));
        }
    }

    @Override
    public void initViews() {
        // Dialogs and the intro watcher are set up before the mode is chosen.
        super.initViews();

        initView();

        initInputMode();
    }

    @Override
    public void initLayout() {
        setContentView(R.layout.activity_author_information);

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SoftKeyboardFixer.attach(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Only dialogs that are still showing are dismissed and released.
        if (headDialog != null && headDialog.isShowing()) {
            headDialog.dismiss();
            headDialog = null;
        }
        if (genderDialog != null && genderDialog.isShowing()) {
            genderDialog.dismiss();
            genderDialog = null;
        }
        if (submitDialog != null && submitDialog.isShowing()) {
            submitDialog.dismiss();
            submitDialog = null;
        }
        if (penNameTipDialog != null && penNameTipDialog.isShowing()) {
            penNameTipDialog.dismiss();
            penNameTipDialog = null;
        }
        if (emailDialog != null && emailDialog.isShowing()) {
            emailDialog.dismiss();
            emailDialog = null;
        }
    }
}
