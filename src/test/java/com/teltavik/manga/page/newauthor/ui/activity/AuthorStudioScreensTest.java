/*
 * Opens author studio activities from the Intents the app builds and drives them with clicks. open
 * builds and sets up an activity, then advances the main looper by 500 ms so delayed posts run
 * too. started reads the last Intent the application started. One test creates a novel without
 * picking a cover and checks that the stored work carries the presenter's random template cover.
 * Two others check that the completion screen and the contract check screen end their message with
 * exactly one clickable span holding the contact address.
 */
package com.teltavik.manga.page.newauthor.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.teltavik.manga.page.newauthor.bean.AuthorBookTag;
import com.teltavik.manga.page.newauthor.bean.ContractApplySend;
import com.teltavik.manga.page.newauthor.mvp.StudioTestBase;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** The author studio's screens, opened with the Intents the app builds and clicked as the author does. */
public class AuthorStudioScreensTest extends StudioTestBase {

  private static <T extends Activity> T open(Class<T> type, Intent intent) {
    T activity = Robolectric.buildActivity(type, intent).setup().get();
    // idleFor moves the clock forward 500 ms, so tasks posted with a delay run too, not only the
    // ones already due.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    return activity;
  }

  /** The screen the app's own start method asked for. */
  private static Intent started() {
    // The start methods launch from the application context, so the Intent is recorded on the
    // application's shadow, not on an activity's.
    return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
  }

  /** The message ends with the contact address, which opens a mail when tapped. */
  private static void assertContactLink(TextView message, String address) {
    assertEquals(View.VISIBLE, message.getVisibility());
    Spanned text = (Spanned) message.getText();
    ClickableSpan[] links = text.getSpans(0, text.length(), ClickableSpan.class);
    assertEquals(1, links.length);
    // The span's covered text, not the whole message, must contain the address, which proves the
    // address itself is the link.
    assertTrue(text.subSequence(text.getSpanStart(links[0]), text.getSpanEnd(links[0])).toString().contains(address));
  }

  @Test
  public void novelSubmittedWithNoCoverChosenIsCreatedWithATemplateCover() throws Exception {
    signInAuthor();
    AuthorHomeActivity home = open(AuthorHomeActivity.class,
        new Intent(RuntimeEnvironment.getApplication(), AuthorHomeActivity.class).putExtra("become_author", false));
    // the pages start right under the title bar
    assertTrue(home.binding.viewPager.getTop() < home.binding.getRoot().getHeight() / 4);
    home.binding.writeCreateButton.performClick();
    CreateNovelActivity form = open(CreateNovelActivity.class, shadowOf(home).getNextStartedActivity());

    // The field named summaryEdit takes the name: the stored bookName below equals this text.
    form.binding.summaryEdit.setText("Salt and Signal");
    form.binding.typeText.performClick();
    form.binding.genderText.performClick();
    // Type and gender are each tapped, then the picker's submit accepts its default choice.
    form.optionPicker.submitView.performClick();
    form.binding.constraintRoot.performClick();
    ArrayList<AuthorBookTag> tags = new ArrayList<>(Arrays.asList(new AuthorBookTag(11, "Magic"),
        new AuthorBookTag(12, "Adventure"), new AuthorBookTag(13, "Space")));
    // Feeds the tag picker's result back as if it had returned three tags under the "data" key.
    shadowOf(form).receiveResult(shadowOf(form).getNextStartedActivity(), Activity.RESULT_OK,
        new Intent().putParcelableArrayListExtra("data", tags));
    // the chosen tags show
    assertTrue(form.binding.coverRecycler.isShown());
    // The field named tagEdit takes this text; the test only needs it filled.
    form.binding.tagEdit.setText("ivy@mail.test");
    // The sentence repeated five times gives a long text for the field named titleEdit.
    form.binding.titleEdit.setText("A radio operator hears the sea answer her call. ".repeat(5));
    form.binding.backText.performClick();

    // Creating the work finishes asynchronously, so this polls up to 250 times, sleeping 20 ms and
    // advancing the looper 50 ms each round, until a second work joins the seeded one.
    for (int i = 0; i < 250 && author().works.size() < 2; i++) {
      Thread.sleep(20);
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }
    // The new work is stored first, ahead of the seeded one.
    JsonObject work = author().works.get(0);
    assertEquals("Salt and Signal", work.get("bookName").getAsString());
    // No cover was picked, so the work records the presenter's random template id and an image
    // path from the server.
    assertEquals(form.mPresenter.randomCover.getId(), work.get("coverTempId").getAsInt());
    assertTrue(work.get("cover").getAsString().contains("/images/"));
  }

  @Test
  public void ongoingWorkShowsItsCompletionMessageWithTheContactLink() {
    signInAuthor();
    ChapterCompleteActivity.start(RuntimeEnvironment.getApplication(), WORK_ID, "The Lantern Keeper");
    ChapterCompleteActivity screen = open(ChapterCompleteActivity.class, started());
    assertContactLink(screen.binding.tvApplyingCompletion, "author@mail.example");
  }

  @Test
  public void sentContractApplicationShowsTheReviewMessage() {
    signInAuthor();
    // Sends the application straight through api() so the check screen has one to show; code 0
    // means it was accepted.
    assertEquals(0, api().submitApply(new ContractApplySend(1, WORK_ID, "The Lantern Keeper", "Mara Quill",
        "Mara Quillon", 1, 1, "Ireland", "1 Harbour Road", AUTHOR_EMAIL, 60000, "https://x.example/f.png",
        "https://x.example/b.png", 1, "https://stories.example/mara", new ArrayList<>())).blockingFirst().getCode());
    ContractCheckActivity.start(RuntimeEnvironment.getApplication(), WORK_ID, "The Lantern Keeper");
    ContractCheckActivity screen = open(ContractCheckActivity.class, started());
    assertContactLink(screen.binding.amountText, "author@studio.example");
  }
}
