/*
 * Hands a Set straight to the ListenerDispatcher constructor and adds nothing else.
 */
package unnamed;

import java.util.Set;

public final class SetWrapper extends ListenerDispatcher {
    public SetWrapper(Set set) {
        super(set);
    }
}
