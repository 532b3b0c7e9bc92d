package unnamed;

import kotlin.jvm.functions.Function2;

public final class ConditionalAction implements Runnable {
    public final Action predicate;
    public final Function2 action;
    public final Channel channel;
    public final ProgramEntry program;

    public ConditionalAction(Action predicate, Function2 action, Channel channel, ProgramEntry program) {
        this.predicate = predicate;
        this.action = action;
        this.channel = channel;
        this.program = program;
    }

    @Override
    public final void run() {
        // The action runs only if the predicate returns true. Any exception from either is logged,
        // so run() never throws.
        try {
            if ((Boolean) this.predicate.invoke()) {
                this.action.invoke(this.channel, this.program);
            }
        } catch (Exception e) {
            AppUtils.logError(e, null);
        }
    }
}
