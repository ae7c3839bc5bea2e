/* Stand-in for PictureSelector 2.x's OnResultCallbackListener (JitPack-only, not served here):
   receives the picked media, or onCancel when the user backs out. */
package com.luck.picture.lib.listener;

import java.util.List;

public interface OnResultCallbackListener<T> {

    void onResult(List<T> result);

    void onCancel();
}
