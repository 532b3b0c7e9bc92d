package unnamed;

import java.util.Arrays;

/**
 * Where events go: the backend name, backend-specific extras and the priority that the upload
 * scheduler uses to order contexts. Events of one context are stored and sent together.
 */
public final class TransportContext {
    public final String backendName;
    public final byte[] extras;
    public final int priority;

    public TransportContext(String backendName, byte[] extras, int priority) {
        if (backendName == null) {
            throw new NullPointerException("Null backendName");
        }
        this.backendName = backendName;
        this.extras = extras;
        this.priority = priority;
    }

    /** The same backend and extras with another priority. */
    public TransportContext withPriority(int newPriority) {
        return new TransportContext(backendName, extras, newPriority);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof TransportContext)) {
            return false;
        }
        TransportContext other = (TransportContext) obj;
        return backendName.equals(other.backendName) && Arrays.equals(extras, other.extras)
                && priority == other.priority;
    }

    @Override
    public int hashCode() {
        return ((backendName.hashCode() ^ 1000003) * 1000003 ^ Arrays.hashCode(extras)) * 1000003 ^ priority;
    }

    @Override
    public String toString() {
        return "TransportContext(" + backendName + ", " + priority + ", "
                + (extras == null ? "" : android.util.Base64.encodeToString(extras, android.util.Base64.NO_WRAP)) + ")";
    }
}
