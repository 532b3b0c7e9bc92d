/*
 * Log sink backed by a java.util.logging Logger for the given name. setLabel writes its message at
 * FINE level, tagged with a fixed source class and method name.
 */
package unnamed;

import java.util.logging.Level;
import java.util.logging.Logger;

public final class JuliLogSink extends SerialBase {

    public final Logger logger;

    public JuliLogSink(String name) {
        super(20);
        logger = Logger.getLogger(name);
    }

    @Override
    public final void setLabel(String message) {
        logger.logp(Level.FINE, "com.googlecode.mp4parser.util.JuliLogger", "logDebug", message);
    }

}
