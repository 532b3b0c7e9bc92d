package studio.daldefen.ottnavigator.recording;

/** The recording dialogs' shared state. */
public final class RecordingDialogs {
    /**
     * Set once the notification permission (Android 13 and later) has been asked for in this
     * process, so that recording and casting ask for it only once.
     */
    public static boolean notificationPermissionAsked;

    private RecordingDialogs() {
    }
}
