package unnamed;

/**
 * Made once, and not kept, when TimeSource2 initialises. The code shows nothing of it beyond that
 * creation, so it holds no state and does no work.
 */
public final class l27 {
}
