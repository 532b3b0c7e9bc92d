/*
 * Maps the spellings of header attributes to Attribute constants. Each constant lists its names,
 * and a static block files every name in one lookup table, so forName matches regardless of case.
 */
package unnamed;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/** The attributes of a playlist's #EXTM3U header line. */
public final class TvgKeys {
    private TvgKeys() {
    }

    public enum Attribute {
        URL_TVG("url-tvg", "x-tvg-url", "tvg-url"),
        URL_LOGO("url-logo"),
        CATCHUP("catchup"),
        CATCHUP_TYPE("catchup-type"),
        CATCHUP_SOURCE("catchup-source"),
        CATCHUP_DAYS("catchup-days"),
        CATCHUP_TIME("catchup-time"),
        REFRESH("refresh"),
        REFRESH_AT("refresh-at"),
        MAX_CONN("max-conn"),
        VOD_LIBRARY("vod-library"),
        BILLED_TILL("billed-till"),
        BILLED_MSG("billed-msg");

        private static final Map<String, Attribute> BY_NAME = new HashMap<>();

        static {
            // URL_TVG is filed under all three of its spellings; a name listed under two constants
            // would resolve to the later constant.
            for (Attribute attribute : values()) {
                for (String name : attribute.names) {
                    BY_NAME.put(name, attribute);
                }
            }
        }

        public final String[] names;

        Attribute(String... names) {
            this.names = names;
        }

        /** The attribute written as {@code name} (any case), or null for an unknown one. */
        public static Attribute forName(String name) {
            // The table keys are lowercase, so the name is lowercased with Locale.ROOT to match,
            // whatever the device language. A null name throws NullPointerException.
            return BY_NAME.get(name.toLowerCase(Locale.ROOT));
        }
    }
}
