package unnamed;

/** One source of request signals: its type and the future of its signal. */
public interface SignalSource {

    int getSignalType();

    ListenableFuture2 getSignal();

    default int getSourceId() {
        return getSignalType();
    }

    default ListenableFuture2 loadSignal() {
        return getSignal();
    }
}
