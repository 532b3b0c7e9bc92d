/*
 * Gathers mutable key sets and a clock in public fields that callers read and write directly, with
 * no setters or checks.
 */
package unnamed;

import java.util.HashSet;

/** The key sets and clock that a SetHolder is built from; each set starts empty. */
public final class SetHolderBuilder {
    /**
     * Each set field is final, so callers change its contents rather than replace it; they are raw
     * HashSets, so no element type is enforced.
     */
    public final HashSet pendingKeys = new HashSet();
    public final HashSet retainedKeys = new HashSet();
    public final HashSet removedKeys = new HashSet();
    public final HashSet addedKeys = new HashSet();
    public final HashSet staleKeys = new HashSet();
    public final HashSet closedKeys = new HashSet();
    public final HashSet openKeys = new HashSet();
    public final HashSet pausedKeys = new HashSet();
    public final HashSet resumedKeys = new HashSet();
    public final HashSet sharedKeys = new HashSet();
    public final HashSet lockedKeys = new HashSet();
    public final HashSet unlockedKeys = new HashSet();
    public final HashSet failedKeys = new HashSet();
    public final HashSet readyKeys = new HashSet();
    /**
     * The clock is not final and stays null until a caller assigns it.
     */
    public ClockSource clock;
}
