package app.account;

import android.text.TextUtils;

import com.teltavik.manga.base.account.LoginResultBean;

import app.common.SpUtils;
import e.w.b.h.g.account.AccountManager;

/**
 * Saves and reads the login result: the whole result for AccountManager ("user_login") and the
 * fields other screens read ("user_token", "user_id", "user_name", "user_avatar", "is_login",
 * "is_visitor_login").
 */
public class AccountHelper {

    public static String getUserToken(AccountService service) {
        return SpUtils.getString("user_token", "");
    }

    /** Signed in once a login result with a token has been saved. */
    public static boolean isLogin(AccountService service) {
        return SpUtils.getBoolean("is_login", false) && !TextUtils.isEmpty(getUserToken(service));
    }

    /**
     * @param isVisitor true for a guest login; the guest state gates the force-login prompts
     */
    public static void saveAccountInfo(AccountService service, LoginResultBean loginResultBean, boolean isVisitor) {
        if (loginResultBean == null) {
            return;
        }
        AccountManager.getInstance().saveLogin(loginResultBean);
        SpUtils.put("user_token", loginResultBean.getToken());
        SpUtils.put("user_id", loginResultBean.getUserId());
        SpUtils.put("user_name", loginResultBean.getNickname());
        SpUtils.put("user_avatar", loginResultBean.getAvatar());
        SpUtils.put("is_login", true);
        SpUtils.put("is_visitor_login", isVisitor);
    }
}
