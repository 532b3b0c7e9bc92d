package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * The title of the player-keys page's Prefs.secondaryPlayerKey entry (DialogClickHandler kind 1):
 * the setting's key, as SettingsOptionsFunction 26 titles the primary key's entry.
 */
public final class ProviderContentLoader implements Function1 {
    public final int kind;

    public ProviderContentLoader(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object context) {
        return Prefs.secondaryPlayerKey.key;
    }
}
