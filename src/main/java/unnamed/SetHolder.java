/*
 * Carries either fourteen key sets and a clock copied from a SetHolderBuilder, or a single set of
 * items. Whichever constructor runs leaves the other group null. Neither constructor sets listener
 * or componentHolder, so both start out null.
 */
package unnamed;

import java.util.HashSet;
import java.util.Set;

public final class SetHolder {
    public final HashSet pendingKeys;
    public final HashSet retainedKeys;
    public final HashSet removedKeys;
    public final HashSet addedKeys;
    public final HashSet staleKeys;
    public final HashSet closedKeys;
    public final HashSet openKeys;
    public final HashSet pausedKeys;
    public final HashSet resumedKeys;
    public final HashSet sharedKeys;
    public final HashSet lockedKeys;
    public final HashSet unlockedKeys;
    public final ClockSource clock;
    public final HashSet failedKeys;
    public final HashSet readyKeys;
    /**
     * Not assigned in this class, so it stays null until set from outside.
     */
    public ObserverCollection listener;
    /** The set handed in whole (SetHolder(Set)): what the ad graph's set bindings read as items. */
    public final Set items;
    /** The component holder a component built in this scope hands out (AppComponent.getComponentHolder); none is built. */
    public BaseComponentHolder componentHolder;

    /**
     * Fields are copied by reference, so later changes to these HashSets made through the
     * builder's objects show here too.
     */
    public SetHolder(SetHolderBuilder builder) {
        this.pendingKeys = builder.pendingKeys;
        this.retainedKeys = builder.retainedKeys;
        this.removedKeys = builder.removedKeys;
        this.addedKeys = builder.addedKeys;
        this.staleKeys = builder.staleKeys;
        this.closedKeys = builder.closedKeys;
        this.openKeys = builder.openKeys;
        this.pausedKeys = builder.pausedKeys;
        this.resumedKeys = builder.resumedKeys;
        this.sharedKeys = builder.sharedKeys;
        this.lockedKeys = builder.lockedKeys;
        this.unlockedKeys = builder.unlockedKeys;
        this.clock = builder.clock;
        this.failedKeys = builder.failedKeys;
        this.readyKeys = builder.readyKeys;
        // A builder-made holder has no items, so readers of items must handle null for this form.
        this.items = null;
    }

    /** Holds one set as it is (the graph's SetProviderWrapper kind 0, SwitchingProvider kind 0). */
    public SetHolder(Set items) {
        // In this form only items is set, so every builder field reads as null.
        this.pendingKeys = null;
        this.retainedKeys = null;
        this.removedKeys = null;
        this.addedKeys = null;
        this.staleKeys = null;
        this.closedKeys = null;
        this.openKeys = null;
        this.pausedKeys = null;
        this.resumedKeys = null;
        this.sharedKeys = null;
        this.lockedKeys = null;
        this.unlockedKeys = null;
        this.clock = null;
        this.failedKeys = null;
        this.readyKeys = null;
        this.items = items;
    }
}
