package app.common;

import com.luck.picture.lib.engine.ImageEngine;

/**
 * The image engine handed to the picture picker.
 */
public class GlideImageEngine implements ImageEngine {

    private static final GlideImageEngine instance = new GlideImageEngine();

    public static GlideImageEngine getInstance() {
        return instance;
    }
}
