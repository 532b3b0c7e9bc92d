/*
 * Holds a copy-on-write listener set and a volatile BaseActivity2 reference.
 */
package unnamed;

import java.util.concurrent.CopyOnWriteArraySet;

public final class ListenerHolder2 {
    public final CopyOnWriteArraySet listeners = new CopyOnWriteArraySet();
    public volatile BaseActivity2 player;
}
