/* Stand-in for TopOn's NativeAd (com.anythink.nativead.api): a loaded native ad. The stand-in
 * ATNative never fills, so none is ever made; the class exists as getNativeAd()'s type. */
package com.anythink.nativead.api;

public class NativeAd {

    private NativeAd() {
    }
}
