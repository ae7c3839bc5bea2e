/*
 * Builds the backend addresses once, when the class loads. The base comes from a system property
 * and is made to end in a slash, and the H5 and image prefixes are joined onto that base.
 */
package app.config;

/**
 * Where the app's backend lives. Every address is built on one base, read from the Java system
 * property "manga.backend.url" (default "http://127.0.0.1:8091/", this machine), so the app calls
 * no other host.
 */
public class AppConstants {

    /** The API base (Retrofit base url); ends with "/". */
    public static final String BASE_URL = withSlash(System.getProperty("manga.backend.url", "http://127.0.0.1:8091/"));

    /** The H5 pages' base; callers append the page's hash route, e.g. "#/welfarePage". */
    public static final String WEB_BASE_URL = BASE_URL + "h5/";

    /** Prefix of relative image paths, which start with "/". */
    public static final String imageBaseUrl = BASE_URL + "image";

    /**
     * Adds a slash only when it is missing and returns the value unchanged otherwise, so joining
     * "h5/" or "image" always leaves a separator after the host part.
     */
    private static String withSlash(String url) {
        return url.endsWith("/") ? url : url + "/";
    }
}
