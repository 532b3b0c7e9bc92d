package unnamed;

import java.util.Set;

/** Stand-in for the ad SDK's internals: a set of the ad graph's bindings handed on as one value. */
public final class SetWrapper2 {
    public final Set set;

    public SetWrapper2(Set set) {
        this.set = set;
    }
}
