/*
 * Opens AuthorDetailActivity for an author id and checks its view model against the backend: the
 * seed's author 1 with no likes, then a like and an unlike through AuthorActions.toggleLike, and
 * an id the backend does not know. open idles the main looper once, so the load the activity
 * starts when it is created has filled the view model before the asserts.
 */
package com.teltavik.manga.ui.author;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import backend.BackendState;

import com.teltavik.manga.page.PresenterTestBase;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** The author page shows the server's author, and a like is counted there and shown back. */
public class AuthorDetailActivityTest extends PresenterTestBase {

  private static AuthorDetailActivity open(int authorId) {
    // The id travels as the author_id extra, which the activity reads when it is created.
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), AuthorDetailActivity.class).putExtra("author_id", authorId);
    AuthorDetailActivity screen = Robolectric.buildActivity(AuthorDetailActivity.class, intent).setup().get();
    ShadowLooper.idleMainLooper();
    return screen;
  }

  @Test
  public void likingAnAuthorIsCountedAndShown() {
    signUp();
    AuthorDetailActivity screen = open(1);
    assertEquals("Mara Quill", screen.getAuthorDetailViewModel().getCover().get());
    // On this screen getTags carries the like count as text and getOnLibrary the signed-in user's
    // like, as the toggles below show.
    assertEquals("0", screen.getAuthorDetailViewModel().getTags().get());
    assertFalse(screen.getAuthorDetailViewModel().getOnLibrary().get());

    // AuthorActions is an inner class, so each instance is created on the screen itself.
    screen.new AuthorActions().toggleLike();
    ShadowLooper.idleMainLooper();
    assertTrue(BackendState.current().likes.get(1).contains(me().id));
    assertEquals("1", screen.getAuthorDetailViewModel().getTags().get());
    assertTrue(screen.getAuthorDetailViewModel().getOnLibrary().get());

    // Toggling again takes the like back: the count returns to "0" and the flag to false.
    screen.new AuthorActions().toggleLike();
    ShadowLooper.idleMainLooper();
    assertEquals("0", screen.getAuthorDetailViewModel().getTags().get());
    assertFalse(screen.getAuthorDetailViewModel().getOnLibrary().get());
  }

  @Test
  public void anUnknownAuthorShowsNothingAndTakesNoLike() {
    signUp();
    AuthorDetailActivity screen = open(999);
    // authorDetail stays null because the backend has no author 999. The later toggle leaves the
    // backend's likes without a key for 999.
    assertEquals(null, screen.authorDetail);
    screen.new AuthorActions().toggleLike();
    ShadowLooper.idleMainLooper();
    assertEquals(null, screen.authorDetail);
    assertFalse(BackendState.current().likes.containsKey(999));
  }
}
