/*
 * Holds a navigator load's arguments until invoked; invoke then builds a NavigatorLoadTask from
 * owner, context, item and enabled flag and passes it to owner.scheduleLoad with the immediate
 * flag.
 */
package unnamed;

public final class DeferredInvoke implements Action {
    public final ActivityNavigator owner;
    public final boolean immediate;
    public final ActivityNavigator.LoadContext track;
    public final LoadItem listener;
    public final boolean enabled;

    public DeferredInvoke(ActivityNavigator owner, boolean immediate, ActivityNavigator.LoadContext track, LoadItem listener, boolean enabled) {
        this.owner = owner;
        this.immediate = immediate;
        this.track = track;
        this.listener = listener;
        this.enabled = enabled;
    }

    @Override
    public final Object invoke() {
        ActivityNavigator owner = this.owner;
        ActivityNavigator.LoadContext track = this.track;
        LoadItem listener = this.listener;
        boolean enabled = this.enabled;
        // Each invoke builds a new task, so two invokes schedule two loads.
        owner.scheduleLoad(new NavigatorLoadTask(owner, track, listener, enabled), this.immediate);
        return UnitObject.instance;
    }
}
