/*
 * A bottom-sheet dialog for sharing an author, built through its Builder. create inflates the
 * layout, binds the views with ButterKnife, fills in the avatar and name, and builds the dialog.
 * It then hands the root view to the dialog, which initDialog later sets as content. Each share
 * action builds a link whose query carries a Base64 string of author id, name, avatar and a
 * shortened description. It sends that link to Instagram, WhatsApp, the Facebook share dialog or
 * the clipboard, then dismisses the dialog; the three app shares also fire a share-report request.
 */
package com.teltavik.manga.page.share;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.widget.ShareDialog;
import com.teltavik.manga.R;
import com.teltavik.manga.data.bean.AuthorDetail;

import app.base.BaseDialog;
import com.teltavik.common.utils.ToastUtils;
import app.account.AccountService;
import api.service.ApiManager;
import core.app.main.base.network.transformer.MainThreadSchedulers;
import app.core.main.base.network.scheduler.SchedulerProvider;
import app.common.ClipboardUtils;
import app.image.ImageLoader;

import app.config.AppConstants;

public class AuthorShareDialog extends BaseDialog {

  /**
   * Given by bindContent during Builder.create; initDialog passes it to setContentView, so it has
   * to be set before that runs.
   */
  public View contentView;

  public AuthorShareDialog(Context context) {
    super(context);
  }

  @Override
  public void initDialog(Bundle savedInstanceState, Window window) {
    // The window is pinned to the bottom, fills the width, fits its height to the content and uses
    // the bottom-sheet animation.
    window.setGravity(Gravity.BOTTOM);
    setCanceledOnTouchOutside(true);
    window.setWindowAnimations(R.style.bottom_dialog_anim_style);
    window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);

