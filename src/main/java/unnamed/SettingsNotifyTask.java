/*
 * Publishes the holder's value to the connection when the task runs; all of its work happens
 * inside getDelayMillis.
 */
package unnamed;

/** Hands merged settings to their connection's listener side (Connection.notifiedSettings), once. */
public final class SettingsNotifyTask extends OkHttpTask {
    public final Connection connection;
    public final Holder settings;

    public SettingsNotifyTask(String name, Connection connection, Holder settings) {
        super(name, true);
        this.connection = connection;
        this.settings = settings;
    }

    @Override
    public final long getDelayMillis() {
        // The value is read when the task runs, not when it is built, so any later change to the
        // holder is seen.
        connection.notifiedSettings = (Settings) settings.value;
        return -1L;
    }
}
