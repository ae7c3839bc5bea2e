/*
 * Covers the contract flow for the seeded work. ContractApplyPresenter reads the contract state
 * and submits the application with ID photos and screenshots. ContractSignPresenter then loads the
 * signing details and URL, and the signing screen's signSuccess link closes that screen. Image
 * entries are real PNG files in an activity's cache, while web URLs pass through unchanged.
 * closeScreen clears the shared loading dialog and tears down any activity a test built, so
 * neither carries into the next test.
 */
package com.teltavik.manga.page.newauthor.mvp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;

import app.author.mvp.ContractApplyCallback;
import app.author.mvp.ContractConfirmCallback;
import app.schema.SchemeRouter;

import backend.BackendState;

import com.google.gson.JsonObject;
import com.teltavik.manga.R;
import com.teltavik.manga.base.widgets.DialogTopUpView;
import com.teltavik.manga.page.newauthor.bean.ContractApplyInfo;
import com.teltavik.manga.page.newauthor.bean.ContractApplySend;
import com.teltavik.manga.page.newauthor.bean.ContractConfirmInfo;
import com.teltavik.manga.page.newauthor.bean.ContractUrl;
import com.teltavik.manga.page.newauthor.ui.activity.AuthorHomeActivity;
import com.teltavik.manga.page.newauthor.ui.activity.ContractSignActivity;
import com.teltavik.manga.page.newauthor.ui.dialog.BookGlossaryDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/**
 * Apply for a contract (ContractApplyPresenter, also behind ContractCheckActivity), then the
 * signing screen (ContractSignPresenter).
 */
public class ContractPresentersTest extends StudioTestBase {

  /**
   * Keeps every info and tip in order, so a test can compare the contract state before and after a
   * submit.
   */
  static class FakeApplyView implements ContractApplyCallback {
    final List<ContractApplyInfo> infos = new ArrayList<>();
    final List<String> tips = new ArrayList<>();
    int sent;

    @Override
    public void showTipDialog(String tip) {
      tips.add(tip);
    }

    @Override
    public void onShowContractApplyInfo(ContractApplyInfo contractApplyInfo) {
      infos.add(contractApplyInfo);
    }

    @Override
    public void onSendSuccess() {
      sent++;
    }
  }

  static class FakeSignView implements ContractConfirmCallback {
    ContractConfirmInfo info;
    ContractUrl url;

    @Override
    public void onContractConfirmInfo(ContractConfirmInfo contractConfirmInfo) {
      info = contractConfirmInfo;
    }

    @Override
    public void onContractUrl(ContractUrl contractUrl) {
      url = contractUrl;
    }
  }

  /**
   * Set only by screen(). It stays null when a test builds no activity, which closeScreen checks.
   */
  private ActivityController<Activity> screen;

  /** The screen the images are compressed for (Luban works with the top activity). */
  private Activity screen() {
    screen = Robolectric.buildActivity(Activity.class).setup();
    return screen.get();
  }

  /** The signing page's WebView hides the shared loading dialog when it has loaded; so does this. */
  @After
  public void closeScreen() {
    DialogTopUpView.getInstance().hideLoadingDialog();
    if (screen != null) {
      // Runs the remaining lifecycle steps in order, so the activity is fully destroyed.
      screen.pause().stop().destroy();
    }
  }

