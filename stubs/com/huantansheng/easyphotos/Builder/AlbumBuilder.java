/* Stand-in for EasyPhotos' AlbumBuilder (JitPack-only, not served here): the options of one album
   or camera request; start(requestCode) opens EasyPhotosActivity for a result. The album is the
   system's picker, so the menu options and the image engine are kept but have nothing to act on. */
package com.huantansheng.easyphotos.Builder;

import android.app.Activity;
import android.content.Intent;

import com.huantansheng.easyphotos.engine.ImageEngine;
import com.huantansheng.easyphotos.ui.EasyPhotosActivity;

public class AlbumBuilder {

    private final Activity mActivity;
    private final boolean mOnlyCamera;
    private final boolean mShowCamera;
    private final ImageEngine mImageEngine;
    private String mFileProviderAuthority;
    private boolean mShowPuzzleMenu = true;
    private boolean mShowCleanMenu = true;

    public AlbumBuilder(Activity activity, boolean onlyCamera, boolean showCamera, ImageEngine imageEngine) {
        mActivity = activity;
        mOnlyCamera = onlyCamera;
        mShowCamera = showCamera;
        mImageEngine = imageEngine;
    }

    public AlbumBuilder setFileProviderAuthority(String fileProviderAuthority) {
        mFileProviderAuthority = fileProviderAuthority;
        return this;
    }

    public AlbumBuilder setPuzzleMenu(boolean shouldShow) {
        mShowPuzzleMenu = shouldShow;
        return this;
    }

    public AlbumBuilder setCleanMenu(boolean shouldShow) {
        mShowCleanMenu = shouldShow;
        return this;
    }

    public void start(int requestCode) {
        Intent intent = new Intent(mActivity, EasyPhotosActivity.class);
        intent.putExtra(EasyPhotosActivity.EXTRA_ONLY_CAMERA, mOnlyCamera);
        intent.putExtra(EasyPhotosActivity.EXTRA_AUTHORITY, mFileProviderAuthority);
        mActivity.startActivityForResult(intent, requestCode);
    }
}
