package unnamed;

import kotlin.jvm.functions.Function2;

/**
 * A function of two arguments (ChannelSearchPopup's play listener: the channel and the programme
 * chosen).
 */
public interface BiCallback<A, B, R> extends Function2<A, B, R> {
}
