package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * A heading row of a settings page: only its title shows, it runs nothing when tapped, and with a
 * visibility test it shows only where that test holds.
 */
public final class SettingsHeader extends AppLifecycle {
    public SettingsHeader(Function1 title) {
        this(title, null);
    }

    public SettingsHeader(Function1 title, Function1 visible) {
        super(title, null, null, null, null, null, null, null, null, null, visible, null, null, null, null, 0);
        this.isHeader = true;
    }
}
