/*
 * Routes links opened inside the app. handleUrl parses a link and, for the novelmanga scheme,
 * takes an action from the last path segment and hands a first-value query map to a method that
 * opens a native screen, an external browser, another app, an in-app web view, a named method or
 * the book reader. Browser and web view routes reject anything that is not a network URL before
 * starting an intent, and those failures are logged rather than thrown. Several routes post events
 * on the default EventBus or store parameters in the shared DeepLinkParams holder instead of
 * starting a screen directly.
 */
package app.schema;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.webkit.URLUtil;

import com.blankj.utilcode.util.Utils;
import com.teltavik.manga.page.discover.readinglist.SpecialInfoListActivity;
import com.teltavik.manga.page.main.MainActivity;
import com.teltavik.manga.page.mine.TopUpActivity;
import com.teltavik.manga.page.newauthor.ui.activity.AuthorHomeActivity;
import com.teltavik.manga.page.newauthor.ui.activity.BecomeAnAuthorActivity;
import com.teltavik.manga.page.novel.BookDetailActivity;
import com.teltavik.manga.page.novel.ReadBookActivity;
import com.teltavik.manga.page.welcome.LoginWelcomeActivity;
import com.teltavik.manga.ui.readfree.ReadFreeActivity;

import com.blankj.utilcode.util.LogUtils;
import org.greenrobot.eventbus.EventBus;

import app.schema.event.MethodEvent;
import app.common.CarrierUtils;
import app.common.Navigator;
import app.common.SpUtils;
import module.launch.DeepLinkParams;
import app.stub.Toggle;
import app.author.model.AuthorStub;

import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.TimeZone;

import org.json.JSONObject;

public class SchemeRouter {
    /**
     * Throws when url is not a network (http or https) address; every caller here catches it, logs
     * the message and returns without opening anything.
     */
    public static void checkUrl(String url) throws RuntimeException {
        if (!URLUtil.isNetworkUrl(url)) {
            throw new RuntimeException("Can’t open browser without destination URL");
        }
    }

    /**
     * Wraps the parsed address in a bare ACTION_VIEW intent with no flags; startViewIntent adds
     * FLAG_ACTIVITY_NEW_TASK when it starts the intent from an application context.
     */
    public static Intent buildViewIntent(String url) {
        Uri parsed = Uri.parse(url);
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        intent.setData(parsed);
        return intent;
    }

    public static String appendUserParams(Context context, String url) {
        if (TextUtils.isEmpty(url)) {
            return "";
        }

        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("userId", SpUtils.getInt(context, "user_id", -1));
            jsonObject.put("userName", SpUtils.getString("user_name", ""));
            jsonObject.put("device", SpUtils.getString(context, "gp_device_id", ""));
            jsonObject.put("token", SpUtils.getString(context, "user_token", ""));
            jsonObject.put("x-app-info", "2.6.2/iStory/android");

            // add Carrier
            jsonObject.put("carrier-filter", CarrierUtils.getCarrier());
            // add language
            jsonObject.put("language-filter", Locale.getDefault().getLanguage());

            // add country
            jsonObject.put("country-filter", Locale.getDefault().getCountry());

            // add tz
            jsonObject.put("tz-filter", TimeZone.getDefault().getID());

            // NO_WRAP keeps the encoded value on one line so it fits in a query string; the bytes
            // come from the platform default charset.
            String result = Base64.encodeToString(jsonObject.toString().getBytes(), Base64.NO_WRAP);
            url = url + "?p=" + result;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return url;
    }

    /**
     * Keeps only the first value of each given name, and leaves out names whose value list is null
     * or empty, so a link ending in ?a=1&a=2 yields a=1.
     */
    public static HashMap<String, String> parseQueryParams(Uri uri, Set<String> queryParamNames) {
        HashMap<String, String> queryMap = new HashMap<>();
        for (String queryParam : queryParamNames) {
            List<String> paramValues = uri.getQueryParameters(queryParam);
            if (paramValues != null && !paramValues.isEmpty()) {
                queryMap.put(queryParam, paramValues.get(0));
            }
        }
        return queryMap;
    }

    public static void openBrowser(Context context, HashMap<String, String> queryParams) {
        String url = queryParams.get("url");

        Set<String> keys = queryParams.keySet();
        StringBuilder link = new StringBuilder(url);
        for (String key : keys) {
            if (!"url".equals(key)) {
                if (link.indexOf("?") < 0) {
                    link.append("?");
                }
                if (link.indexOf("=") > 0) {
                    link.append("&");
                }
                link.append(key);
                link.append("=");
                link.append(queryParams.get(key));
            }
        }

        // Only the bare url value is validated, not the appended extras, and an invalid url stops
        // before any intent is built.
        try {
            SchemeRouter.checkUrl(url);
        } catch (RuntimeException re) {
            LogUtils.e(re.getMessage());
            return;
        }

        startViewIntent(context, link.toString());
    }

