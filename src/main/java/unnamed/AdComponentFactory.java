/*
 * Describes an image-loading component that can start a request as a disposable handle or as a
 * suspending call, and exposes its disk cache and network client. The default execute lets
 * blocking callers use the suspending createListener by waiting on a latch and a one-slot result
 * array. Builder collects optional parts and leaves unset ones null. build() fills each gap with a
 * lazily created default before it constructs ImageLoaderCore.
 */
package unnamed;

import android.content.Context;

public interface AdComponentFactory {
	ImageDisposable createRequestor(ImageRequest imageRequest);

	Object createListener(ImageRequest imageRequest, SuspendLambda suspendLambda);

	/**
	 * Runs the request through the suspending createListener and waits on the calling thread
	 * until its result arrives (the blocking form that RecPicture calls).
	 */
	default Object execute(ImageRequest request) throws InterruptedException {
		// The count is one because the completion is resumed once, and that single countDown
		// releases await.
		final java.util.concurrent.CountDownLatch done = new java.util.concurrent.CountDownLatch(1);
		// A one-slot array lets the anonymous continuation write a result that the enclosing
		// method can read.
		final Object[] outcome = new Object[1];
		KtContinuation<Object> completion = new KtContinuation<Object>() {
			@Override
			public ElementContext getContext() {
				return EmptyContext.instance;
			}

			@Override
			public void resumeWith(Object result) {
				// The result is stored before countDown, so the thread leaving await sees the
				// value.
				outcome[0] = result;
				done.countDown();
			}
		};
		SuspendLambda step = new SuspendLambda(completion) {
			@Override
			public Object invokeSuspend(Object result) {
				kotlin.ResultKt.throwOnFailure(result);
				return result;
			}
		};
		Object result = createListener(request, step);
		// A return value that is not the suspended marker means the work finished inline, so the
		// latch is not waited on.
		if (result != kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
			return result;
		}
		done.await();
		// A failure carried in the result is rethrown here rather than returned.
		kotlin.ResultKt.throwOnFailure(outcome[0]);
		return outcome[0];
	}

	DiskCache getConfig();

	NetworkClient getNetwork();

	final class Builder {
		public final Context context;
		public RequestDefaults executor;
		public Store store;
		public FixedLazyValue cache;
		public SynchronizedLazyImpl loaderFactory;
		public SynchronizedLazyImpl fetcherFactory;
		public ImageConfig config;

		public Builder(Context context) {
			// Keeps the application context rather than the one passed in, so neither the builder
			// nor the loader holds an Activity.
			this.context = context.getApplicationContext();
			this.executor = RequestDefaults.DEFAULTS;
			this.loaderFactory = null;
			this.fetcherFactory = null;
			this.cache = null;
			this.store = null;
			this.config = new ImageConfig(true, true, true, 4, OrientationMode.SUPPORTED_TYPES);
		}

		public final AdComponentFactory build() {
			RequestDefaults taskExecutor = this.executor;
			SynchronizedLazyImpl lazyValue2 = this.loaderFactory;
			// Each default is wrapped in a SynchronizedLazyImpl, so its factory runs only on first use.
			// Every build() call creates fresh defaults rather than sharing them between loaders.
			if (lazyValue2 == null) {
				ActionRunner4 actionRunner4 = new ActionRunner4(11, this);
				lazyValue2 = new SynchronizedLazyImpl(actionRunner4);
			}
			SynchronizedLazyImpl lazyValue22 = this.fetcherFactory;
			if (lazyValue22 == null) {
				ActionRunner5 actionRunner5 = new ActionRunner5(11, this);
				lazyValue22 = new SynchronizedLazyImpl(actionRunner5);
			}
			kotlin.Lazy lazyValue = this.cache;
			if (lazyValue == null) {
				ValueFactory2 valueFactory2 = new ValueFactory2(5);
				SynchronizedLazyImpl lazyValue3 = new SynchronizedLazyImpl(valueFactory2);
				lazyValue = lazyValue3;
			}
			Store store = this.store;
			if (store == null) {
				store = new Store();
			}
			ImageConfig imageConfig = this.config;
			Context context = this.context;
			return new ImageLoaderCore(context, taskExecutor, lazyValue2, lazyValue22, lazyValue, store, imageConfig);
		}
	}
}
