package unnamed;

/**
 * The kinds of slot that an ActionSlots holds, one DelayedAction each (ContinuationAdapter kind 2
 * indexes by ordinal). The code names none of them, so none is listed.
 */
public enum SlotKind {
}
