/* Stand-in for PictureSelector 2.x's PictureSelectionModel (JitPack-only, not served here): the
   options of one request; forResult starts PictureSelectorActivity, which answers the listener. */
package com.luck.picture.lib;

import android.app.Activity;
import android.content.Intent;

import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;

public class PictureSelectionModel {

    private final Activity mActivity;
    private final PictureSelectionConfig mConfig;

    PictureSelectionModel(Activity activity, int chooseMode, boolean camera) {
        mActivity = activity;
        mConfig = PictureSelectionConfig.getCleanInstance();
        mConfig.chooseMode = chooseMode;
        mConfig.camera = camera;
    }

    public PictureSelectionModel imageEngine(ImageEngine engine) {
        mConfig.imageEngine = engine;
        return this;
    }

    public PictureSelectionModel selectionMode(int selectionMode) {
        mConfig.selectionMode = selectionMode;
        return this;
    }

    public PictureSelectionModel isSingleDirectReturn(boolean isSingleDirectReturn) {
        mConfig.isSingleDirectReturn = isSingleDirectReturn;
        return this;
    }

    public PictureSelectionModel isEnableCrop(boolean enableCrop) {
        mConfig.enableCrop = enableCrop;
        return this;
    }

    public PictureSelectionModel withAspectRatio(int aspectRatioX, int aspectRatioY) {
        mConfig.aspectRatioX = aspectRatioX;
        mConfig.aspectRatioY = aspectRatioY;
        return this;
    }

    /** Any value but 0 lets the crop keep the picture's own shape. */
    public PictureSelectionModel freeStyleCropMode(int mode) {
        mConfig.freeStyleCropEnabled = mode != 0;
        return this;
    }

    public PictureSelectionModel rotateEnabled(boolean rotateEnabled) {
        mConfig.rotateEnabled = rotateEnabled;
        return this;
    }

    public PictureSelectionModel scaleEnabled(boolean scaleEnabled) {
        mConfig.scaleEnabled = scaleEnabled;
        return this;
    }

    public PictureSelectionModel isCamera(boolean isCamera) {
        mConfig.isCamera = isCamera;
        return this;
    }

    public void forResult(OnResultCallbackListener<LocalMedia> listener) {
        PictureSelectionConfig.listener = listener;
        mActivity.startActivity(new Intent(mActivity, PictureSelectorActivity.class));
    }
}
