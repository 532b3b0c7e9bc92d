package unnamed;

import android.graphics.Bitmap;

import java.util.Map;

/** Where the strong memory cache hands the bitmaps it evicts or cannot hold. */
public interface SecondaryBitmapCache {
    void put(CacheModel.Key key, Bitmap bitmap, Map<String, ? extends Object> extras, int size);
}
