package app.common;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.telephony.TelephonyManager;

import com.blankj.utilcode.util.Utils;

/**
 * The device and carrier the request headers describe, and the mail app for a contact address.
 */
public class CarrierUtils {

    /** Brand, model and Android version, for the User-Agent header. */
    public static String getDeviceInfo() {
        return Build.BRAND + " " + Build.MODEL + "; Android " + Build.VERSION.RELEASE;
    }

    /** The SIM operator's name, or "" without a SIM; never null. */
    public static String getCarrier() {
        TelephonyManager manager = (TelephonyManager) Utils.getApp().getSystemService(Context.TELEPHONY_SERVICE);
        String name = manager == null ? null : manager.getSimOperatorName();
        return name == null ? "" : name;
    }

    /** Opens a mail app addressed to address; nothing happens without one. */
    public static void sendEmail(Context context, String address) {
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + address));
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            LogUtils.logError("sendEmail: no mail app for " + address);
        }
    }
}
