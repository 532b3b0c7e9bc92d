package unnamed;

import android.net.Uri;

import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

import kotlin.jvm.functions.Function1;

import org.json.JSONObject;

/**
 * The logo mapping that the logo_mapping setting names (an address or a local path): a JSON
 * object of channel names and their logo addresses. It is read once per address in the
 * background; its entries join the logo pack's under the lower-case name, and the caller's
 * callback runs when they are in, so that the logos are matched again.
 */
public final class LogoMappingCache {
    public static volatile boolean loading;
    private static volatile String loadedFrom;
    private static volatile Map<String, LogoRepository.ChannelRecord> mapping = Collections.emptyMap();

    public static Map<String, LogoRepository.ChannelRecord> entries() {
        return mapping;
    }

    public static synchronized void load(String source, Function1 onLoaded) {
        if (loading || source.equals(loadedFrom)) {
            return;
        }
        loading = true;
        TaskUtils.schedule2(() -> {
            try {
                String text = HttpUtils.fetchString(HttpUtils.instance, source, null, null, 62);
                LinkedHashMap<String, LogoRepository.ChannelRecord> found = new LinkedHashMap<>();
                if (text != null) {
                    JSONObject json = new JSONObject(text);
                    for (Iterator<String> names = json.keys(); names.hasNext(); ) {
                        String name = names.next();
                        String address = AppUtils.trimToNull(json.optString(name));
                        if (address != null) {
                            found.put(name.toLowerCase(Locale.ROOT), new LogoRepository.ChannelRecord(name, name, null, Uri.parse(address)));
                        }
                    }
                }
                mapping = found;
                loadedFrom = source;
            } catch (Exception e) {
                TaskUtils.logError(e, source);
            } finally {
                loading = false;
            }
            if (source.equals(loadedFrom)) {
                onLoaded.invoke(null);
            }
            return UnitObject.instance;
        });
    }
}
