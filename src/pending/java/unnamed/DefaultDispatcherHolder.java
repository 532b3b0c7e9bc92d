package unnamed;

public final class DefaultDispatcherHolder {
    public static final mo4 defaultDispatcher;

    static {
        SwitchProvider provider = new SwitchProvider(0);
        defaultDispatcher = new mo4<>(provider);
    }
}
