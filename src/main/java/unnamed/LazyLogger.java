/*
 * Creates the java.util.logging Logger for the class name on first use and reuses it afterwards.
 */
package unnamed;

import java.util.logging.Logger;

public final  class LazyLogger {
    public final SerializableMarker lock = new SerializableMarker();
    public final String className;
    public volatile Logger logger;

    public LazyLogger(Class clazz) {
        this.className = clazz.getName();
    }

    /** Returns {@link Logger} */
    public Logger getLogger() {
        // The volatile read skips the lock once set; the second null check under the lock stops
        // two threads from both fetching it.
        Logger result = this.logger;
        if (result != null) {
            return result;
        }
        synchronized (lock) {
            if (this.logger == null) {
                this.logger = Logger.getLogger(this.className);
            }
            return this.logger;
        }
    }
}
