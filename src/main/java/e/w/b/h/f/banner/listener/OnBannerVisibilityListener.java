/*
 * Callback interface that receives a banner's new visibility as a boolean.
 */
package e.w.b.h.f.banner.listener;

public interface OnBannerVisibilityListener {
    void onVisibilityChanged(boolean visible);
}