    setContentView(contentView);
  }

  public final void setContent(View view) {
    this.contentView = view;
  }

  @SuppressLint("NonConstantResourceId")
  public static class Builder implements AccountService {

    public final Activity activity;
    /**
     * Assigned only in create; every click handler dismisses it, so those handlers depend on
     * create having run.
     */
    public AuthorShareDialog dialog;

    @BindView(R.id.iv_image)
    public ImageView mAuthorImage;
    @BindView(R.id.tv_name)
    public TextView mAuthorName;

    /**
     * Left null unless setAuthor is called; bindAuthor, buildShareText and buildShareUri each have
     * a branch for null.
     */
    public AuthorDetail author;

    public Builder(Activity activity) {
      this.activity = activity;
    }

    public Builder setAuthor(AuthorDetail author) {
      this.author = author;
      return this;
    }

    /**
     * ButterKnife.bind must come before bindAuthor, because bindAuthor writes into mAuthorImage
     * and mAuthorName, which bind fills.
     */
    public AuthorShareDialog create() {
      View rootView = View.inflate(activity, R.layout.dialog_author_share, null);
      ButterKnife.bind(this, rootView);
      bindAuthor(author);
      dialog = new AuthorShareDialog(activity);
      AuthorShareDialog.bindContent(dialog, rootView);
      return dialog;
    }

    public final void bindAuthor(AuthorDetail author) {
      if (author != null) {
        ImageLoader.loadAvatar(activity, mAuthorImage, author.getAvatar());
        mAuthorName.setText(author.getAuthorName());
      }
    }

    @OnClick
    public void shareInstagram() {
      Intent shareIntent = new Intent();
      shareIntent.setAction(Intent.ACTION_SEND);
      // setPackage limits the intent to Instagram, and resolveActivity returns null when no
      // activity there can handle it, so the user sees a toast instead of a failed start.
      shareIntent.setPackage("com.instagram.android");
      shareIntent.setType("text/plain");
      shareIntent.putExtra(Intent.EXTRA_TEXT, buildShareUri().toString());

      if (shareIntent.resolveActivity(activity.getPackageManager()) != null) {
        recordShare(3);
        activity.startActivity(shareIntent);
        dialog.dismiss();
      } else {
        ToastUtils.show("Instagram is not installed");
      }
    }

    @OnClick
    public void shareWhatsApp() {
      Intent sendIntent = new Intent();
      sendIntent.setAction(Intent.ACTION_SEND);
      sendIntent.setPackage("com.whatsapp");
      sendIntent.setType("text/plain");
      sendIntent.putExtra(Intent.EXTRA_TEXT, buildShareUri().toString());

      // The share is reported and the dialog dismissed only when WhatsApp can take the intent.
      if (sendIntent.resolveActivity(activity.getPackageManager()) != null) {
        recordShare(2);
        activity.startActivity(sendIntent);
        dialog.dismiss();
      } else {
        ToastUtils.show("WhatsApp is not installed");
      }
    }

    @OnClick
    public void shareFacebook() {
      ShareLinkContent.Builder builder = new ShareLinkContent.Builder();
      builder.setContentUrl(buildShareUri());
      // The author's name is used as the quote shown with the link.
      builder.setQuote(author.getAuthorName());
      ShareLinkContent content = builder.build();
      ShareDialog shareDialog = new ShareDialog(activity);

      // This path has no install check; it reports the share after showing the Facebook dialog.
      shareDialog.show(content);
      dialog.dismiss();
      recordShare(1);
    }

    @OnClick
    public void copyLink() {
      // Copies the same link the app shares use, but sends no share report.
      ClipboardUtils.copy(activity, null, buildShareUri().toString());
      ToastUtils.show(R.string.copy_success);
      dialog.dismiss();
    }

    @OnClick
    public void close() {
      dialog.dismiss();
    }

    /**
     * Rules: no author gives "PageNest"; an empty description gives the name plus " PageNest"; a
     * description over 100 characters is cut to its first 99, then back to the last space, and
     * "..." is added. For example, with the last space at index 90 the result is the first 90
     * characters plus "...". With no space it is 99 characters plus "...". Exactly 100 characters
     * comes back unchanged.
     */
    public final String buildShareText() {
      if (author == null) return "PageNest";
      if (TextUtils.isEmpty(author.getDesc())) return author.getAuthorName() + " PageNest";
      if (author.getDesc().length() > 100) {
        String shortDesc = author.getDesc().substring(0, 99);
        int lastSpace = shortDesc.lastIndexOf(" ");
        return (lastSpace >= 0 ? shortDesc.substring(0, lastSpace) : shortDesc) + "...";
      }
      return author.getDesc();
    }

    public final Uri buildShareUri() {

      // With no author, every field becomes an empty string, so the link still builds with blank
      // values.
      String uid = author == null ? "" : author.getAuthorId() + "";
      String authorName = author == null ? "" : author.getAuthorName();
      String cover = author == null ? "" : author.getAvatar();
      String desc = author == null ? "" : author.getDesc();

      // The values are joined raw into one query-style string; only the whole string is encoded
      // afterwards, not each value.
      String info =
          "authorId="
              + uid
              + "&authorName="
              + authorName
              + "&avatar="
              + cover
              + "&decs="
              + buildShareText();
      // getBytes uses the platform default charset. NO_WRAP keeps line breaks out of the URL. The
      // standard alphabet can produce '+', '/' and '=', so the value is URL-encoded.
      String param = Base64.encodeToString(info.getBytes(), Base64.NO_WRAP);

      // The result has the form BASE_URL + "author/fbshare?authorInfo=" + the encoded Base64, with
      // '+', '/' and '=' escaped by Uri.encode.
      return Uri.parse(AppConstants.BASE_URL + "author/fbshare?authorInfo=" + Uri.encode(param));
    }

    /**
     * Fire-and-forget: the Disposable is not kept, the response is ignored, and errors are only
     * printed.
     */
    public final void recordShare(int shareType) {
      ApiManager.getInstance().getService()
              .shareReport()
              .compose(SchedulerProvider.getInstance().applySchedulers())
              .compose(MainThreadSchedulers.transformer())
              .subscribe(bookshelf -> {}, Throwable::printStackTrace);
    }
  }

  public static void bindContent(AuthorShareDialog dialog, View root) {
    dialog.setContent(root);
  }
}
