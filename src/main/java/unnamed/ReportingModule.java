package unnamed;

/** Holds the one ReportSender that the app's event reports go through, made on first use (DefaultValueSupplier's last kind). */
public final class ReportingModule {
    public static final SynchronizedLazyImpl reportSender = new SynchronizedLazyImpl(new DefaultValueSupplier(28));
}
