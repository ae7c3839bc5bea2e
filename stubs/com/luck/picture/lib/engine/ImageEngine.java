/* Stand-in for PictureSelector 2.x's ImageEngine (JitPack-only, not served here): how the picker's
   own screens load images. This stand-in uses the system's picker, which draws its own images, so
   the interface asks nothing of the app's implementation. */
package com.luck.picture.lib.engine;

/**
 * Declares no methods, unlike PictureSelector's ImageEngine, whose implementations must supply the
 * methods that load images into the picker's views.
 */
public interface ImageEngine {
}
