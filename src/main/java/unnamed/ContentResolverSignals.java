/*
 * Supplies signal type 61 as a future. When the content-resolver flag is off, or the context has
 * no resolver, the future is already complete with an empty result marked false. Otherwise a
 * ResolverCallable built over the resolver runs on the given executor, and its future is returned.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.Context;

public final class ContentResolverSignals implements SignalSource {
    public final ListeningExecutor service;
    public final Context context;

    public ContentResolverSignals(Context context, ListeningExecutor service) {
        this.service = service;
        this.context = context;
    }

    @Override
    public final int getSignalType() {
        return 61;
    }

    @Override
    public final ListenableFuture2 getSignal() {
        if (!(Boolean) AdsConstants.INSTANCE.flags.get(FlagKeys.contentResolverSignalsEnabled)) {
            return FutureUtils.immediate(new SignalResult(null, false));
        }
        ContentResolver contentResolver = context.getContentResolver();
        if (contentResolver == null) {
            return FutureUtils.immediate(new SignalResult(null, false));
        }
        return service.submit(new ResolverCallable(1, contentResolver));
    }
}
