package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * Told of each channel that a channel search finds (DispatchLambda kind 11, and SeenKeyFilter for
 * the channels found by their programme); it answers false to end the search.
 */
public interface SearchResultHandler extends Function1<Object, Boolean> {
}
