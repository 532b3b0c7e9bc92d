/*
 * Boolean predicate over list items whose rule depends on mode: mode 0 tests an
 * AppPanel.SettingKey, and any other mode tests an ActivityContext.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class FilterPredicate implements Function1 {
    public final int mode;
    public final boolean invert;

    public FilterPredicate(boolean invert, int mode) {
        this.mode = mode;
        this.invert = invert;
    }

    @Override
    public final Object invoke(Object item) {
        switch (this.mode) {
            case 0: {
                // Mode 0 passes only active settings, and invert makes it reject every item.
                return ((AppPanel.SettingKey) item).active && !this.invert;
            }
            default: {
                if (((ActivityContext) item).hidden) {
                    return false;
                }
                SynchronizedLazyImpl appLazy = NetworkUtils.appLazy;
                if (DeviceProfileProvider.resolveUiConfig().tv) {
                    return false;
                }
                if (this.invert) {
                    return false;
                }
                // Reached only for a visible item on a non-TV profile with invert off; it passes
                // when Prefs.layoutMode holds one of the two listed values.
                return CollectionUtils.contains(ArrayFlowBase.of(new String[]{"", "vert"}), Prefs.layoutMode.get(true));
            }
        }
    }
}
