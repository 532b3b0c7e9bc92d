package unnamed;

import java.util.function.Consumer;
import kotlin.jvm.functions.Function1;

/**
 * Visits items one by one and counts in counter those that the predicate accepts (DispatchTask4
 * kind 5 counts the providers with it before the free-version limit). kind is the lambda kind the
 * caller names; only kind 2 (count) is built.
 */
public final class CountingVisitor implements Consumer<Object> {
    public final Function1 predicate;
    public final int kind;
    public final Counter counter;

    public CountingVisitor(Function1 predicate, int kind, Counter counter) {
        this.predicate = predicate;
        this.kind = kind;
        this.counter = counter;
    }

    @Override
    public void accept(Object item) {
        if (Boolean.TRUE.equals(this.predicate.invoke(item))) {
            this.counter.count++;
        }
    }
}
