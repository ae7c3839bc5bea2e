package app.common;

import android.content.Context;
import android.content.SharedPreferences;

import com.blankj.utilcode.util.SPUtils;
import com.teltavik.manga.page.mine.bean.AccountBean;

import e.w.b.h.g.account.AccountManager;

/**
 * The app's settings and account values, all in the one preferences file that AccountManager and
 * the other SPUtils readers use. The server's answers are stored here under fixed keys: the
 * config flags when the app starts (WelcomeActivity), the account with its balances and VIP state
 * after each account call (saveAccount).
 */
public class SpUtils {

    /** blankj SPUtils.getInstance() writes the file of this name. */
    private static final String FILE_NAME = "spUtils";

    private static SPUtils sp() {
        return SPUtils.getInstance();
    }

    private static SharedPreferences sp(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static boolean getBoolean(String key, boolean defValue) {
        return sp().getBoolean(key, defValue);
    }

    public static boolean getBoolean(Context context, String key, boolean defValue) {
        return sp(context).getBoolean(key, defValue);
    }

    public static int getInt(String key, int defValue) {
        return sp().getInt(key, defValue);
    }

    public static int getInt(Context context, String key, int defValue) {
        return sp(context).getInt(key, defValue);
    }

    public static long getLong(String key, long defValue) {
        return sp().getLong(key, defValue);
    }

    public static long getLong(Context context, String key, long defValue) {
        return sp(context).getLong(key, defValue);
    }

    public static String getString(String key, String defValue) {
        return sp().getString(key, defValue);
    }

    public static String getString(Context context, String key, String defValue) {
        return sp(context).getString(key, defValue);
    }

    public static void put(String key, boolean value) {
        sp().put(key, value);
    }

    public static void put(String key, int value) {
        sp().put(key, value);
    }

    public static void put(String key, long value) {
        sp().put(key, value);
    }

    public static void put(String key, String value) {
        sp().put(key, value);
    }

    public static void put(Context context, String key, boolean value) {
        sp(context).edit().putBoolean(key, value).apply();
    }

    public static void put(Context context, String key, int value) {
        sp(context).edit().putInt(key, value).apply();
    }

    /** Removes every value: account, balances and stored config (account deletion). */
    public static void clear() {
        sp().clear(true);
    }

    /** Writes pending changes to disk before the caller leaves the screen. */
    public static void flush() {
        sp(com.blankj.utilcode.util.Utils.getApp()).edit().commit();
    }

    /**
     * Stores the server's account: the whole bean for AccountManager, and the fields the screens
     * read one by one. Balances and VIP state come only from here (or from the local decrements
     * after an unlock that the server has confirmed).
     */
    public static void saveAccount(AccountBean account) {
        if (account == null) {
            return;
        }
        AccountManager.getInstance().saveAccount(account);
        put("user_id", account.getUserId());
        put("user_name", account.getNickname());
        put("user_avatar", account.getAvatar());
        put("user_gender", account.getGender());
        put("is_author", account.isAuthor());
        put("is_vip_user", account.isVip());
        put("is_vip_date_expire", account.getVipExpireAt());
        put("is_coin_vip", account.isCoinVip());
        put("is_vip_coin_vip_expire", account.getCoinVipExpireAt());
        put("balance_coin", account.getCoin());
        put("balance_bonus", account.getBonus());
        put("balance_free_pass", account.getFreePass());
    }

    /** The server's VIP flag, as last saved by saveAccount. */
    public static boolean isVip() {
        return getBoolean("is_vip_user", false);
    }

    /** The server's coin-VIP flag, as last saved by saveAccount. */
    public static boolean isCoinVip() {
        return getBoolean("is_coin_vip", false);
    }

    /** The server's "vest" flag (config_vest) hides the download (batch unlock) entries. */
    public static boolean isDownloadDisabled() {
        return getBoolean("config_vest", false);
    }

    /** The server's "vest" flag (config_vest) hides the chapter lock icons. */
    public static boolean isChapterLockHidden() {
        return getBoolean("config_vest", false);
    }

    /** The splash ad is off when the server's ad config said splashShow false. */
    public static boolean isSplashDisabled() {
        return !getBoolean("splashShow", true);
    }

    /** The recommend overlay on the main screen shows once; see updateRecommendViewFlag. */
    public static boolean isShowRecommendView() {
        return getBoolean("is_show_recommend_view", true);
    }

    public static void updateRecommendViewFlag() {
        put("is_show_recommend_view", false);
    }
}
