/*
 * Handles an adapter failure: it logs an error naming the adapter, then reports the throwable
 * under a key built from a fixed prefix and the adapter name. The report is made in full when the
 * rtbErrorReporting flag is on and sampled otherwise. It returns null.
 */
package unnamed;

public final class ErrorLogger2 implements MapFunction {
    public final String adapterName;
    public ErrorLogger2(String str) {
        this.adapterName = str;
    }

    @Override
    public final Object apply(Object obj) {
        Throwable error = (Throwable) obj;
        RtbCollectorInfo info = RtbSignalCollector.info;
        String str = this.adapterName;
        // String.valueOf turns a null adapter name into the text "null" instead of throwing.
        AdsLogBase.error("Error calling adapter: ".concat(String.valueOf(str)));
        FlagDefinition flagKey = Flags.rtbErrorReporting;
        // The flag is read from the store on every failure, so a change takes effect on the next
        // error.
        if (((Boolean) StoreHolder.INSTANCE.tertiaryStore.get(flagKey)).booleanValue()) {
            String str2 = "rtbSignal.fetchRtbJsonInfo-".concat(String.valueOf(str));
            App.instance.errorReporter.report(str2, error);
        } else {
            String str3 = "rtbSignal.fetchRtbJsonInfo-".concat(String.valueOf(str));
            App.instance.errorReporter.reportSampled(str3, error);
        }
        return null;
    }
}
