/*
 * Registers a guest as an author through BecomeAnAuthorPresenter.submitRegister. As the checks
 * show, a successful call registers the author and then puts the new profile in
 * AuthorProfileStore. Success is counted through onAuthorRegister. Refusals come back as server
 * text through showMessage, in call order.
 */
package com.teltavik.manga.page.newauthor.mvp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotEquals;

import app.author.data.AuthorProfileStore;
import app.author.mvp.AuthorRegisterPresenter;

import backend.BackendState;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

/** Become an author (BecomeAnAuthorPresenter: registerAuthor, then getAuthorProfile). */
public class BecomeAnAuthorPresenterTest extends StudioTestBase {

  static class FakeView implements AuthorRegisterPresenter {
    int registered;
    final List<String> messages = new ArrayList<>();

    @Override
    public void onAuthorRegister() {
      registered++;
    }

    @Override
    public void showMessage(String errMsg) {
      messages.add(errMsg);
    }
  }

  @Test
  public void guestBecomesAuthorAndProfileIsStored() {
    int userId = signInGuest().getUserId();
    FakeView view = new FakeView();
    // After success, the stored profile's author id must equal the id of the author record the
    // backend attached to this user. That ties the fetched profile to this registration.
    new BecomeAnAuthorPresenter(view).submitRegister("", "Ivy Penn", 2, "ivy@mail.test", "");

    assertEquals(1, view.registered);
    assertEquals("Ivy Penn", AuthorProfileStore.getInstance().getAuthorName());
    assertEquals("ivy@mail.test", AuthorProfileStore.getInstance().getAuthorProfile().getEmail());
    BackendState.User user = BackendState.current().users.get(userId);
    assertNotNull(user.author);
    assertEquals(AuthorProfileStore.getInstance().getAuthorProfile().getAuthorId(), user.author.id());
  }

  /** A refused registration shows the server's message; no profile is fetched or stored. */
  @Test
  public void refusedRegistrationShowsServerMessage() {
    signInGuest();
    FakeView view = new FakeView();
    BecomeAnAuthorPresenter presenter = new BecomeAnAuthorPresenter(view);
    // A blank pen name and a second registration by the seeded author are both refused. Neither
    // calls onAuthorRegister, and neither the store nor the server takes the new name.
    presenter.submitRegister("", "  ", 1, "x@mail.test", "");
    assertEquals("Please enter a pen name", view.messages.get(0));

    signInAuthor();
    presenter.submitRegister("", "Mara Again", 2, AUTHOR_EMAIL, "");
    assertEquals("You are already an author", view.messages.get(1));

    assertEquals(0, view.registered);
    assertNotEquals("Mara Again", AuthorProfileStore.getInstance().getAuthorName());
    assertFalse(author().profile.get("authorName").getAsString().contains("Again"));
  }
}
