package unnamed;

/** Hosts the listeners told when it is enabled or disabled. */
public interface ListenerHost {

    /** Told when the host is enabled or disabled. */
    interface DeprecatedListener {
        void onEnabledChanged(boolean enabled);
    }
}
