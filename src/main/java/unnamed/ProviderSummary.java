package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * The summary of the VOD page's provider entry (ThunkRunner kind 4): the names of the selected
 * providers (SettingsApplier.getSelectedSubtitleIds), or of all visible ones when none is selected.
 */
public final class ProviderSummary implements Function1<Object, CharSequence> {
    public final VodLibraryFragment fragment;

    public ProviderSummary(VodLibraryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final CharSequence invoke(Object context) {
        int[] selected = SettingsApplier.getSelectedSubtitleIds();
        StringBuilder names = new StringBuilder();
        for (ProviderRegistry.ProviderEntry entry : ProviderRegistry.visibleProviders) {
            boolean chosen = selected.length == 0;
            for (int id : selected) {
                if (id == entry.id) {
                    chosen = true;
                    break;
                }
            }
            if (chosen && entry.name != null) {
                if (names.length() > 0) {
                    names.append(", ");
                }
                names.append(entry.name);
            }
        }
        return names.toString();
    }
}
