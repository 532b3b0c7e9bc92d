package unnamed;

import java.util.function.BiFunction;

/**
 * The logo rule for a channel that the guide matched only by its name: the guide's icon fills in
 * a missing logo and leaves a stored one (from an id match or an earlier source) in place.
 */
public final class LogoReplacer implements BiFunction<String, String, String> {
    public final String iconUrl;

    public LogoReplacer(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    @Override
    public String apply(String name, String stored) {
        return stored != null ? stored : iconUrl;
    }
}
