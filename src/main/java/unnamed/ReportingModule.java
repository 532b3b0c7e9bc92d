package unnamed;

/** Holds the one ReportSender that the app's event reports go through, made on first use (DefaultValueSupplier's last kind). */
public final class ReportingModule {
    public static final LazyValue2 reportSender = new LazyValue2(new DefaultValueSupplier(28));
}
