/*
 * Bundles several unrelated callbacks into one class. The kind field, set by the constructor,
 * decides what the untyped payload and target fields hold. Kind 3 wraps a request listener and
 * triggers a queue resync on one send error. Kind 5 and the default path forward results in
 * onResult. A string payload with a list target makes the instance an okhttp Dns that answers for
 * one host. Kind 6 is a billing logger: payload holds the current LogContext and target a
 * BillingEventLogger2 transport wrapper, and each log method wraps its event in an Envelope with
 * that context before passing it on. The logging methods catch every Throwable and report it
 * through BillingLogger, so logging never throws into billing code.
 */
package unnamed;

import android.content.Context;
import android.util.Log;

import androidx.work.impl.WorkDatabase_Impl;

import com.android.billingclient.api.BillingResult;

import java.net.UnknownHostException;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class BillingEventLogger
        implements ObjectCallback, RequestListener, FutureCallback, ThrowingConsumer, PurchaseBroadcastActions, okhttp3.Dns
{
    /**
     * Fixed at construction; only onResult branches on it.
     */
    public final int kind;
    public final Object target;
    /**
     * Not final because the logging role replaces it with an updated LogContext when a response
     * code is recorded.
     */
    public Object payload;

    /**
     * General constructor; the first argument becomes payload and the last becomes target, which
     * differs from the field order.
     */
    public BillingEventLogger(Object o, int n, Object object) {
        this.kind = n;
        this.payload = o;
        this.target = object;
    }

    /**
     * Kind 1: payload is the handle and target an unmodifiable view of the second set.
     */
    public BillingEventLogger(WrappedHandle handle, HashSet hashSet, HashSet hashSet2) {
        this.kind = 1;
        this.payload = handle;
        Collections.unmodifiableSet(hashSet);
        this.target = Collections.unmodifiableSet(hashSet2);
    }

    /**
     * Kind 2: target is an insert adapter built over the same database that payload holds.
     */
    public BillingEventLogger(WorkDatabase_Impl workDatabase_Impl) {
        this.kind = 2;
        this.payload = workDatabase_Impl;
        this.target = new WorkInsertAdapter(workDatabase_Impl);
    }

    /**
     * Kind 3: wraps a store request and a listener that may be null; onSend and onProgress do
     * nothing without a listener.
     */
    public BillingEventLogger(StoreRequest storeRequest, RequestListener listener) {
        this.kind = 3;
        this.target = storeRequest;
        this.payload = listener;
    }

    public BillingEventLogger(Context context, LogContext logContext) {
        this.kind = 6;
        BillingEventLogger2 billingEventLogger2 = new BillingEventLogger2();
        // Transport setup failures are absorbed by setting initFailed, so the logger is still
        // created and callers need not handle errors here.
        try {
            TransportHub.init(context);
            // Events go to the default destination under the transport name "PLAY_BILLING_LIBRARY"
            // with "proto" encoding.
            billingEventLogger2.client = TransportHub.get().forDestination(TransportDestination.DEFAULT)
                    .getTransport("PLAY_BILLING_LIBRARY", new EncodingName("proto"), new gz((byte) 0, 21));
        }
        catch (Throwable throwable) {
            billingEventLogger2.initFailed = true;
        }
        this.target = billingEventLogger2;
        this.payload = logContext;
    }

    /**
     * Kind 5 passes payload and target as two strings to a PairConsumer; every other kind treats
     * payload as an event dispatcher and sends its media period id, with target as the load data,
     * to onEvent with 0.
     */
    @Override
    public void onResult(Object object) {
        int n = this.kind;
        Object object2 = this.target;
        switch (n) {
            case 5: {
                ((PairConsumer) object).accept((String) this.payload, (String) object2);
                return;
            }
            default: {
                com.google.android.exoplayer2.source.MediaSource.MediaPeriodId mediaPeriod = ((com.google.android.exoplayer2.source.MediaSourceEventListener.EventDispatcher) this.payload).mediaPeriodId;
                com.google.android.exoplayer2.source.MediaLoadData info = (com.google.android.exoplayer2.source.MediaLoadData) object2;
                ((Seekable) object).onEvent(0, mediaPeriod, info);
                return;
            }
        }
    }

    @Override
    public void onSend(Object object, long l, int errorCode) {
        StoreRequest storeRequest = (StoreRequest) this.target;
        RequestListener listener = (RequestListener) this.payload;
        if (listener != null) {
            // Error 2001 first logs a warning with the local sequence number and tells each
            // registered listener to resync its queue, then is still forwarded. Example: onSend(o,
            // 5, 2001) triggers onQueueResync on each listener, followed by listener.onSend(o, 5,
            // 2001).
            if (errorCode == 2001) {
                PrefixedLogger prefixedLogger = (PrefixedLogger) storeRequest.logger;
                Object[] args = {storeRequest.sequenceNumber};
                Log.w(prefixedLogger.tag,
                        prefixedLogger.formatMessage("Possibility of local queue out of sync with receiver queue. Refetching sequence number. Current Local Sequence Number = %d",
                        args));
                // The listeners are iterated as a CopyOnWriteArrayList, whose iteration does not
                // throw ConcurrentModificationException if a listener registers or unregisters
                // during the loop.
                for (MediaCallbacks.Listener callbackListener : (CopyOnWriteArrayList<MediaCallbacks.Listener>) storeRequest.mediaClient.callbacks.listeners) {
                    callbackListener.onQueueResync();
                }
                errorCode = 2001;
            }
            listener.onSend(object, l, errorCode);
        }
    }

    @Override
    public void onProgress(long l) {
        RequestListener listener = (RequestListener) this.payload;
        if (listener != null) {
            listener.onProgress(l);
        }
    }

    /**
     * In this role payload must be a ValueConsumer.
     */
    @Override
    public void onSuccess(Object object) {
        ((ValueConsumer) this.payload).accept2(object);
    }

    /**
     * Logs with the stored context as it is, without a time override.
     */
    public void logEvent(BillingEvent event) {
        try {
            logRecord(event, (LogContext) this.payload);
            return;
        }
        catch (Throwable throwable) {
            BillingLogger.logError("BillingLogger", "Unable to log.", throwable);
            return;
        }
    }

    /**
     * The code n is written into a new LogContext that replaces payload, so every later log call
     * carries it; the time l, when non-zero, applies only to this record. Example: code 3 with
     * time 0 logs code 3 and no time override.
     */
    public void logEventWithCode(BillingEvent event, int n, long l) {
        try {
            BaseEmpty builder = (LogContextBuilder) ((LogContext) this.payload).toBuilder();
            builder.copyOnWrite();
            LogContext.setCode((LogContext) builder.message, n);
            LogContext logContext = (LogContext) builder.build();
            this.payload = logContext;
            if (l != 0L) {
                LogContextBuilder timeBuilder = (LogContextBuilder) logContext.toBuilder();
                timeBuilder.setTime(l);
                logContext = (LogContext) timeBuilder.build();
            }
            logRecord(event, logContext);
            return;
        }
        catch (Throwable throwable) {
            BillingLogger.logError("BillingLogger", "Unable to log.", throwable);
            return;
        }
    }

    /**
     * Rebuilds the event with the enabled flag in its settings set to bl; the stored context is
     * not changed. A failure while rebuilding skips logging entirely.
     */
    public void logEventWithFlag(BillingEvent event, long l, boolean bl) {
        BillingEvent updatedEvent;
        Throwable error;
        try {
            BaseEmpty eventBuilder = (BillingEventBuilder) event.toBuilder();
            BaseEmpty settingsBuilder = (EmptyBase) event.getSettings().toBuilder();
            settingsBuilder.copyOnWrite();
            SettingsProto4.setEnabled((SettingsProto4) settingsBuilder.message, bl);
            eventBuilder.copyOnWrite();
            BillingEvent.setTypes((BillingEvent) eventBuilder.message, (SettingsProto4) settingsBuilder.build());
            updatedEvent = (BillingEvent) eventBuilder.build();
        }
        catch (Throwable throwable) {
            error = throwable;
            BillingLogger.logError("BillingLogger", "Unable to log.", error);
            return;
        }
        LogContext logContext = (LogContext) this.payload;
        try {
            if (l != 0L) {
                LogContextBuilder timeBuilder = (LogContextBuilder) logContext.toBuilder();
                timeBuilder.setTime(l);
                logContext = (LogContext) timeBuilder.build();
            }
            logRecord(updatedEvent, logContext);
            return;
        }
        catch (Throwable throwable) {
            error = throwable;
        }
        BillingLogger.logError("BillingLogger", "Unable to log.", error);
    }

    /**
     * Combines both updates. The new code is stored into payload before the event is rebuilt, so
     * if the rebuild throws, the code stays recorded even though nothing is logged.
     */
    public void logEventWithCodeAndFlag(BillingEvent event, int n, long l, boolean bl) {
        BillingEvent updatedEvent;
        Throwable error;
        try {
            BaseEmpty contextBuilder = (LogContextBuilder) ((LogContext) this.payload).toBuilder();
            contextBuilder.copyOnWrite();
            LogContext.setCode((LogContext) contextBuilder.message, n);
            this.payload = (LogContext) contextBuilder.build();
            BaseEmpty eventBuilder = (BillingEventBuilder) event.toBuilder();
            BaseEmpty settingsBuilder = (EmptyBase) event.getSettings().toBuilder();
            settingsBuilder.copyOnWrite();
            SettingsProto4.setEnabled((SettingsProto4) settingsBuilder.message, bl);
            eventBuilder.copyOnWrite();
            BillingEvent.setTypes((BillingEvent) eventBuilder.message, (SettingsProto4) settingsBuilder.build());
            updatedEvent = (BillingEvent) eventBuilder.build();
        }
        catch (Throwable throwable) {
            error = throwable;
            BillingLogger.logError("BillingLogger", "Unable to log.", error);
            return;
        }
        LogContext logContext = (LogContext) this.payload;
        try {
            if (l != 0L) {
                LogContextBuilder timeBuilder = (LogContextBuilder) logContext.toBuilder();
                timeBuilder.setTime(l);
                logContext = (LogContext) timeBuilder.build();
            }
            logRecord(updatedEvent, logContext);
            return;
        }
        catch (Throwable throwable) {
            error = throwable;
        }
        BillingLogger.logError("BillingLogger", "Unable to log.", error);
    }

    /**
     * Sends the client info as the envelope's event, with the stored context.
     */
    public void logClientInfo(EventProto clientInfo) {
        try {
            ManagedSink builder = Envelope.newBuilder();
            builder.append((LogContext) this.payload);
            builder.copyOnWrite();
            Envelope.setEvent((Envelope) builder.message, clientInfo);
            Envelope envelope = (Envelope) builder.build();
            ((BillingEventLogger2) this.target).logEvent(envelope);
            return;
        }
        catch (Throwable throwable) {
            BillingLogger.logError("BillingLogger", "Unable to log.", throwable);
            return;
        }
    }

    @Override
    public void onError(Throwable throwable) {
        ((FailureListener) this.target).onFailure();
    }

    /**
     * Records an action of type 4 and kind IN_APP_BILLING_RESULT_UPDATE_ACTION; with a null result
     * the action carries no response code or debug message.
     */
    public void logBillingResult(BillingResult result, long l) {
        BaseEmpty actionBuilder;
        ManagedSink envelopeBuilder;
        Throwable error;
        try {
            actionBuilder = BillingAction.newBuilder();
            actionBuilder.copyOnWrite();
            BillingAction.setType((BillingAction) actionBuilder.message, 4);
            BillingActionType actionType = BillingActionType.IN_APP_BILLING_RESULT_UPDATE_ACTION;
            actionBuilder.copyOnWrite();
            BillingAction.setAction((BillingAction) actionBuilder.message, actionType);
            if (result != null) {
                BaseEmpty detailBuilder = SessionDetail.newBuilder();
                int responseCode = result.getResponseCode();
                detailBuilder.copyOnWrite();
                SessionDetail.setResponseCode((SessionDetail) detailBuilder.message, responseCode);
                String debugMessage = result.getDebugMessage();
                detailBuilder.copyOnWrite();
                SessionDetail.setDebugMessage((SessionDetail) detailBuilder.message, debugMessage);
                actionBuilder.copyOnWrite();
                BillingAction.setResult((BillingAction) actionBuilder.message, (SessionDetail) detailBuilder.build());
            }
            envelopeBuilder = Envelope.newBuilder();
        }
        catch (Throwable throwable) {
            error = throwable;
            BillingLogger.logError("BillingLogger", "Unable to log.", error);
            return;
        }
        // The time override works on a local copy and leaves payload untouched.
        LogContext logContext = (LogContext) this.payload;
        try {
            if (l != 0L) {
                LogContextBuilder timeBuilder = (LogContextBuilder) logContext.toBuilder();
                timeBuilder.setTime(l);
                logContext = (LogContext) timeBuilder.build();
            }
            envelopeBuilder.append(logContext);
            envelopeBuilder.copyOnWrite();
            Envelope.setBlob((Envelope) envelopeBuilder.message, (BillingAction) actionBuilder.build());
            Envelope envelope = (Envelope) envelopeBuilder.build();
            ((BillingEventLogger2) this.target).logEvent(envelope);
            return;
        }
        catch (Throwable throwable) {
            error = throwable;
        }
        BillingLogger.logError("BillingLogger", "Unable to log.", error);
    }

    /**
     * Sends a type 2 action holding the feature, with its details cleared first.
     */
    public void logFeature(FeatureEvent feature) {
        try {
            ManagedSink builder = Envelope.newBuilder();
            builder.append((LogContext) this.payload);
            BaseEmpty actionBuilder = BillingAction.newBuilder();
            actionBuilder.copyOnWrite();
            BillingAction.clearDetails((BillingAction) actionBuilder.message);
            actionBuilder.copyOnWrite();
            BillingAction.setType((BillingAction) actionBuilder.message, 2);
            actionBuilder.copyOnWrite();
            BillingAction.setFeature((BillingAction) actionBuilder.message, feature);
            builder.copyOnWrite();
            Envelope.setBlob((Envelope) builder.message, (BillingAction) actionBuilder.build());
            Envelope envelope = (Envelope) builder.build();
            ((BillingEventLogger2) this.target).logEvent(envelope);
            return;
        }
        catch (Throwable throwable) {
            BillingLogger.logError("BillingLogger", "Unable to log.", throwable);
            return;
        }
    }

    /**
     * Answers only for the host name stored in payload and returns the address list held in
     * target; any other name throws UnknownHostException naming both hosts.
     */
    @Override
    public List lookup(String hostname) throws UnknownHostException {
        String expected = (String) this.payload;
        if (!Objects2.equal(expected, hostname)) {
            throw new UnknownHostException(ResourceUtils.concat4("BootstrapDns called for ", hostname, " instead of ", expected));
        }
        return (List) this.target;
    }

    /**
     * Sends the session event as the envelope's details, with the stored context.
     */
    public void logSubscription(SessionEventProto sessionEventProto) {
        try {
            BillingEventLogger2 billingEventLogger2 = (BillingEventLogger2) this.target;
            ManagedSink builder = Envelope.newBuilder();
            builder.append((LogContext) this.payload);
            builder.copyOnWrite();
            Envelope.setDetails((Envelope) builder.message, sessionEventProto);
            billingEventLogger2.logEvent((Envelope) builder.build());
            return;
        }
        catch (Throwable throwable) {
            BillingLogger.logError("BillingLogger", "Unable to log.", throwable);
            return;
        }
    }

    /**
     * A null preview is ignored without logging.
     */
    public void logDetail(PreviewEvent preview) {
        if (preview == null) {
            return;
        }
        try {
            ManagedSink builder = Envelope.newBuilder();
            builder.append((LogContext) this.payload);
            builder.copyOnWrite();
            Envelope.setPreview((Envelope) builder.message, preview);
            ((BillingEventLogger2) this.target).logEvent((Envelope) builder.build());
            return;
        }
        catch (Throwable throwable) {
            BillingLogger.logError("BillingLogger", "Unable to log.", throwable);
            return;
        }
    }

    /**
     * Shared sender for event records. It takes the context as a parameter so callers can pass a
     * time-adjusted copy. A null event is dropped.
     */
    public void logRecord(BillingEvent event, LogContext logContext) {
        if (event == null) {
            return;
        }
        try {
            ManagedSink builder = Envelope.newBuilder();
            builder.append(logContext);
            builder.copyOnWrite();
            Envelope.setPayload((Envelope) builder.message, event);
            Envelope envelope = (Envelope) builder.build();
            ((BillingEventLogger2) this.target).logEvent(envelope);
            return;
        }
        catch (Throwable throwable) {
            BillingLogger.logError("BillingLogger", "Unable to log.", throwable);
            return;
        }
    }

    /**
     * Works like logRecord but puts a request event in the envelope; a null request is dropped.
     */
    public void logBatch(RequestEvent request, LogContext logContext) {
        if (request == null) {
            return;
        }
        try {
            ManagedSink builder = Envelope.newBuilder();
            builder.append(logContext);
            builder.copyOnWrite();
            Envelope.setRequest((Envelope) builder.message, request);
            ((BillingEventLogger2) this.target).logEvent((Envelope) builder.build());
            return;
        }
        catch (Throwable throwable) {
            BillingLogger.logError("BillingLogger", "Unable to log.", throwable);
            return;
        }
    }
}