  private static String photo(Activity activity, String name) throws Exception {
    // Writes a 16 by 10 PNG and returns its absolute path. The submit treats such paths as files
    // to upload, unlike the https screenshot.
    File image = new File(activity.getCacheDir(), name);
    try (FileOutputStream out = new FileOutputStream(image)) {
      Bitmap.createBitmap(16, 10, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
    }
    return image.getAbsolutePath();
  }

  private static ContractApplySend form(int bookId, String front, String back, List<String> screenshots) {
    // Every field is fixed; only the book id and the image entries vary between tests.
    return new ContractApplySend(1, bookId, "The Lantern Keeper", "Mara Quill", "Mara Quillon", 1, 1, "Ireland",
        "1 Harbour Road", AUTHOR_EMAIL, 60000, front, back, 1, "https://stories.example/mara", screenshots);
  }

  @Test
  public void authorAppliesThenOpensSigningPage() throws Exception {
    signInAuthor();
    Activity activity = screen();
    FakeApplyView view = new FakeApplyView();
    ContractApplyPresenter presenter = new ContractApplyPresenter(view, WORK_ID);
    presenter.confirmContract();
    // The contract state is 0 before the submit and 1 after it.
    assertEquals(0, view.infos.get(0).getContractState());

    String shot = "https://stories.example/shot.png";
    presenter.submitContractApply(form(WORK_ID, photo(activity, "front.png"), photo(activity, "back.png"),
        new ArrayList<>(Arrays.asList(photo(activity, "shot.png"), shot))));
    assertEquals(1, view.sent);
    JsonObject contract = author().contracts.get(WORK_ID);
    // The front ID photo is stored as an uploaded URL, whose last path segment is a key in the
    // backend's uploads.
    String front = contract.get("positiveIdCard").getAsString();
    assertTrue(BackendState.current().uploads.containsKey(front.substring(front.lastIndexOf('/') + 1)));
    // credentials is one comma-joined string in the order given. The local screenshot has become
    // an uploaded /images/ URL, and the web screenshot is kept exactly.
    String[] credentials = contract.get("credentials").getAsString().split(",");
    assertTrue(credentials[0].contains("/images/"));
    assertEquals(shot, credentials[1]);

    presenter.confirmContract();
    assertEquals(1, view.infos.get(1).getContractState());

    FakeSignView sign = new FakeSignView();
    ContractSignPresenter signing = new ContractSignPresenter(sign, WORK_ID);
    // After both calls, the view holds the work's book name and a sign URL ending in /contracts/1/
    // followed by the work id.
    signing.cancelConfirm();
    signing.submitConfirm();
    assertEquals("The Lantern Keeper", sign.info.getBookName());
    assertTrue(sign.url.getSignUrl().endsWith("/contracts/1/" + WORK_ID));
  }

  /** The signing page's signSuccess link: the signed dialog, whose OK goes back to the author home. */
  @Test
  public void signSuccessLinkShowsTheSignedDialogAndReturnsToTheAuthorHome() {
    signInAuthor();
    // The author home starts first, so the test can check that closing the signing screen leaves
    // it open.
    AuthorHomeActivity home = Robolectric.buildActivity(AuthorHomeActivity.class).setup().get();
    ContractSignActivity sign = Robolectric.buildActivity(ContractSignActivity.class, new Intent().putExtra("bookId", WORK_ID)).setup().get();

    // handleUrl must return true for the link. Idling the main looper lets the dialog fragment be
    // added before it is looked up by tag.
    assertTrue(SchemeRouter.handleUrl(sign, "novelmanga://app/goToNative?page=signSuccess"));
    shadowOf(Looper.getMainLooper()).idle();
    BookGlossaryDialog signed = (BookGlossaryDialog) sign.getSupportFragmentManager().findFragmentByTag("BookGlossaryDialog");
    assertEquals(sign.getString(R.string.author_contract_signed), signed.binding.tvThird.getText().toString());
    // The dialog's second button finishes the signing screen while the author home stays.
    signed.binding.tvSecond.performClick();
    assertTrue(sign.isFinishing());
    assertFalse(home.isFinishing());
  }

  /** Code 1002026 (too few words) becomes a tip dialog; other refusals a toast; nothing is sent. */
  @Test
  public void refusedApplicationsShowTipOrToast() throws Exception {
    signInAuthor();
    Activity activity = screen();
    JsonObject novel = new JsonObject();
    novel.addProperty("bookName", "Empty Pages");
    novel.addProperty("cid", 1);
    // A new novel with no chapters, created directly through the API, so the application fails the
    // word-count rule.
    int emptyBook = api().createNovel(novel).blockingFirst().getData();

    FakeApplyView view = new FakeApplyView();
    new ContractApplyPresenter(view, emptyBook).submitContractApply(form(emptyBook, photo(activity, "f.png"),
        photo(activity, "b.png"), new ArrayList<>()));
    // That refusal comes as the tip dialog, checked only for the words "at least".
    assertTrue(view.tips.get(0).contains("at least"));

    // Work 999 is not in the seed. This refusal is a toast and adds no tip, neither submit calls
    // onSendSuccess, and no contract is stored.
    new ContractApplyPresenter(view, 999).submitContractApply(form(999, "https://x.example/f.png",
        "https://x.example/b.png", new ArrayList<>()));
    assertEquals("No such work", toastText());
    assertEquals(0, view.sent);
    assertEquals(1, view.tips.size());
    assertNull(author().contracts.get(emptyBook));
  }
}