    /**
     * Opens the address in the app that views it, when one is there; from the application context
     * in a new task.
     */
    private static void startViewIntent(Context context, String url) {
        Intent intent = SchemeRouter.buildViewIntent(url);
        if (context instanceof Application) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        // When no installed activity resolves the intent, nothing is started and nothing is
        // logged, which also keeps ActivityNotFoundException from being thrown.
        if (intent.resolveActivity(Utils.getApp().getPackageManager()) != null) {
            context.startActivity(intent);
        }
    }

    /**
     * Adds the same p payload as appendUserParams to url, then opens the result in an external
     * viewer if it is a network URL. Empty input returns at once, and a JSON failure leaves url
     * without the payload but still opens it.
     */
    public static void openUrlWithParams(Context context, String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("userId", SpUtils.getInt(context, "user_id", -1));
            jsonObject.put("userName", SpUtils.getString("user_name", ""));
            jsonObject.put("device", SpUtils.getString(context, "gp_device_id", ""));
            jsonObject.put("token", SpUtils.getString(context, "user_token", ""));
            jsonObject.put("x-app-info", "2.6.2/iStory/android");

            // add Carrier
            jsonObject.put("carrier-filter", CarrierUtils.getCarrier());
            // add language
            jsonObject.put("language-filter", Locale.getDefault().getLanguage());

            // add country
            jsonObject.put("country-filter", Locale.getDefault().getCountry());

            // add tz
            jsonObject.put("tz-filter", TimeZone.getDefault().getID());

            String result = Base64.encodeToString(jsonObject.toString().getBytes(), Base64.NO_WRAP);
            url = url + "?p=" + result;
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            SchemeRouter.checkUrl(url);
        } catch (RuntimeException re) {
            LogUtils.e(re.getMessage());
            return;
        }

