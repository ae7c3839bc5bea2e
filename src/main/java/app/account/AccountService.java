package app.account;

import com.teltavik.manga.base.account.LoginResultBean;

/**
 * Something that reads the signed-in user's token and stores a login result. The bodies are
 * AccountHelper's; implementers may override them with the same calls.
 */
public interface AccountService {

    default String getUserToken() {
        return AccountHelper.getUserToken(this);
    }

    /**
     * @param isVisitor true for a guest login, false for an e-mail login or registration
     */
    default void saveAccountInfo(LoginResultBean loginResultBean, boolean isVisitor) {
        AccountHelper.saveAccountInfo(this, loginResultBean, isVisitor);
    }
}
