package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * An entry offered to an item source's listener, whose action is set when it is offered
 * (LambdaTask2 1 gives it an ItemCallback built from the two sources).
 */
public final class ActionItem {
    public Function1 callback;
}
