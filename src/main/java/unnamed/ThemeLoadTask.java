/*
 * Applies a provider configuration looked up by themeId to the host activity, then notifies
 * onLoaded with themeName, rebuilds the host and calls onDone, in that order. When no
 * configuration is found, it reports error code 1 and returns null instead of the unit value.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

import kotlin.jvm.functions.Function1;

public final class ThemeLoadTask implements Action {
    public final String themeId;
    public final String themeName;
    public final Function1<String, UnitObject> onLoaded;
    public final TaskDispatcher2 onDone;
    public final ThemeActivity host;

    public ThemeLoadTask(ThemeActivity host, String themeId, Function1<String, UnitObject> onLoaded,
                         String themeName, TaskDispatcher2 onDone) {
        this.host = host;
        this.themeId = themeId;
        this.onLoaded = onLoaded;
        this.themeName = themeName;
        this.onDone = onDone;
    }

    @Override
    public Object invoke() {
        ProviderConfig config = ProviderRegistry.lookupType(themeId);

        if (config != null) {
            ThemeActivity host = this.host;
            host.providerConfig = config;

            // after the reset, put back the earlier non-blank values except for the excluded key
            HashMap<ThemeActivity.Key, String> originals = host.keyMap;
            // The copy is taken before resetOverrides so the earlier values survive it; keyMap
            // itself is refilled in place.
            Map<ThemeActivity.Key, String> snapshot = MapUtils.copy(originals);
            host.resetOverrides();
            for (Map.Entry<ThemeActivity.Key, String> entry : snapshot.entrySet()) {
                ThemeActivity.Key key = entry.getKey();
                String value = entry.getValue();
                // Null values, blank values and the EXCLUDED key are skipped, so they keep
                // whatever resetOverrides left.
                if (value == null || StringUtils.isBlank(value) || key == ThemeActivity.Key.EXCLUDED)
                    continue;
                originals.put(key, value);
            }

            onLoaded.invoke(themeName);
            host.rebuild();
            onDone.invoke();
            return UnitObject.instance;
        }

        Checks.report(ErrorCodes.of(1));
        return null;
    }
}
