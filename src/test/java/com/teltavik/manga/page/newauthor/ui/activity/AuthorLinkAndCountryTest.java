/*
 * Robolectric tests of two author screens, each opened from the Intent the app itself starts. The
 * first follows the home screen's computer button to AuthorComputerActivity, taps copy and checks
 * that the clipboard and the shown link both equal the author_computer_link string. The second
 * fills every field of the contract application except the country and checks that Submit stays
 * off. It then picks Ireland in CountrySelectDialog and checks that the label updates and Submit
 * turns on.
 */
package com.teltavik.manga.page.newauthor.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.teltavik.manga.R;
import com.teltavik.manga.page.newauthor.mvp.StudioTestBase;
import com.teltavik.manga.page.newauthor.ui.dialog.CountrySelectDialog;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** The author home's write-on-computer link is copied; the contract application's country list. */
public class AuthorLinkAndCountryTest extends StudioTestBase {

  @Test
  public void writeOnComputerCopiesTheLinkItShows() {
    signInAuthor();
    AuthorHomeActivity home = Robolectric.buildActivity(AuthorHomeActivity.class).setup().get();
    home.binding.computerButton.performClick();
    // The started Intent carries whatever extras the home screen adds, so the next screen is built
    // exactly as the app would open it.
    Intent next = shadowOf(home).getNextStartedActivity();
    AuthorComputerActivity screen = Robolectric.buildActivity(AuthorComputerActivity.class, next).setup().get();

    screen.tvCopyTheLink.performClick();
    // ButterKnife's debounce re-enables clicks (for every later test too) from the main looper
    shadowOf(Looper.getMainLooper()).idle();
    ClipboardManager clipboard = (ClipboardManager) screen.getSystemService(Context.CLIPBOARD_SERVICE);
    // Only the first item of the primary clip is read; the copy is expected to put the link there.
    String copied = clipboard.getPrimaryClip().getItemAt(0).getText().toString();
    assertEquals(screen.getString(R.string.author_computer_link), copied);
    // The text shown on screen and the copied text must be the same string.
    assertEquals(copied, screen.tvLink.getText().toString());
  }

  @Test
  public void theContractApplicationListsCountriesAndSubmitEnablesOnceOneIsPicked() {
    signInAuthor();
    Application app = RuntimeEnvironment.getApplication();
    // Starting from the application context records the Intent on the application's shadow, which
    // the next line reads back.
    ContractApplyActivity.start(app, WORK_ID, "The Lantern Keeper");
    ContractApplyActivity screen = Robolectric.buildActivity(ContractApplyActivity.class,
        shadowOf(app).getNextStartedActivity()).setup().get();
    screen.binding.editName.setText("Mara Quillon");
    screen.binding.editContactEmail.setText("mara@manga.test");
    screen.binding.editDetailedAddress.setText("1 Harbour Road");
    screen.binding.radioAge.setSelectRadio(2);
    screen.binding.radioContractType.setSelectRadio(1);
    screen.binding.radioPlannedWords.setSelectRadio(1);
    screen.binding.radioOtherNovelPlatforms.setSelectRadio(2);
    // the picker's answers for the two sides of the ID card
    screen.applyPickedImage(app.getCacheDir() + "/front.jpg", "addIdCardFront");
    // Both ID-card images are supplied as if the picker had returned them, so the country is the
    // only field still missing.
    screen.applyPickedImage(app.getCacheDir() + "/back.jpg", "addIdCardBack");
    // With everything else filled, the missing country alone keeps Submit disabled.
    assertFalse(screen.binding.btnSubmit.isEnabled());

    screen.binding.frameSelectCountry.performClick();
    // Idling commits the dialog's fragment transaction, so the tag lookup below can find it.
    shadowOf(Looper.getMainLooper()).idle();
    CountrySelectDialog countries = (CountrySelectDialog)
        screen.getSupportFragmentManager().findFragmentByTag("CountrySelectDialog");
    RecyclerView list = countries.binding.countryList;
    // Only rows the RecyclerView has laid out are its children, so the search needs Ireland among
    // the first rendered rows; otherwise ireland stays null.
    View ireland = null;
    for (int i = 0; i < list.getChildCount(); i++) {
      TextView name = list.getChildAt(i).findViewById(R.id.tv_country);
      if ("Ireland".contentEquals(name.getText())) {
        ireland = list.getChildAt(i);
      }
    }
    assertNotNull("the country list has no Ireland", ireland);
    ireland.performClick();
    // Idling lets the pick reach the activity before the label and button are checked.
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals("Ireland", screen.binding.tvSelectCountry.getText().toString());
    assertTrue(screen.binding.btnSubmit.isEnabled());
  }
}
