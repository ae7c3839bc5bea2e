/*
 * Keeps the author profile as one JSON string under the "authorProfile" key in SharedPreferences
 * through SPUtils, converting with GsonUtils on every read and write. One shared instance comes
 * from the nested holder class. Nothing is cached in memory, so each getter reads storage again
 * and sees the latest save.
 */
package app.author.data;

import com.teltavik.manga.page.newauthor.bean.AuthorProfile;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPUtils;

/**
 * 作家信息存取
 */
public class AuthorProfileStore {

    public AuthorProfileStore() {

    }

    public static AuthorProfileStore getInstance() {
        return AuthorProfileStore.ProfileHolder.getInstance();
    }

    public static class ProfileHolder {
        public static final AuthorProfileStore instance = new AuthorProfileStore();

        public static AuthorProfileStore getInstance() {
            return instance;
        }
    }

    /**
     * 获取作家名称
     */
    public String getAuthorName() {
        AuthorProfile authorProfile = getAuthorProfile();
        // Parsing the stored text may yield no profile, so this returns an empty name rather than
        // dereferencing null.
        if (authorProfile == null) {
            return "";
        }
        return authorProfile.getAuthorName();
    }

    /**
     * 获取作家信息
     */
    public AuthorProfile getAuthorProfile() {
        String authorInfo = SPUtils.getInstance().getString("authorProfile", "");
        return GsonUtils.fromJson(authorInfo, AuthorProfile.class);
    }

    /**
     * 更新作者信息
     *
     * @param authorProfile 作者信息
     */
    public void saveAuthorProfile(AuthorProfile authorProfile) {
        SPUtils.getInstance().put("authorProfile", GsonUtils.toJson(authorProfile));
    }
}
