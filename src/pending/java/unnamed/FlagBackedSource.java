package unnamed;

public final class FlagBackedSource implements SignalProvider {
    public final boolean hasDataSource;

    public FlagBackedSource(DataSourceSpec fs) {
        this.hasDataSource = fs != null;
    }

    @Override
    public final int getMediaType() {
        return 36;
    }

    @Override
    public final ListenableFuture2 createSource() {
        return Futures2.create(
                new PrefetchFlagListener(this.hasDataSource));
    }

}
