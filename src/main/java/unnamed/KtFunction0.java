package unnamed;

import kotlin.jvm.functions.Function0;

/**
 * A function of no argument: Kotlin's Function0 under the short name the files still use.
 */
public interface KtFunction0<R> extends Function0<R> {
}
