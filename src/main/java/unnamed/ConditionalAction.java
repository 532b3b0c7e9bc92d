/*
 * Holds one of two behaviours, chosen by the constructor used. One is a guarded call of a
 * two-argument function with a channel and a programme. The other is a chained Action whose kind
 * decides whether the item registry reloads before the next action runs.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

/**
 * As a Runnable, runs an action on a channel and programme when a predicate allows it. As an
 * Action, runs a follow-up action, kind 1 reloading the item registry first.
 */
public final class ConditionalAction implements Runnable, Action {
    public final Action predicate;
    public final Function2 action;
    public final Channel channel;
    public final ProgramEntry program;
    public final int kind;
    public final Action next;

    public ConditionalAction(Action predicate, Function2 action, Channel channel, ProgramEntry program) {
        this.predicate = predicate;
        this.action = action;
        this.channel = channel;
        this.program = program;
        // A kind of -1 sends invoke() to the default branch, and next is null here, so invoke() on
        // such an object only returns the unit value.
        this.kind = -1;
        this.next = null;
    }

    public ConditionalAction(final Action action, final int kind) {
        this.predicate = null;
        this.action = null;
        this.channel = null;
        this.program = null;
        this.kind = kind;
        this.next = action;
    }

    @Override
    public final void run() {
        try {
            // The predicate's result is cast to Boolean, and the action runs only on true. Any
            // exception from either call is logged rather than thrown.
            if ((Boolean) this.predicate.invoke()) {
                this.action.invoke(this.channel, this.program);
            }
        } catch (Exception e) {
            AppUtils.logError(e, null);
        }
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: {
                final Action action = this.next;
                if (action != null) {
                    action.invoke();
                }
                return UnitObject.instance;
            }
            case 1: {
                final Action action = this.next;
                // next is invoked only after the reload has returned.
                ItemRegistry.INSTANCE.getClass();
                ItemRegistry.reload();
                if (action != null) {
                    action.invoke();
                }
                return UnitObject.instance;
            }
            default: {
                final Action action = this.next;
                if (action != null) {
                    action.invoke();
                }
                return UnitObject.instance;
            }
        }
    }
}
