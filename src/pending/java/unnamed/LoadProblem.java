package unnamed;

/**
 * What went wrong with one source of a load (a playlist or a guide). ContentLoader shows a message
 * per constant by ordinal, so the order stays.
 */
public enum LoadProblem {
    NO_DATA,
    OUT_OF_RANGE,
    NO_MATCH,
    PARTIAL_RANGE,
    EMPTY,
    NO_CHANNELS,
    NO_CONTENT,
    FROM_CACHE,
    HTTP,
    UNREACHABLE,
    ERROR,
    NO_LOGIN,
    PROFILE_DENIED,
    UNAVAILABLE
}
