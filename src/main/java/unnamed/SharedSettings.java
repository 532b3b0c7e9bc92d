package unnamed;

/**
 * Stand-in for the ad SDK's shared settings (AdServices.getSettings): held in memory for the
 * process, as the stand-in SDK keeps its settings local; nothing is stored or loaded from the
 * SDK's own files. Readers call ensureLoaded and then read the fields under lock.
 */
public final class SharedSettings {
    public final Object lock = new Object();
    public boolean enabled;
    public String storedValue = "";

    /** The settings live in memory only, so there is nothing to wait for. */
    public void ensureLoaded() {
    }

    public void setEnabled(boolean enabled) {
        synchronized (lock) {
            this.enabled = enabled;
        }
    }

    public void setStoredValue(String value) {
        synchronized (lock) {
            this.storedValue = value;
        }
    }

    /** Whether ads' data processing is restricted: nothing in the app sets a restriction. */
    public boolean isRestricted() {
        return false;
    }
}