        startViewIntent(context, url);
    }

    /**
     * Chooses the screen from the page parameter; args is read only by the bookList branch, and
     * unknown or missing page names only log an error.
     */
    public static void openNativePage(Context context, HashMap<String, String> params, Object... args) {
        String pageName = params.get("page");
        if ("discover".equals(pageName)) {
            // The whole parameter map is stored in the DeepLinkParams holder before MainActivity
            // starts with index 1; library uses index 0 and stores nothing.
            DeepLinkParams.getInstance().setParams(params);
            MainActivity.start(context, 1);
        } else if ("library".equals(pageName)) {
            MainActivity.start(context, 0);
        } else if ("login".equals(pageName)) {
            Bundle bundle = new Bundle();
            bundle.putInt("login_start_type", 2);
            Navigator.launch(context, LoginWelcomeActivity.class, bundle);
        } else if ("topUp".equals(pageName)) {
            Navigator.start(context, TopUpActivity.class);
        } else if ("watchVideo".equals(pageName)) {
            // watchVideo and setting open nothing here: they post a MethodEvent named after the
            // page, carrying callback and, for watchVideo only, type, for EventBus subscribers to
            // act on.
            MethodEvent event = new MethodEvent();
            event.methodName = pageName;
            event.methodParam = params.get("type");
            event.callback = params.get("callback");
            EventBus.getDefault().post(event);
        } else if ("bookInfo".equals(pageName)) {
            Bundle bundle = new Bundle();
            String bookId = params.get("bookId");
            // A missing or empty bookId does nothing; otherwise the trimmed value must parse as an
            // int, so " 42 " opens book 42 and "abc" throws NumberFormatException out of this
            // method.
            if (!TextUtils.isEmpty(bookId)) {
                bundle.putInt("book_id", Integer.parseInt(bookId.trim()));
                Navigator.launch(context, BookDetailActivity.class, bundle);
            }
        } else if ("readFree".equals(pageName)) {
            Navigator.start(context, ReadFreeActivity.class);
        } else if ("setting".equals(pageName)) {
            MethodEvent event = new MethodEvent();
            event.methodName = pageName;
            event.callback = params.get("callback");
            EventBus.getDefault().post(event);
        } else if ("bookList".equals(pageName)) {
            // id is parsed before args is checked, so a missing or non-numeric id throws even with
            // no args; with no args the list is not opened, and a non-String first argument gives
            // a null topic.
            int id = Integer.parseInt(params.get("id"));
            if (args == null || args.length == 0) {
                return;
            }
            String topic = null;
            if (args[0] instanceof String) {
                topic = (String) args[0];
            }
            SpecialInfoListActivity.start(context, id, topic);
        } else if ("becomeAuthor".equals(pageName)) {
            // The stored is_author flag, false when absent, chooses between the sign-up screen and
            // the author home, which is told become_author is false.
            if (!SpUtils.getBoolean("is_author", false)) {
                Navigator.start(context, BecomeAnAuthorActivity.class);
            } else {
                Bundle bundle = new Bundle();
                bundle.putBoolean("become_author", false);
                Navigator.launch(context, AuthorHomeActivity.class, bundle);
            }
        } else if ("signSuccess".equals(pageName)) {
            EventBus.getDefault().post(new AuthorStub());
        } else {
            LogUtils.e("没有要跳转的目标页面名称");
        }
    }

    /**
     * Forwards to the MethodDispatcher singleton only when methodName is present and non-empty,
     * passing the whole parameter map and args along; otherwise the call does nothing.
     */
    public static void invokeMethod(Context context, HashMap<String, String> params, Object... args) {
        if (params.containsKey("methodName") && !TextUtils.isEmpty(params.get("methodName"))) {
            String method = params.get("methodName");
            MethodDispatcher.getInstance().invoke(context, method, params, args);
        }
    }


    /**
     * Opens another app from the schema parameter. A schema matching the first check launches a
     * fixed launcher component directly, with no check that it exists; any other schema is parsed
     * as a URI and sent as ACTION_VIEW only if some activity resolves it, with start failures
     * logged. Both paths add FLAG_ACTIVITY_NEW_TASK so a non-activity context can start them.
     */
    public static void openApp(Context context, HashMap<String, String> queryParams) {
        String appSchema = queryParams.get("schema");
        if (appSchema.contains("weixin")) {
            Intent intent = new Intent(Intent.ACTION_MAIN);
            ComponentName cmp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
            intent.addCategory(Intent.CATEGORY_LAUNCHER);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setComponent(cmp);
            context.startActivity(intent);
        } else {
            Uri mUri = Uri.parse(appSchema);
            Intent intent = new Intent(Intent.ACTION_VIEW, mUri);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            if (intent.resolveActivity(Utils.getApp().getPackageManager()) != null) {
                try {
                    context.startActivity(intent);
                } catch (Exception e) {
                    LogUtils.e(e.getMessage());
                }
            }
        }
    }

    /**
     * Checks that url is a network address and hands it to Navigator.openUrl; other values are
     * logged and dropped.
     */
    public static void openWebView(Context context, HashMap<String, String> params) {
        String url = params.get("url");
        try {
            SchemeRouter.checkUrl(url);
        } catch (RuntimeException re) {
            LogUtils.e(re.getMessage());
            return;
        }

        Navigator.openUrl(context, url);
    }


    public static boolean handleUrl(Context context, String targetUrl, Object... args) {
        if (TextUtils.isEmpty(targetUrl)) {
            return false;
        }

        Uri uri = Uri.parse(targetUrl);
        // Payment result pages post a sticky result event
        if (targetUrl.contains("reader.example/#/success") ||
                targetUrl.contains("reader.example/#/cancel")) {
            // Posting as sticky keeps the latest Toggle, so subscribers that register after this
            // call still receive it; enabled is true for the success page and false for cancel.
            Toggle onlinePayEvent = new Toggle();
            onlinePayEvent.enabled = targetUrl.contains("reader.example/#/success");
            EventBus.getDefault().postSticky(onlinePayEvent);
        } else if ("novelmanga".equals(uri.getScheme())) {
            HashMap<String, String> queryParams = parseQueryParams(uri, uri.getQueryParameterNames());
            String action = uri.getLastPathSegment();

            if ("goToNative".equals(action)) {
                SchemeRouter.openNativePage(context, queryParams, args);
            } else if ("goToBrowser".equals(action)) {
                SchemeRouter.openBrowser(context, queryParams);
            } else if ("openApp".equals(action)) {
                SchemeRouter.openApp(context, queryParams);
            } else if ("openWebView".equals(action)) {
                SchemeRouter.openWebView(context, queryParams);
            } else if ("invokeMethod".equals(action)) {
                SchemeRouter.invokeMethod(context, queryParams, args);
            } else if ("readBook".equals(action)) {
                // Parameters are stored in DeepLinkParams before the reader starts with the int
                // bookId and 1; a missing or non-numeric bookId throws NumberFormatException.
                DeepLinkParams.getInstance().setParams(queryParams);
                ReadBookActivity.start(context, Integer.parseInt(queryParams.get("bookId")), 1);
            }
            return true;
        }
        return false;
    }
}
