/* Stand-in for skin-support's SkinCompatManager (not served here): the name of the skin in use.
   No skin package is ever loaded here, so it stays the default skin, whose name is empty. */
package skin.support;

public final class SkinCompatManager {

    private static final SkinCompatManager INSTANCE = new SkinCompatManager();

    private String mCurSkinName = "";

    private SkinCompatManager() {
    }

    public static SkinCompatManager getInstance() {
        return INSTANCE;
    }

    /**
     * Nothing in this stub ever sets this field, so it always gives the same name; the real
     * manager reports the skin most recently loaded through loadSkin.
     */
    public String getCurSkinName() {
        return mCurSkinName;
    }
}
