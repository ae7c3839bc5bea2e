/*
 * Covers the author's profile tab and the profile editor against the seeded backend.
 * AuthorProfilePresenter fills a FakeIncomeView with the profile and income and also puts the
 * profile in AuthorProfileStore. AuthorInformationPresenter loads the profile into a FakeEditView,
 * uploads an avatar file and saves the edited fields. Each check reads both the view's callbacks
 * and the server's author record, so a change that updates only one side fails.
 */
package com.teltavik.manga.page.newauthor.mvp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;

import app.author.data.AuthorProfileStore;
import app.author.mvp.AuthorProfilePresenter2;
import app.author.mvp.IncomeView;
import app.common.SpUtils;

import backend.BackendState;

import com.google.gson.JsonObject;
import com.teltavik.manga.page.newauthor.bean.AuthorProfile;
import com.teltavik.manga.page.newauthor.bean.IncomeInfo;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/**
 * The author's profile tab (AuthorProfilePresenter: profile and income) and editing the
 * profile (AuthorInformationPresenter: load, avatar upload, save).
 */
public class AuthorProfilePresenterTest extends StudioTestBase {

  /**
   * Keeps the last profile and income it was given, plus every server message in arrival order.
   */
  static class FakeIncomeView implements IncomeView {
    AuthorProfile profile;
    IncomeInfo income;
    final List<String> messages = new ArrayList<>();

    @Override
    public void setAuthorProfile(AuthorProfile authorProfile) {
      profile = authorProfile;
    }

    @Override
    public void showIncome(IncomeInfo incomeInfo) {
      income = incomeInfo;
    }

    @Override
    public void showMessage(String errMsg) {
      messages.add(errMsg);
    }
  }

  /**
   * Counts updateAuthorProfile calls, so a refused save shows as a count of 0.
   */
  static class FakeEditView implements AuthorProfilePresenter2 {
    AuthorProfile profile;
    String avatar;
    int updated;
    final List<String> messages = new ArrayList<>();

    @Override
    public void setAuthorProfile(AuthorProfile authorProfile) {
      profile = authorProfile;
    }

    @Override
    public void setModifyImage(String path) {
      avatar = path;
    }

    @Override
    public void updateAuthorProfile() {
      updated++;
    }

    @Override
    public void showMessage(String errMsg) {
      messages.add(errMsg);
    }
  }

  @Test
  public void profileTabShowsProfileAndIncome() {
    signInAuthor();
    FakeIncomeView view = new FakeIncomeView();
    AuthorProfilePresenter presenter = new AuthorProfilePresenter(view);
    // After this call the view and AuthorProfileStore both hold the author's name. The view's
    // withdrawable income is 120.5, compared within 0.001.
    presenter.onSaveEnd();

    assertEquals("Mara Quill", view.profile.getAuthorName());
    assertEquals("Mara Quill", AuthorProfileStore.getInstance().getAuthorName());
    assertEquals(120.5, view.income.getWithdrawable(), 0.001);
  }

  @Test
  public void authorEditsProfileWithNewAvatar() throws Exception {
    signInAuthor();
    FakeEditView view = new FakeEditView();
    AuthorInformationPresenter presenter = new AuthorInformationPresenter(view);
    // This call loads the current profile into the edit view.
    presenter.hideProgress();
    assertEquals("Mara Quill", view.profile.getAuthorName());

    // Writes a real 8 by 8 PNG to the app cache, so the upload sends an actual image file.
    File image = new File(RuntimeEnvironment.getApplication().getCacheDir(), "avatar.png");
    try (FileOutputStream out = new FileOutputStream(image)) {
      Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
    }
    presenter.uploadAvatar(image);
    // The view receives the avatar's URL. Its last path segment is the key under which the backend
    // recorded the upload.
    String stored = view.avatar.substring(view.avatar.lastIndexOf('/') + 1);
    assertTrue(BackendState.current().uploads.containsKey(stored));

    // The params carry the uploaded URL, a new pen name and gender 1. A successful save changes
    // the server profile, calls updateAuthorProfile once and stores the gender in SpUtils under
    // user_gender.
    JsonObject params = new JsonObject();
    params.addProperty("avatar", view.avatar);
    params.addProperty("authorName", "Mara Q.");
    params.addProperty("gender", 1);
    presenter.onUploadSuccess(params);
    assertEquals(1, view.updated);
    assertEquals("Mara Q.", author().profile.get("authorName").getAsString());
    assertEquals(view.avatar, author().profile.get("avatar").getAsString());
    assertEquals(1, SpUtils.getInt("user_gender", 0));
  }

  /** A refused save and a reader who is no author both end in the server's message. */
  @Test
  public void refusedSaveAndNonAuthorShowMessage() {
    signInAuthor();
    FakeEditView view = new FakeEditView();
    AuthorInformationPresenter presenter = new AuthorInformationPresenter(view);
    JsonObject params = new JsonObject();
    // The server refuses a blank pen name. Its message is shown, updateAuthorProfile is never
    // called and the stored name stays as it was.
    params.addProperty("authorName", " ");
    presenter.onUploadSuccess(params);
    assertEquals("Please enter a pen name", view.messages.get(0));
    assertEquals(0, view.updated);
    assertEquals("Mara Quill", author().profile.get("authorName").getAsString());

    signInGuest();
    FakeIncomeView tab = new FakeIncomeView();
    // For a guest, constructing the presenter is enough to start the load. The load fails, so the
    // server's message is shown and no profile is set.
    new AuthorProfilePresenter(tab);
    assertEquals("You are not an author yet", tab.messages.get(0));
    assertNull(tab.profile);
  }
}
