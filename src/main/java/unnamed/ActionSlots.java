package unnamed;

/**
 * One DelayedAction per SlotKind: ContinuationAdapter kind 2 puts an action into its kind's slot,
 * first letting the one it replaces release what it holds (onStart). SlotHolder holds a future's
 * fields; this one holds actions.
 */
public final class ActionSlots {
    public final DelayedAction[] slots = new DelayedAction[SlotKind.values().length];
}
