package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.app.Application;
import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ImageMemoryCacheTest {

    /**
     * Channel icons stay in memory up to the cache's size: the least recently used one is evicted
     * first and handed on, and a bitmap larger than the whole cache goes straight on.
     */
    @Test
    public void leastRecentlyUsedIconsMoveOnWhenTheCacheIsFull() {
        final List<String> handedOn = new ArrayList<>();
        Bitmap icon = Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888);
        int size = icon.getAllocationByteCount();
        BitmapMemoryCache cache = new BitmapMemoryCache(size * 2,
                (key, bitmap, extras, bytes) -> handedOn.add(key.key));
        CacheModel.Key first = new CacheModel.Key("first", Collections.emptyMap());
        CacheModel.Key second = new CacheModel.Key("second", Collections.emptyMap());
        CacheModel.Key third = new CacheModel.Key("third", Collections.emptyMap());

        cache.put(first, icon, Collections.emptyMap());
        cache.put(second, icon, Collections.emptyMap());
        // Reading the first icon makes the second the least recently used one.
        assertSame(icon, cache.get(first).bitmap);
        cache.put(third, icon, Collections.emptyMap());

        assertEquals(Collections.singletonList("second"), handedOn);
        assertNull(cache.get(second));
        assertNotNull(cache.get(first));
        assertNotNull(cache.get(new CacheModel.Key("third", Collections.emptyMap())));

        Bitmap poster = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        cache.put(new CacheModel.Key("poster", Collections.emptyMap()), poster, Collections.emptyMap());
        assertEquals("poster", handedOn.get(handedOn.size() - 1));
        assertNull(cache.get(new CacheModel.Key("poster", Collections.emptyMap())));
    }

    /**
     * An icon evicted from the strong cache moves to the weak one, which hands it back while the
     * bitmap is still referenced; clearing the weak cache forgets it.
     */
    @Test
    public void evictedIconsStayReachableInTheWeakCache() {
        Bitmap icon = Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888);
        RealWeakMemoryCache weak = new RealWeakMemoryCache();
        BitmapMemoryCache cache = new BitmapMemoryCache(icon.getAllocationByteCount(), weak);
        CacheModel.Key first = new CacheModel.Key("first", Collections.emptyMap());
        CacheModel.Key second = new CacheModel.Key("second", Collections.emptyMap());

        cache.put(first, icon, Collections.emptyMap());
        Bitmap other = Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888);
        cache.put(second, other, Collections.emptyMap());

        assertNull(cache.get(first));
        assertSame(icon, weak.get(first).bitmap);
        assertNull(weak.get(second));
        weak.clear();
        assertNull(weak.get(first));
    }
}
