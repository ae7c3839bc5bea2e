/*
 * Sends the user to this app's store listing, trying a market: link first and an https link
 * second; if neither finds an activity, the call ends quietly. One shared instance is created
 * eagerly and holds no state, and both links are built by viewIntent.
 */
package com.teltavik.manga.base.widgets;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.blankj.utilcode.util.Utils;

/**
 * Opens this app's page in the store (after a good rating): the Play Store app through
 * market://details, or the https Play page when no store app takes it.
 */
public class OpenGoogle {

    private static final OpenGoogle INSTANCE = new OpenGoogle();

    public static OpenGoogle getInstance() {
        return INSTANCE;
    }

    public void openGooglePlay() {
        // The application context is not an activity, so every intent started from it needs
        // FLAG_ACTIVITY_NEW_TASK, which viewIntent adds.
        Context context = Utils.getApp();
        String packageName = context.getPackageName();
        try {
            context.startActivity(viewIntent("market://details?id=" + packageName));
        } catch (ActivityNotFoundException e) {
            try {
                context.startActivity(viewIntent("https://play.google.com/store/apps/details?id=" + packageName));
            } catch (ActivityNotFoundException ignored) {
            }
        }
    }

    private static Intent viewIntent(String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }
}
