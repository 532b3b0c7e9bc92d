package unnamed;

import java.util.Set;

public final class SetWrapper extends ListenerSetBase {
    public SetWrapper(Set set) {
        super(set);
    }
}
