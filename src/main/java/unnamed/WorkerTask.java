/*
 * Runnable whose four fields carry different objects per kind, filled by the constructors so run
 * can cast them back. Progress storage runs inside a WorkDatabase transaction and settles the
 * future with null when the update finishes or with the caught exception. The cache fetch picks a
 * binder transaction code by feature support, probes the returned stream and hands a CacheResult
 * to the callback, failing it and releasing the session on errors. Any kind other than 0 and 3
 * takes the cache path.
 */
package unnamed;

import androidx.work.impl.model.WorkSpec;

import android.os.Parcel;
import android.os.RemoteException;

import androidx.work.impl.WorkDatabase;
import androidx.work.impl.WorkDatabase_Impl;

import java.io.IOException;
import java.util.Objects;
import java.util.UUID;

/**
 * kind 0 stores worker progress; kind 1 fetches a cache entry over a binder and completes the
 * callback; kind 3 starts an ErrorReporter.
 */
public final class WorkerTask implements Runnable {
    public final int kind;
    public final Object id;
    public final Object payload;
    public final Object callback;
    public final Object owner;

    /**
     * Kind 0: owner is the WorkerWrapper, id the work UUID, payload the progress Data and callback
     * the future to complete.
     */
    public WorkerTask(WorkerWrapper workerWrapper, UUID uuid, androidx.work.Data data, SettableValueFuture settableValueFuture) {
        this.kind = 0;
        this.owner = workerWrapper;
        this.id = uuid;
        this.payload = data;
        this.callback = settableValueFuture;
    }

    /**
     * Kind 1: id holds the connection callbacks, payload the cache client, callback the request
     * and owner the completion callback.
     */
    public WorkerTask(ConnectionCallbacks connectionCallbacks, CacheServiceClient cacheServiceClient, CacheRequest cacheRequest, CacheCallback cacheCallback) {
        this.kind = 1;
        this.id = connectionCallbacks;
        this.payload = cacheServiceClient;
        this.callback = cacheRequest;
        this.owner = cacheCallback;
    }

    /** Kind 3 (ErrorReporter's start): takes the reporter's switch from its context and lets logEvent go on. */
    public WorkerTask(int kind, ErrorReporter reporter) {
        this.kind = kind;
        this.owner = reporter;
        this.id = null;
        this.payload = null;
        this.callback = null;
    }

