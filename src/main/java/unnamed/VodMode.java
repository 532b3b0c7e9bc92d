package unnamed;

import java.util.Arrays;
import java.util.List;

/**
 * Which part of the VOD catalog a catalog screen shows. The key travels as the screen's "scope"
 * argument; an unknown key shows Movies.
 */
public enum VodMode {
    Movies("movies"),
    Series("series"),
    All("all"),
    Favorites("favorites");

    public static final List<VodMode> entries = Arrays.asList(values());

    public final String key;

    VodMode(String key) {
        this.key = key;
    }
}
