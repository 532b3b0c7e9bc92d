package unnamed;

/**
 * The program's process-wide state. Holds whether the app is in the foreground and the signed-in
 * user's data (the billing flow names the account by a hash of its login).
 */
public final class AppState {
    public static final AppState instance = new AppState();

    /** True while one of the app's activities is in the foreground. */
    public volatile boolean active;

    public final UserData userData = new UserData();

    /** The recorder's state: the recording that runs now, null when none does. */
    public static final Recorder recorder = new Recorder();

    public static final class Recorder {
        public final java.util.concurrent.atomic.AtomicReference<Object> activeRecording = new java.util.concurrent.atomic.AtomicReference<>();
    }

    /** The signed-in user's account data. */
    public static final class UserData {
        private volatile String login;

        public String getLogin() {
            return this.login;
        }

        public void setLogin(String login) {
            this.login = login;
        }
    }
}
