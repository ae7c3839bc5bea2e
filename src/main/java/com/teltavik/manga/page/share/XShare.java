/*
 * A bottom-sheet dialog for sharing a book, built through its Builder. create inflates
 * dialog_share, binds the views, and fills in a rounded cover, the name, the status and the types.
 * It then builds the dialog and hands it the root view for initDialog to install. Instagram,
 * WhatsApp and Facebook share a link under admin/fbshare whose Base64 query carries the book id,
 * name, cover, a shortened intro and the client's appInfo. Copy link instead puts a separate web
 * URL on the clipboard. Every action dismisses the dialog, and the three app shares also send a
 * share report.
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
import com.teltavik.manga.page.novel.bean.BookDetailsBean;

import app.base.BaseDialog;
import com.teltavik.common.utils.ToastUtils;
import app.account.AccountService;
import api.service.ApiClient;
import api.service.ApiManager;
import core.app.main.base.network.transformer.MainThreadSchedulers;
import app.core.main.base.network.scheduler.SchedulerProvider;
import app.common.ClipboardUtils;
import app.image.ImageLoader;
import app.common.ListJoiner;

import app.config.AppConstants;

public class XShare extends BaseDialog {

  /**
   * Set by bindContent in Builder.create, and used by initDialog as the content view, so it must
   * be set before the dialog is shown.
   */
  public View contentView;

  public XShare(Context context) {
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
     * Assigned in create; each click handler dismisses it, so none of them can run usefully before
     * create.
     */
    public XShare dialog;

    public Builder(Activity activity) {
      this.activity = activity;
    }

    @BindView(R.id.tv_instagram)
    public TextView mInstagram;

    @BindView(R.id.tv_whatsapp)
    public TextView mWhatsApp;

    @BindView(R.id.tv_facebook)
    public TextView mFacebook;

    @BindView(R.id.tv_copy_link)
    public TextView mCopyLink;

    @BindView(R.id.iv_close)
    public ImageView mClose;

    @BindView(R.id.iv_image)
    public ImageView mBookImage;

    @BindView(R.id.tv_name)
    public TextView mBookName;

    @BindView(R.id.tv_status)
    public TextView mBookStatus;

    @BindView(R.id.tv_type)
    public TextView mBookType;

    @BindView(R.id.content)
    public View mContentBackground;

    public BookDetailsBean book;

    public Builder setBook(BookDetailsBean book) {
      this.book = book;
      return this;
    }

    public Builder setCompact(boolean compact) {
      return this;
    }

    /**
     * Views are bound before bindBook writes to them; the dialog is built last and given the
     * already-filled root view.
     */
    public XShare create() {
      View rootView = View.inflate(activity, R.layout.dialog_share, null);
      ButterKnife.bind(this, rootView);
      bindBook(book);
      dialog = new XShare(activity);
      XShare.bindContent(dialog, rootView);
      return dialog;
    }

    public final void bindBook(BookDetailsBean book) {
      if (book != null) {
        ImageLoader.loadRoundImage(activity, mBookImage, book.getCover(), 7);
        mBookName.setText(book.getBookName());
        mBookStatus.setText(book.getStateName());
        mBookType.setText(ListJoiner.join(book.getTypes(), ' '));
      }
    }

    @OnClick
    public void shareInstagram() {
      Intent shareIntent = new Intent();
      shareIntent.setAction(Intent.ACTION_SEND);
      shareIntent.setPackage("com.instagram.android");
      shareIntent.setType("text/plain");
      shareIntent.putExtra(Intent.EXTRA_TEXT, buildShareUri().toString());

      // When no Instagram activity can take the intent, the user gets a toast, and there is no
      // report or dismiss.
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
      // The book name is used as the quote shown with the link.
      builder.setQuote(book.getBookName());
      ShareLinkContent content = builder.build();
      ShareDialog shareDialog = new ShareDialog(activity);

      // No install check on this path; the share is reported after the Facebook dialog is shown.
      shareDialog.show(content);
      dialog.dismiss();
      recordShare(1);
    }

    @OnClick
    public void copyLink() {
      // Copy link does not use buildShareUri. It builds a web URL with bookId and appInfo appended
      // as plain query values, and it sends no share report.
      String uid = book != null ? book.getBookId() + "" : "";

      String url = "https://h5.pagenest.example/#/bookShare?bookId=" + uid
              + "&xAppInfo="
              + ApiClient.getInstance().appInfo;

      ClipboardUtils.copy(activity, null, Uri.parse(url).toString());
      ToastUtils.show(R.string.copy_success);
      dialog.dismiss();
    }

    @OnClick
    public void close() {
      dialog.dismiss();
    }

    /**
     * Same rules as the author version, applied to the intro. Over 100 characters, it is cut to
     * 99, then back to the last space, with "..." added; for example, a last space at index 80
     * gives 80 characters plus "...". Exactly 100 characters is returned unchanged.
     */
    public final String buildShareText() {
      if (book == null) return "PageNest";
      if (TextUtils.isEmpty(book.getIntro())) return book.getBookName() + " PageNest";
      if (book.getIntro().length() > 100) {
        String shortDesc = book.getIntro().substring(0, 99);
        int lastSpace = shortDesc.lastIndexOf(" ");
        return (lastSpace >= 0 ? shortDesc.substring(0, lastSpace) : shortDesc) + "...";
      }
      return book.getIntro();
    }

    public final Uri buildShareUri() {

      String uid = book == null ? "" : book.getBookId() + "";
      String bookName = book == null ? "" : book.getBookName();
      String cover = book == null ? "" : book.getCover();

      // Unlike the author link, this also carries the client's appInfo as xAppInfo. The values are
      // joined raw and then encoded as one string.
      String info =
          "bookId="
              + uid
              + "&bookName="
              + bookName
              + "&cover="
              + cover
              + "&decs="
              + buildShareText()+
              "&xAppInfo="
              +ApiClient.getInstance().appInfo;
      // getBytes uses the platform default charset. NO_WRAP keeps line breaks out of the URL. The
      // standard alphabet can produce '+', '/' and '=', so the value is URL-encoded.
      String param = Base64.encodeToString(info.getBytes(), Base64.NO_WRAP);

      // The result has the form BASE_URL + "admin/fbshare?bookInfo=" + the URL-encoded Base64
      // string.
      return Uri.parse(AppConstants.BASE_URL + "admin/fbshare?bookInfo=" + Uri.encode(param));
    }

    /**
     * The report is not tied to the dialog: the Disposable is dropped, success is ignored, and a
     * failure only prints a stack trace.
     */
    public final void recordShare(int shareType) {
      ApiManager.getInstance().getService()
          .shareReport()
          .compose(SchedulerProvider.getInstance().applySchedulers())
          .compose(MainThreadSchedulers.transformer())
          .subscribe(bookshelf -> {}, Throwable::printStackTrace);
    }
  }

  public static void bindContent(XShare dialog, View root) {
    dialog.setContent(root);
  }
}
