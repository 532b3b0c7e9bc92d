package unnamed;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * The genres that the catalog's tiles leave out (RecyclerOwner's genre line skips them): the
 * comma-separated names of the hidden_genres setting, read once.
 */
public final class GenreFilters {
    public static final Prefs.Setting<String> hiddenGenres = new Prefs.Setting<>("hidden_genres", "");

    public static final SynchronizedLazyImpl<Set<String>> hidden = new SynchronizedLazyImpl<>(() -> {
        Set<String> genres = new LinkedHashSet<>();
        String value = hiddenGenres.getString(true);
        if (value != null) {
            for (String genre : value.split(",")) {
                String trimmed = AppUtils.trimToNull(genre);
                if (trimmed != null) {
                    genres.add(trimmed);
                }
            }
        }
        return genres;
    });

    private GenreFilters() {
    }
}
