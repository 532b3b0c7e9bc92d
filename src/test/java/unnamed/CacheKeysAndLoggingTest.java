package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.util.Log;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.logging.Logger;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class CacheKeysAndLoggingTest {

    /** The cache listing hands on only the keys under the prefix, in the order they come. */
    @Test
    public void prefixFilterCollectsMatchingKeys() {
        List<Object> found = new ArrayList<>();
        PrefixPredicate filter = new PrefixPredicate(5, "v2/");
        ListCollector sink = new ListCollector(0, found);
        for (String key : Arrays.asList("v2/a", "v1/b", "v2/c/head", "xv2/")) {
            if (filter.invoke(key)) {
                sink.invoke(key);
            }
        }
        assertEquals(Arrays.asList("v2/a", "v2/c/head"), found);
    }

    /** A registered logger's records reach logcat under its tag, one line per log call line. */
    @Test
    public void registeredLoggerWritesToLogcat() {
        ShadowLog.clear();
        Logger logger = LoggerTags.withPrefix("CacheKeysTest");
        logger.warning("first\nsecond");
        List<ShadowLog.LogItem> items = ShadowLog.getLogsForTag("CacheKeysTest");
        assertEquals(2, items.size());
        assertEquals("first", items.get(0).msg);
        assertEquals("second", items.get(1).msg);
        assertTrue(items.get(0).type == Log.WARN);
    }
}
