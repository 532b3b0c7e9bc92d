/*
 * Handles the outcome of an asynchronous lookup that yields a list of Uris for a SearchOwner. On
 * success, the owner's counter rises at most once per batch if any Uri is excluded, and the batch
 * goes to the listener. When owner logging is enabled or forward is set, each Uri is then logged:
 * excluded ones are rebuilt with owner.queryParam and "1", and the others are logged only while
 * the logging flag is on. A failure reaches the listener as an "Internal error" message.
 */
package unnamed;

import android.net.Uri;
import android.os.RemoteException;

import java.util.ArrayList;
import java.util.List;

public final class ResultCallbackImpl implements FutureCallback {
    public final SearchResultsListener listener;
    public final boolean forward;
    public final SearchOwner owner;

    public ResultCallbackImpl(SearchOwner owner, SearchResultsListener listener, boolean z) {

        this.listener = listener;
        this.forward = z;
        this.owner = owner;
    }

    @Override
    public final void onSuccess(Object result) {
        SearchOwner owner = this.owner;
        EventLogger logger = owner.logger;
        ArrayList excluded = owner.excluded;
        ArrayList uris2 = owner.uris;

        List existing = (List) result;

        try {
            // The result must be a List of Uri. Because of the break, one excluded Uri or many add
            // just one to the counter.
            for (Uri exclUri : (List<Uri>) existing) {
                if (SearchOwner.isExcluded(exclUri, uris2, excluded)) {
                    owner.counter.getAndIncrement();
                    break;
                }
            }

            listener.onBatch(existing);

            // The listener has already received the batch before this check; only the logging is
            // gated.
            if (!owner.loggingEnabled && !this.forward) {
                return;
            }

            for (Uri batchUri : (List<Uri>) existing) {
                if (SearchOwner.isExcluded(batchUri, uris2, excluded)) {
                    Uri tagged = SearchOwner.buildUri(batchUri, owner.queryParam, "1");
                    logger.logEvent(tagged.toString(), null, null);
                    continue;
                }
                BooleanFlagDefinition logFlag = FlagKeys.loggingFlag;
                if ((Boolean) StoreHolder.INSTANCE.tertiaryStore.get(logFlag)) {
                    logger.logEvent(batchUri.toString(), null, null);
                }
            }
        } catch (RemoteException failure) {
            AdsLogBase.error("", failure);
        }
    }

    @Override
    public final void onFailure(Throwable cause) {

        try {
            SearchResultsListener recipient = this.listener;
            recipient.onMessage("Internal error: " + cause.getMessage());
        } catch (RemoteException feedbackFailure) {
            AdsLogBase.error("", feedbackFailure);
        }
    }
}
