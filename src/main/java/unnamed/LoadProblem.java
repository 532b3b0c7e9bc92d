package unnamed;

/**
 * Why a load (a playlist, a guide) gave less than it should. The loaders' list shows one message
 * per constant, by ordinal. A critical problem is a failure to fetch at all; the others describe
 * what the fetched data lacked.
 */
public enum LoadProblem {
    NO_DATA(false),
    OUT_OF_RANGE(false),
    NO_MATCH(false),
    PARTIAL_RANGE(false),
    EMPTY(false),
    NO_CHANNELS(false),
    NO_CONTENT(false),
    FROM_CACHE(false),
    HTTP(true),
    UNREACHABLE(true),
    ERROR(true),
    NO_LOGIN(true),
    PROFILE_DENIED(true),
    UNAVAILABLE(true);

    public final boolean critical;

    LoadProblem(boolean critical) {
        this.critical = critical;
    }
}
