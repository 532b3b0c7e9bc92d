package unnamed;

import android.graphics.Bitmap;

import java.util.Map;

/** The image memory cache that holds its bitmaps strongly, up to a size. */
public interface PrimaryBitmapCache {
    CacheModel.Value get(CacheModel.Key key);

    void put(CacheModel.Key key, Bitmap bitmap, Map<String, ? extends Object> extras);

    void onTrimMemory(int level);

    void clear();
}
