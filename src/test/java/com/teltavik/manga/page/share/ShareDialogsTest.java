/*
 * Drives the book share sheet (XShare) and the author share dialog on a Robolectric activity, and
 * reads the signed-up account through me() to see whether a share reached the backend's
 * shareReport, which adds a daily bonus and stamps shareDay. Each test signs up first so the
 * report has a logged-in user. The helper tap clicks a view and then runs the queued main-looper
 * tasks, so the dialog's click handling and anything it posts have run before the asserts.
 */
package com.teltavik.manga.page.share;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.teltavik.manga.R;
import com.teltavik.manga.data.bean.AuthorDetail;
import com.teltavik.manga.page.PresenterTestBase;
import com.teltavik.manga.page.novel.bean.BookDetailsBean;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

/** Share a book (XShare) or an author (AuthorShareDialog): shareReport reaches the server. */
public class ShareDialogsTest extends PresenterTestBase {

  /**
   * One Robolectric activity hosts every dialog of a test; setup() carries it to the resumed state
   * so dialogs can be shown on it.
   */
  private final AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
  /**
   * Kept as a field because the tests reach the builder's views (mFacebook, mWhatsApp, mCopyLink)
   * after create(). The book JSON gives bookId 101, which the copied link must carry.
   */
  private final XShare.Builder sheet = new XShare.Builder(host)
      .setBook(new Gson().fromJson("{\"bookId\":101,\"bookName\":\"The Lantern Keeper\"}", BookDetailsBean.class));

  private XShare open() {
    XShare dialog = sheet.create();
    dialog.show();
    return dialog;
  }

  private static void tap(View target) {
    target.performClick();
    ShadowLooper.idleMainLooper();
  }

  @Test
  public void facebookShareIsReportedAndEarnsTheDailyBonus() {
    signUp();
    int before = me().bonus;
    XShare dialog = open();
    tap(sheet.mFacebook);
    assertFalse(dialog.isShowing());
    // The 5 is the award shareReport grants for the first share of a day; a second share on the
    // same day would add 0, because the handler compares shareDay with today.
    assertEquals(before + 5, me().bonus);
    assertFalse(me().shareDay.isEmpty());
  }

  @Test
  public void missingAppOrCopiedLinkReportsNoShare() {
    signUp();
    XShare dialog = open();
    tap(sheet.mWhatsApp);
    // The dialog stays open when the target app is missing, so the same dialog can still be used
    // to copy the link.
    assertEquals("WhatsApp is not installed", toastText());
    assertTrue(dialog.isShowing());

    tap(sheet.mCopyLink);
    String copied = ((ClipboardManager) host.getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip().getItemAt(0).getText().toString();
    assertTrue(copied, copied.contains("bookShare?bookId=101&xAppInfo="));
    assertFalse(dialog.isShowing());
    // An empty shareDay shows that neither the failed WhatsApp tap nor the link copy called
    // shareReport.
    assertEquals("", me().shareDay);
  }

  @Test
  public void authorShareOnFacebookIsReportedToo() {
    signUp();
    int before = me().bonus;
    AuthorShareDialog dialog = new AuthorShareDialog.Builder(host)
        .setAuthor(new Gson().fromJson("{\"authorName\":\"Mira Vale\"}", AuthorDetail.class)).create();
    dialog.show();
    // AuthorShareDialog offers no field for its Facebook target, so the view is found by id in its
    // contentView.
    tap(dialog.contentView.findViewById(R.id.tv_facebook));
    assertFalse(dialog.isShowing());
    assertEquals(before + 5, me().bonus);
  }
}