    @Override
    public final void run() {
        ProgressHolder progressHolder;
        switch (this.kind) {
            case 3: {
                // No remote logger is bound here (ad SDK stand-in), so nothing is sent.
                ErrorReporter reporter = (ErrorReporter) this.owner;
                // enabled is copied from the reporter's context before initLatch is opened.
                reporter.enabled = reporter.context.enabled;
                ErrorReporter.initLatch.open();
                return;
            }
            case 0:
                SettableValueFuture future = (SettableValueFuture) this.callback;
                UUID uuid = (UUID) this.id;
                String workSpecId = uuid.toString();
                Log2 logger = Log2.get();
                String TAG = WorkerWrapper.TAG;
                androidx.work.Data data = (androidx.work.Data) this.payload;
                uuid.toString();
                Objects.toString(data);
                logger.debug();
                WorkerWrapper workerWrapper = (WorkerWrapper) this.owner;
                androidx.room.RoomDatabase roomDatabase = workerWrapper.workDatabase;
                WorkDatabase workDatabase = workerWrapper.workDatabase;
                // roomDatabase and workDatabase are the same object, so this transaction is the
                // one ended at the bottom of this case.
                roomDatabase.beginTransaction();
                try {
                    WorkSpec workSpec = workDatabase.workSpecDao().getWorkSpec(workSpecId);
                    // A missing work spec throws inside the try, so it is logged and becomes the
                    // future's exception rather than escaping run.
                    if (workSpec == null) {
                        throw new IllegalStateException("Calls to setProgressAsync() must complete before a ListenableWorker signals completion of work by returning an instance of Result.");
                    }
                    // Progress is stored only for a RUNNING spec; any other state logs a warning
                    // yet still completes the future with null.
                    if (workSpec.state == androidx.work.WorkInfo.State.RUNNING) {
                        androidx.work.impl.model.WorkProgress workProgress = new androidx.work.impl.model.WorkProgress(workSpecId, data);
                        progressHolder = new ProgressHolder(workDatabase);
                        androidx.room.RoomDatabase roomDatabase2 = (WorkDatabase_Impl) progressHolder.database;
                        // assertNotMainThread rejects a call from the main thread before the
                        // insert runs in its own transaction.
                        roomDatabase2.assertNotMainThread();
                        roomDatabase2.beginTransaction();
                        try {
                            progressHolder.dao.insert(workProgress);
                            roomDatabase2.setTransactionSuccessful();
                        } finally {
                            roomDatabase2.endTransaction();
                        }
                    } else {
                        Log2.get().warning(TAG, "Ignoring setProgressAsync(...). WorkSpec (" + workSpecId + ") is not in a RUNNING state.");
                    }
                    // The future is set before the outer transaction is marked successful; an
                    // exception from either step lands in the catch below.
                    future.set(null);
                    workDatabase.setTransactionSuccessful();
                } catch (Throwable th) {
                    try {
                        Log2.get().error(WorkerWrapper.TAG, "Error updating Worker progress", th);
                        future.setException(th);
                    } catch (Throwable th2) {
                        workDatabase.endTransaction();
                        throw th2;
                    }
                }
                workDatabase.endTransaction();
                return;
            default:
                ConnectionCallbacks connectionCallbacks = (ConnectionCallbacks) this.id;
                CacheServiceClient cacheServiceClient = (CacheServiceClient) this.payload;
                PendingResult cacheCallback = (CacheCallback) this.owner;
                try {
                    RemoteProxy proxyBinder = (ProxyBinder) cacheServiceClient.getService();
                    boolean hasFeature = cacheServiceClient.hasRequiredFeature();
                    CacheRequest cacheRequest = (CacheRequest) this.callback;
                    CacheEntryParcel cacheEntry;
                    // Both branches send the same request parcel and differ only in transaction
                    // code, 2 when the feature check passes and 1 otherwise; each reply is
                    // recycled after the entry is read.
                    if (hasFeature) {
                        Parcel newRequest = proxyBinder.newRequest();
                        ParcelUtil.writeParcelable(newRequest, cacheRequest);
                        Parcel reply = proxyBinder.transact(newRequest, 2);
                        cacheEntry = ParcelUtil.readParcelable(reply, CacheEntryParcel.CREATOR);
                        reply.recycle();
                    } else {
                        Parcel newRequest2 = proxyBinder.newRequest();
                        ParcelUtil.writeParcelable(newRequest2, cacheRequest);
                        Parcel reply2 = proxyBinder.transact(newRequest2, 1);
                        cacheEntry = ParcelUtil.readParcelable(reply2, CacheEntryParcel.CREATOR);
                        reply2.recycle();
                    }
                    // An entry without contents fails the callback and releases the session held
                    // by the connection callbacks' owner, the same cleanup as the catch below.
                    if (!cacheEntry.hasContents()) {
                        cacheCallback.fail(new RuntimeException("No entry contents."));
                        SessionHolder.releaseSession(connectionCallbacks.owner);
                        return;
                    }
                    CacheInputStream cacheInputStream = new CacheInputStream(connectionCallbacks, cacheEntry.getContents());
                    // One byte is read to check the stream has data; -1 raises an IOException
                    // handled by the catch, and unread pushes the byte back so the consumer sees
                    // the whole stream.
                    int read = cacheInputStream.read();
                    if (read == -1) {
                        throw new IOException("Unable to read from cache.");
                    }
                    cacheInputStream.unread(read);
                    boolean cacheHit;
                    // cacheHit and size are read while holding the entry's monitor.
                    synchronized (cacheEntry) {
                        cacheHit = cacheEntry.cacheHit;
                    }
                    boolean partial = cacheEntry.isPartial();
                    long size;
                    synchronized (cacheEntry) {
                        size = cacheEntry.size;
                    }
                    boolean complete = cacheEntry.isComplete();
                    cacheCallback.complete(new CacheResult(cacheInputStream, cacheHit, partial, size, complete));
                } catch (IOException | RemoteException e) {
                    AdsLogBase.error("Unable to obtain a cache service instance.", e);
                    cacheCallback.fail(e);
                    SessionHolder.releaseSession(connectionCallbacks.owner);
                }
        }
    }
}
