/*
 * Error callback that reports the incoming Exception under a fixed signal name through the
 * source's reporter, then returns a fallback AppSetIdAppender built with null and -1.
 */
package unnamed;

public final class AppSetIdErrorHandler implements MapFunction {
    public final AppSetIdSignalSource source;

    public AppSetIdErrorHandler(AppSetIdSignalSource source) {
        this.source = source;
    }

    @Override
    public final Object apply(Object obj) {
        Exception exception = (Exception) obj;
        this.source.reporter.report("AppSetIdInfoGmscoreSignal", exception);
        return new AppSetIdAppender(null, -1);
    }
}
