package unnamed;

import java.util.Set;

public final class SetCollector extends SetBackedNotifier implements Dispatchable {
    @Override // unnamed.Dispatchable
    public final void dispatch() {
        forEachListener(new ListenerCall(20));
    }

    public SetCollector(Set set) {
        super(set);
    }
}
