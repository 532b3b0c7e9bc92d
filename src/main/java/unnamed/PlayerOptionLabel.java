package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * The title of the player-keys page's second switch (DialogClickHandler kind 1): the setting's key
 * (SettingTypes.secondaryStyle), as the page's other titles give theirs.
 */
public final class PlayerOptionLabel implements Function1 {
    public final int kind;

    public PlayerOptionLabel(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object context) {
        return SettingTypes.secondaryStyle.key;
    }
}
