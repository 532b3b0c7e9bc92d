package unnamed;

/**
 * A channel's guide time shift as an offset, read as ItemEditor and CacheInfoProvider read one:
 * -12 to 12 are hours, other values seconds; 0 is no shift (null).
 */
public final class TimeShifts {
    private TimeShifts() {
    }

    public static TimeoutMs offsetFor(int shift) {
        if (shift == 0) {
            return null;
        }
        return new TimeoutMs(-12 <= shift && shift < 13 ? AppUtils.toMillis(shift) : shift * 1000L);
    }
}
