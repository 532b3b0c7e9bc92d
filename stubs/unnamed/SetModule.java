package unnamed;

import java.util.Set;

/** Stand-in for the ad SDK's internals: a module that provides a set of bindings. No ad is ever really loaded. */
public interface SetModule {
    Set provide(SetInput input);
}
