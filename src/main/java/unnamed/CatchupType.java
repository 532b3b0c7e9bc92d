package unnamed;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * How a channel's archive (catch-up) address is built from its live address. The names that the
 * playlists give the kind (catchup and catchup-type attributes, or a stored "c" attribute) are its
 * aliases; the first one is the name that is stored. apply() gives the address with placeholders
 * such as {utc} and ${DURATION} that CatchupPlaceholder fills in afterwards.
 */
public enum CatchupType {
    /** The catch-up source is the whole archive address. */
    Default(Collections.singletonList("default")),
    /** The catch-up source is appended to the live address. */
    Append(Collections.singletonList("append")),
    /** The start time goes into the live address as utc/lutc query parameters. */
    Shift(Collections.singletonList("shift")),
    Timeshift(Arrays.asList("timeshift", "archive")),
    /** Flussonic archive: the stream's last path segment becomes timeshift_abs-{utc}.ts. */
    Flussonic(Arrays.asList("flussonic", "flussonic-ts", "fs")),
    /** Flussonic HLS archive: name.m3u8 becomes name-{utc}-{duration}.m3u8. */
    FlussonicHls(Collections.singletonList("flussonic-hls"));

    public static final Parser PARSER = new Parser();
    public static final Parser parser = PARSER;
    public static final Parser Companion = PARSER;
    public static final SynchronizedLazyImpl allTypes = new SynchronizedLazyImpl(new Action() {
        @Override
        public Object invoke() {
            return CatchupType.values();
        }
    });

    public final List<String> aliases;
    public final List<String> labels;

    CatchupType(List<String> aliases) {
        this.aliases = aliases;
        this.labels = aliases;
    }

    /** The archive address for the live address {@code url}. */
    public final String apply(String url, Context context) {
        switch (this) {
            case Shift:
            case Timeshift:
                return url + (url.indexOf('?') >= 0 ? "&" : "?") + "utc={utc}&lutc={current_utc}";
            case Flussonic: {
                int query = url.indexOf('?');
                String path = query >= 0 ? url.substring(0, query) : url;
                String rest = query >= 0 ? url.substring(query) : "";
                int slash = path.lastIndexOf('/');
                if (slash < 0) {
                    return url;
                }
                return path.substring(0, slash + 1) + "timeshift_abs-{utc}.ts" + rest;
            }
            case FlussonicHls: {
                int query = url.indexOf('?');
                String path = query >= 0 ? url.substring(0, query) : url;
                String rest = query >= 0 ? url.substring(query) : "";
                int slash = path.lastIndexOf('/');
                int dot = path.lastIndexOf(".m3u8");
                if (dot <= slash) {
                    return url;
                }
                return path.substring(0, dot) + "-{utc}-${DURATION}.m3u8" + rest;
            }
            default:
                return url;
        }
    }

    /** Finds a kind by any of its aliases, ignoring case and surrounding blanks. */
    public static final class Parser {
        public final CatchupType parse(String name) {
            if (name == null) {
                return null;
            }
            String key = name.trim().toLowerCase(Locale.ROOT);
            for (CatchupType type : CatchupType.values()) {
                if (type.aliases.contains(key)) {
                    return type;
                }
            }
            return null;
        }

        public final CatchupType fromName(String name) {
            return parse(name);
        }
    }

    /** What an archive address is built for: the catch-up source, the provider and the start. */
    public static final class Context {
        public final String customSource;
        public final ProviderRegistry.ProviderEntry settings;
        public final int startTimestamp;

        public Context(String customSource, ProviderRegistry.ProviderEntry settings, int startTimestamp) {
            this.customSource = customSource;
            this.settings = settings;
            this.startTimestamp = startTimestamp;
        }
    }
}
