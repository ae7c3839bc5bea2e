/*
 * Exercises ProfilePresenter and ProfileActivity against the backend of PresenterTestBase, where
 * me() is the server's record of the signed-up account. The presenter tests call getProfile,
 * uploadAvatar and updateProfile and find the results in FakeView at once. The activity test
 * resets the Rx plugins so requests run on their own threads, then polls the main looper. Invalid
 * input is refused before anything reaches the server, and a load made offline reaches
 * showEmptyErrorView.
 */
package com.teltavik.manga.page.mine.mvp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.teltavik.manga.R;
import com.teltavik.manga.page.PresenterTestBase;
import com.teltavik.manga.page.mine.ProfileActivity;
import com.teltavik.manga.page.mine.bean.ProfileBean;
import com.teltavik.manga.page.mine.contract.IProfileView;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** View and edit the profile through ProfilePresenter. */
public class ProfilePresenterTest extends PresenterTestBase {

  /**
   * Keeps the last profile and avatar, counts saves, collects messages in order and joins an
   * error's message and type with "/".
   */
  static class FakeView implements IProfileView {
    ProfileBean profile;
    int updates;
    String avatar;
    String error;
    final List<String> messages = new ArrayList<>();

    @Override public void setProfile(ProfileBean result) {
      profile = result;
    }

    @Override public void setUpdate() {
      updates++;
    }

    @Override public void setModifyImage(String result) {
      avatar = result;
    }

    @Override public void showMessage(String msg) {
      messages.add(msg);
    }

    @Override public void showEmptyErrorView(String message, String errorType) {
      error = message + "/" + errorType;
    }
  }

  private final FakeView view = new FakeView();
  private final ProfilePresenter presenter = new ProfilePresenter(view);

  @Test
  public void profileLoadsTakesANewAvatarAndSaves() throws Exception {
    signUp();
    presenter.getProfile();
    assertEquals(me().email, view.profile.getEmail());

    File picture = File.createTempFile("avatar", ".png");
    // A few bytes that begin with the PNG signature make the picture; the server answers with an
    // address ending in .img.
    Files.write(picture.toPath(), new byte[] {(byte) 0x89, 'P', 'N', 'G', 1, 2, 3});
    presenter.uploadAvatar(picture);
    assertTrue(view.avatar.endsWith(".img"));

    // The uploaded address is saved with nickname Nina, gender 2 and birthday 2001-02-03; a second
    // getProfile shows what the server kept.
    presenter.updateProfile(RuntimeEnvironment.getApplication(), view.avatar, "Nina", 2, "2001-02-03", me().email);
    assertEquals(1, view.updates);
    assertEquals("Saved successfully", view.messages.get(0));
    presenter.getProfile();
    assertEquals("Nina", view.profile.getNickname());
    assertEquals(2, view.profile.getGender());
    assertEquals(view.avatar, view.profile.getAvatar());
  }

  @Test
  public void theScreenShowsTheProfileAndSaveSendsTheShownAvatar() throws Exception {
    signUp();
    // Set on the server record before the screen opens, so the screen shows this avatar and save
    // must send it back.
    me().avatar = "http://127.0.0.1/images/mine.img";
    // the screen's requests run on their own threads, as in the app
    RxJavaPlugins.reset();
    // Callbacks now come back through the main looper, so the loop below idles it every 20 ms, at
    // most 500 times, until the ID text is filled.
    RxAndroidPlugins.reset();
    ProfileActivity screen = Robolectric.buildActivity(ProfileActivity.class).setup().get();
    for (int i = 0; i < 500 && screen.tvId.getText().length() == 0; i++) {
      ShadowLooper.idleMainLooper();
      Thread.sleep(20);
    }
    assertEquals("ID: " + me().id, screen.tvId.getText().toString());
    assertEquals(me().email, screen.etEmail.getText().toString());

    // Only the nickname is changed; the avatar on the server record must come back unchanged.
    screen.etNickName.setText("Nina");
    screen.findViewById(R.id.tvSave).performClick();
    // The screen finishing is the sign that the save was answered.
    for (int i = 0; i < 500 && !screen.isFinishing(); i++) {
      ShadowLooper.idleMainLooper();
      Thread.sleep(20);
    }
    assertEquals("Nina", me().nickname);
    assertEquals("http://127.0.0.1/images/mine.img", me().avatar);
  }

  @Test
  public void refusedSaveAndFailedLoadReachTheView() throws Exception {
    signUp();
    String nickname = me().nickname;
    // An empty nickname is refused first, and then, with a nickname, the bad e-mail; updates stays
    // 0 and the server's nickname is unchanged.
    presenter.updateProfile(RuntimeEnvironment.getApplication(), "", "", 0, "", "bad-email");
    presenter.updateProfile(RuntimeEnvironment.getApplication(), "", "Nina", 0, "", "bad-email");
    assertEquals(0, view.updates);
    assertEquals(List.of("Please enter a nickname", "Please enter a valid email address"), view.messages);
    assertEquals(nickname, me().nickname);

    offline(presenter::getProfile);
    assertNull(view.profile);
    // The view gets the network message and error type 1 joined by "/", and no profile.
    assertEquals("Network error, please try again/1", view.error);
  }
}
