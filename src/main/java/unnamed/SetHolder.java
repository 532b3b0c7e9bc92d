package unnamed;

import java.util.HashSet;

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
    public ObserverCollection listener;
    /** The set a graph binding hands over (SwitchingProvider kind 0, SetProviderWrapper, AppComponent2). */
    public java.util.Set set;
    /** The component holder a component built in this scope hands out (AppComponent.getComponentHolder); none is built. */
    public BaseComponentHolder componentHolder;

    public SetHolder(java.util.Set set) {
        this(new SetHolderBuilder());
        this.set = set;
    }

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
    }
}
