package app.common;

/**
 * Flags that last while the process runs: the library banner closed by the user, the library's
 * edit mode that the next back press ends (flag two), and the main screen's once-per-run popups
 * (local flags).
 */
public class AppStatus {

    private static final AppStatus instance = new AppStatus();
    private static boolean flagTwo;
    private static boolean bannerClosed;
    private boolean localFlagOne;
    private boolean localFlagTwo;

    public static AppStatus getInstance() {
        return instance;
    }

    public static boolean getFlagTwo() {
        return flagTwo;
    }

    public static void setFlagTwo(boolean value) {
        flagTwo = value;
    }

    public static boolean isBannerClosed() {
        return bannerClosed;
    }

    public static void setBannerClosed(boolean closed) {
        bannerClosed = closed;
    }

    public boolean getLocalFlagOne() {
        return localFlagOne;
    }

    public void setLocalFlagOne(boolean value) {
        localFlagOne = value;
    }

    public boolean getLocalFlagTwo() {
        return localFlagTwo;
    }

    public void setLocalFlagTwo(boolean value) {
        localFlagTwo = value;
    }
}
