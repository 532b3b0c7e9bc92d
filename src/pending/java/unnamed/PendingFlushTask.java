/*
 * Timer task that sends queued item ids as one fetch request to the remote media controller. It
 * does so only when ids are waiting, no fetch is outstanding and lastPosition is nonzero.
 */
package unnamed;

import com.google.android.gms.common.api.internal.BasePendingResult;

import java.util.ArrayDeque;
import java.util.TimerTask;

public final class PendingFlushTask extends TimerTask {
    public final MediaQueue queue;

    public PendingFlushTask(MediaQueue mediaQueue) {
        this.queue = mediaQueue;
    }

    @Override // java.util.TimerTask, java.lang.Runnable
    public final void run() {
        MediaQueue mediaQueue = this.queue;
        ArrayDeque arrayDeque = mediaQueue.pendingQueue;
        if (!arrayDeque.isEmpty() && mediaQueue.pendingFetch == null && mediaQueue.lastPosition != 0) {
            RemoteMediaController remoteMediaController = mediaQueue.remoteMediaClient;
            int[] itemIds = IntArrays.toIntArray(arrayDeque);
            remoteMediaController.getClass();
            Preconditions3.checkMainThread("Must be called from the main thread.");
            BasePendingResult result;
            if (!remoteMediaController.canSendRequests()) {
                // When requests cannot be sent, an error result takes the request's place and gets
                // the same callback.
                result = RemoteMediaController.createErrorResult();
            } else {
                ChromecastDeviceProvider chromecastDeviceProvider = new ChromecastDeviceProvider(remoteMediaController, itemIds);
                RemoteMediaController.enqueue(chromecastDeviceProvider);
                result = chromecastDeviceProvider;
            }
            // While pendingFetch is set, later runs skip the send.
            mediaQueue.pendingFetch = result;
            result.f(new QueueFetchCallback(mediaQueue));
            // The ids are cleared once handed over, and ids queued later wait for a later run.
            arrayDeque.clear();
        }
    }
}
