package unnamed;

import java.util.function.BiFunction;

/**
 * The logo rule for a channel that the guide matched by its id: the guide's icon becomes the
 * channel's logo, whatever logo was stored before.
 */
public final class LogoUpdater implements BiFunction<String, String, String> {
    public final int kind;
    public final String iconUrl;

    public LogoUpdater(int kind, String iconUrl) {
        this.kind = kind;
        this.iconUrl = iconUrl;
    }

    @Override
    public String apply(String name, String stored) {
        return iconUrl;
    }
}
