/* Stand-in for PictureSelector 2.x's PictureSelectionConfig (JitPack-only, not served here): the
   options of the request in progress and its result listener, read by PictureSelectorActivity.
   The options that shape the picker's own screens (selection mode, camera tile, rotate and scale
   gestures, image engine) are kept, but the system picker used here has no use for them. */
package com.luck.picture.lib.config;

import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.listener.OnResultCallbackListener;

public final class PictureSelectionConfig {

    public static OnResultCallbackListener<LocalMedia> listener;
    private static PictureSelectionConfig current = new PictureSelectionConfig();

    public int chooseMode = PictureConfig.TYPE_IMAGE;
    public boolean camera;
    public ImageEngine imageEngine;
    public int selectionMode = PictureConfig.SINGLE;
    public boolean isSingleDirectReturn;
    public boolean enableCrop;
    public int aspectRatioX;
    public int aspectRatioY;
    public boolean freeStyleCropEnabled;
    public boolean rotateEnabled = true;
    public boolean scaleEnabled = true;
    public boolean isCamera = true;

    public static PictureSelectionConfig getCleanInstance() {
        current = new PictureSelectionConfig();
        return current;
    }

    public static PictureSelectionConfig getInstance() {
        return current;
    }
}
