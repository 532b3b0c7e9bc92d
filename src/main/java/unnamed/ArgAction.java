package unnamed;

import kotlin.jvm.functions.Function1;

/** An action that takes one argument (TaskRunner6 kind 5 hands it the channel). */
public interface ArgAction<T> extends Function1<T, Object> {
}
