package unnamed;

import android.net.Uri;

/**
 * Addresses of files packed in the app's assets, in the form the image loader reads as an asset
 * (BitmapConfigs.isAndroidAssetUri: scheme "file", first path segment "android_asset").
 */
public final class AssetUris {
    private AssetUris() {
    }

    public static Uri forName(String name) {
        return Uri.parse("file:///android_asset/" + name);
    }
}
