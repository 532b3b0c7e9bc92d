/*
 * Receives the outcome of a native ad load and turns it into result delivery, UI-thread follow-up
 * work and one recorded tracking session. On success, it attaches the loader state's response
 * parser to the response, passes the result to the result sink and posts a task to the UI
 * executor. On failure, it builds an AdError, tells the request's error listener, posts a failure
 * task and logs the failure. ReportingFlags.useEventLogger chooses the recording path: the event
 * logger is used only when the flag is on and a logger was supplied, and otherwise the session is
 * built and given to the loader's reporter.
 */
package unnamed;

public final class NativeAdListener implements ResultCallback
{
    /**
     * The one tracking session both callbacks fill in, holding the success flag plus the IDs or
     * the error.
     */
    public final TrackingSession responseBuilder;
    public final AdRequestComponent adContext;
    public final EventLogger adEventSink;
    public final NativeAdLoader callbacks;
    /**
     * May be null, in which case both callbacks fall back to the loader's reporter.
     */
    public final NativeAdResultSink adLoader;

    public NativeAdListener(NativeAdLoader callbacks, NativeAdResultSink adLoader, EventLogger adEventSink, TrackingSession trackingSession, AdRequestComponent adContext)
    {
        this.adLoader = adLoader;
        this.adEventSink = adEventSink;
        this.responseBuilder = trackingSession;
        this.adContext = adContext;
        this.callbacks = callbacks;
    }

    @Override
    public final void onAdLoaded(Object serviceResult)
    {
        NativeAdLoader loader = this.callbacks;
        NativeAdResult result = (NativeAdResult) serviceResult;
        // Holding the loader's monitor keeps the whole success path, including reporting, from
        // running alongside other code synchronized on the same loader.
        synchronized (loader) {
            EventLogger adEventSink;
            ServerResponse response = result.responseData.response;
            // The parser is set on the response before the result reaches adLoader, so the sink
            // receives a response that already carries it.
            ResponseParser parser = this.callbacks.state.responseParser;
            ((ParserHolder) response.parserHolder).parser = parser;
            this.adLoader.onResult(result);
            this.callbacks.executors.uiExecutor().execute(new SwitchRunnable(7, this));
            // The short-circuit means adEventSink is read and tested only when the flag is on; a
            // null sink drops to the reporter path.
            if (((Boolean) ReportingFlags.useEventLogger.value()).booleanValue() && (adEventSink = this.adEventSink) != null) {
                adEventSink.setRequestId(result.requestInfo.requestId);
                adEventSink.setResponseId(result.adapterInfo.responseId);
                TrackingSession session = this.responseBuilder;
                session.setSuccess(true);
                adEventSink.attach(session);
                adEventSink.flush();
            } else {
                // Here the IDs are written on the session itself rather than on the event logger,
                // and the built session is reported.
                SessionReporter reporter = this.callbacks.reporter;
                TrackingSession session = this.responseBuilder;
                session.setRequestId(result.requestInfo.requestId);
                session.setResponseId(result.adapterInfo.responseId);
                session.setSuccess(true);
                reporter.report(session.build());
            }
        }
    }

    @Override
    public final void onAdFailed(Throwable e)
    {
        ReportingFlags.Flag logFailures = ReportingFlags.logNativeAdFailures;
        if ((Boolean) logFailures.value()) {
            DebugLog.warn("Native ad failed to load", e);
        }
        AdRequestComponent context = this.adContext;
        // The error combines the throwable with the request's own error details, and the same
        // AdError is used for the listener, the UI task, logging and the session.
        AdError error = AdErrors.fromThrowable(e, context.requestInfo().errorDetails);
        context.errorListenerProvider.obtain().onAdFailed(error);
        NativeAdLoader loader = this.callbacks;
        loader.executors.uiExecutor().execute(new FailureTask(this, error));
        AdLogUtil.logAdFailure("NativeAdLoader.onFailure", error.code, e);
        LoadFailures.record();
        // Unlike onAdLoaded, this path takes no lock on the loader.
        boolean booleanValue = (Boolean) ReportingFlags.useEventLogger.value();
        TrackingSession session = this.responseBuilder;
        if (booleanValue) {
            EventLogger adEventSink = this.adEventSink;
            if (adEventSink != null) {
                adEventSink.setError(error);
                session.setException(e);
                session.setSuccess(false);
                adEventSink.attach(session);
                adEventSink.flush();
                // Returning here keeps the failure from also reaching the reporter, so each
                // failure is recorded by one path.
                return;
            }
        }
        // Reached when the flag is off or no event logger exists; on this path the error is set on
        // the session instead of the logger.
        SessionReporter reporter = loader.reporter;
        session.setError(error);
        session.setException(e);
        session.setSuccess(false);
        reporter.report(session.build());
    }
}
