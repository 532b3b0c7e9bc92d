package unnamed;

/** Hands merged settings to their connection's listener side (Connection.notifiedSettings), once. */
public final class TaskQueue2 extends ScheduledTask2 {
    public final Connection connection;
    public final Holder settings;

    public TaskQueue2(String name, Connection connection, Holder settings) {
        super(name, true);
        this.connection = connection;
        this.settings = settings;
    }

    @Override
    public final long getDelayMillis() {
        connection.notifiedSettings = (Settings) settings.value;
        return -1L;
    }
}
