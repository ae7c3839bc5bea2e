/*
 * Shows PreferenceFragment as a dialog on a bare FragmentActivity for a signed-up user, picks one
 * tag, presses Completed, and reads the saved tags back from the backend user record. The main
 * looper is idled after show and again after the click. This lets the fragment transaction and the
 * dismissal run before the views and the fragment manager are inspected.
 */
package com.teltavik.manga.page.main.preferences;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.teltavik.manga.R;
import com.teltavik.manga.page.PresenterTestBase;

import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;

/** Set reading preferences in the app's PreferenceFragment dialog. */
public class PreferenceFragmentTest extends PresenterTestBase {

  @Test
  public void pickedTagIsSavedOnCompleted() {
    signUp();
    FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    PreferenceFragment dialog = new PreferenceFragment();
    dialog.show(host.getSupportFragmentManager(), "preferences");
    shadowOf(Looper.getMainLooper()).idle();

    View root = dialog.requireView();
    RecyclerView tags = root.findViewById(R.id.recycler_tags);
    View completed = root.findViewById(R.id.tv_completed);
    // Eight tags are listed, and Completed starts disabled until one is picked.
    assertEquals(8, tags.getAdapter().getItemCount());
    assertFalse(completed.isEnabled());

    // A RecyclerView creates no view holders until it is measured and laid out; a phone-sized
    // 1080x1920 pass makes position 1 exist, so findViewHolderForAdapterPosition does not return
    // null.
    tags.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
    tags.layout(0, 0, 1080, 1920);
    tags.findViewHolderForAdapterPosition(1).itemView.performClick();
    assertTrue(completed.isEnabled());
    completed.performClick();
    shadowOf(Looper.getMainLooper()).idle();

    // Only the picked tag is saved, as 12, and the fragment is no longer in its manager, so
    // Completed both saved and dismissed it.
    assertEquals(List.of(12), List.copyOf(me().preferenceTags));
    assertNull(host.getSupportFragmentManager().findFragmentByTag("preferences"));
  }
}
