package unnamed;

import java.util.Set;

public final class SetCollector extends ListenerDispatcher implements Dispatchable {
    @Override // unnamed.Dispatchable
    public final void dispatch() {
        notifyListeners(new ListenerCall(20));
    }

    public SetCollector(Set set) {
        super(set);
    }
}
