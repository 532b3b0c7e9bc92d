package unnamed;

/**
 * Whether remote support (a remote control session) is active; SettingsValueFunction kind 18
 * shows its entry while it is not. Nothing starts a session here, so it stays inactive.
 */
public final class RemoteSupport {
    private static final RemoteSupport current = new RemoteSupport(false);

    public final boolean active;

    public RemoteSupport(boolean active) {
        this.active = active;
    }

    public static RemoteSupport current() {
        return current;
    }
}
