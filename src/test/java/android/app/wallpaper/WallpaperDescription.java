// Robolectric 4.18.1's ShadowWallpaperManager names this Android 16 class in a method signature, so on
// SDK 35, which lacks it, no WallpaperManager call can run. This empty class lets the shadow load.
package android.app.wallpaper;

/**
 * Holds no members; only the class name has to resolve when the shadow loads.
 */
public final class WallpaperDescription {
}
