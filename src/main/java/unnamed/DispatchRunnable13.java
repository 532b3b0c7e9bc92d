/*
 * One Runnable that carries out one of several deferred tasks, chosen by kind. The two stored
 * objects are cast to the types that the chosen case expects. The cases cover span export,
 * delayed-queue scheduling, description refresh, WorkManager enqueueing, channel updates and
 * several ad-SDK callbacks.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.webkit.WebView;
import android.widget.ImageView;

import com.applovin.impl.mediation.ads.MaxFullscreenAdImpl;
import com.applovin.impl.sdk.utils.ImageViewUtils;
import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdDisplayListener;

import java.util.Collections;
import java.util.LinkedList;

import studio.daldefen.ottnavigator.ui.views.ShowDescriptionView;

public final class DispatchRunnable13 implements Runnable {
	public final int kind;
	public final Object first;
	public final Object second;

	public DispatchRunnable13(final Object first, final int kind, final Object second) {
	    this.kind = kind;
	    this.first = first;
	    this.second = second;
	}

	@Override
	public final void run() {
	    final int kind = this.kind;
		final Object second = this.second;
	    final Object first = this.first;
	    // The default label sits in the middle of the switch, but cases 1 to 4 still match their
	    // own labels. Only kinds outside 0 to 8 reach the default branch.
	    switch (kind) {
	        case 0: {
	            final TraceContextDecorator traceContextDecorator = (TraceContextDecorator)first;
	            final Span span = (Span)second;
	            final SpanExporter exporter = traceContextDecorator.exporter;
	            SpanExporter.export(Collections.singletonList(span));
	            return;
	        }
	        case 5: {
	            final DelayedQueue delayedQueue = (DelayedQueue)first;
	            final Action action = (Action)second;
	            final LinkedList<DelayedQueue.Entry> linkedList = delayedQueue.entries;
	            // The due time is now plus the shared retry delay plus 20 ms. For example, at 1000
	            // ms with a 500 ms delay, the entry is due at 1520 ms.
	            final long time = System.currentTimeMillis() + TaskUtils.retryDelay + 20L;
	            // The queue is scheduled only when the list was empty before this entry, so only
	            // the first entry of a batch starts a schedule. Later entries are just appended in
	            // time order behind it.
	            if (linkedList.isEmpty()) {
	                DelayedQueue.scheduleAt(delayedQueue, time);
	            }
	            linkedList.addLast(new DelayedQueue.Entry(time, action));
	            return;
	        }
	        case 6: {
	            ShowDescriptionView.scheduleUpdate(((BrowseRowsController)first).presenter.descriptionView, second, null, 14);
	            return;
	        }
	        case 7: {
	            com.applovin.impl.adview.a.s((com.applovin.impl.adview.a)first, (WebView)second);
	            return;
	        }
	        case 8: {
	            com.applovin.impl.mediation.h.d((com.applovin.impl.mediation.h)first, (Activity)second);
	            return;
	        }
	        default: {
	            com.applovin.impl.x2.u((AppLovinAdDisplayListener)first, (AppLovinAd)second);
	            return;
	        }
	        case 4: {
	            MaxFullscreenAdImpl.n((MaxFullscreenAdImpl)first, (com.applovin.impl.g3)second);
	            return;
	        }
	        case 3: {
	            ImageViewUtils.e((Uri)second, (ImageView)first);
	            return;
	        }
	        case 2: {
	            // Gets the WorkManager for the given context and hands the work request to it to
	            // enqueue.
	            androidx.work.WorkManager.getInstance((Context)first).enqueue((androidx.work.WorkRequest)second);
	            return;
	        }
	        case 1: {
	            // The first object is the entry and the second is the presenter, so the order of
	            // the constructor arguments matters for this kind.
	            final ChannelPresenter.Entry entry = (ChannelPresenter.Entry)first;
	            ((ChannelPresenter)second).apply(entry.key, entry.value);
	            return;
	        }
	    }
	}
}
