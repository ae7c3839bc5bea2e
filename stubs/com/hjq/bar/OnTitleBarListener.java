/* Stand-in for hjq TitleBar's OnTitleBarListener (JitPack-only, not served here): clicks on the
   bar's left view, title and right view. */
package com.hjq.bar;

import android.view.View;

public interface OnTitleBarListener {

    void onLeftClick(View view);

    void onTitleClick(View view);

    void onRightClick(View view);
}
