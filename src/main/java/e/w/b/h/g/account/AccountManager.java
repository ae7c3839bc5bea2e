/*
 * Stores the signed-in account and the login result as JSON strings in the default SPUtils
 * preferences, each under its own key. Every getter re-reads and re-parses the stored string.
 * There is no in-memory cache, so a save is seen by the very next read.
 */
package e.w.b.h.g.account;

import android.text.TextUtils;

import com.teltavik.manga.base.account.LoginResultBean;
import com.teltavik.manga.page.mine.bean.AccountBean;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPUtils;

public class AccountManager {

    /**
     * Shared instance created eagerly when the class loads, which getInstance returns.
     */
    public static final AccountManager instance = new AccountManager();

    public static AccountManager getInstance() {
        return instance;
    }

    /**
     * Returns 0 when no account is stored.
     */
    public int getUserId() {
        AccountBean accountBean = getAccount();
        if (accountBean == null) return 0;
        return accountBean.getUserId();
    }

    /**
     * Returns an empty string when no account is stored.
     */
    public String getContactEmail() {
        AccountBean accountBean = getAccount();
        if (accountBean == null) return "";
        return accountBean.getContactEmail();
    }

    public void saveAccount(AccountBean accountBean) {
        String json = GsonUtils.toJson(accountBean);
        SPUtils.getInstance().put("user_account", json);
    }

    /**
     * A missing or empty stored string yields null, and no parse is attempted.
     */
    public AccountBean getAccount() {
        String json = SPUtils.getInstance().getString("user_account");
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        return GsonUtils.fromJson(json, AccountBean.class);
    }

    /**
     * Removes only the account entry. The login entry under its own key stays until clearLogin is
     * called.
     */
    public void clearAccount() {
        SPUtils.getInstance().remove("user_account");
    }

    public void saveLogin(LoginResultBean loginResultBean) {
        String json = GsonUtils.toJson(loginResultBean);
        SPUtils.getInstance().put("user_login", json);
    }

    public LoginResultBean getLoginInfo() {
        String json = SPUtils.getInstance().getString("user_login");
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        return GsonUtils.fromJson(json, LoginResultBean.class);
    }

    public void clearLogin() {
        SPUtils.getInstance().remove("user_login");
    }

}
