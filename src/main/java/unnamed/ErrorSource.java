package unnamed;

import java.io.IOException;

/** Where an I/O error came from: its target and the listener that hears of the error. */
public class ErrorSource {
    public final Listener listener;
    public final Object target;

    public ErrorSource(Listener listener, Object target) {
        this.listener = listener;
        this.target = target;
    }

    /** Hears of the I/O errors of a target. */
    public interface Listener {
        void report(Object target, IOException error);
    }
}
