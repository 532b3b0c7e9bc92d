package unnamed;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Screen-wide values that the settings screens read. level: the level that SettingsLabelFunction
 * kind 16 compares with 70 to show its setting; the code sets none, so it starts at 0.
 */
public final class ScreenSettings {
    public static final AtomicInteger level = new AtomicInteger();

    private ScreenSettings() {
    }
}
