package unnamed;

/** Takes each TimedRange that GeneralUtil.emitContiguousRuns reports. */
public interface RangeCallback {
    void onRange(TimedRange range);
}
