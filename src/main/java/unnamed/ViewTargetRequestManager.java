/*
 * Tracks the image request bound to one View and tears it down on dispose or detach. getRequest
 * hands out a ViewDisposable, reusing the current one only right after a re-attach on the main
 * thread. dispose clears the request and schedules cleanup of the request delegate on the main
 * dispatcher. The attach listener restarts the delegate and the detach listener stops it while
 * keeping it, and job holds the pending cleanup so a new request can cancel it.
 */
package unnamed;

import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;

public final class ViewTargetRequestManager implements View.OnAttachStateChangeListener {
    /**
     * Set when the view re-attaches with a live delegate, and cleared by the next getRequest on
     * the main thread.
     */
    public boolean isAttached;
    public ViewDisposable request;
    public ErrorSubscriber job;
    public ViewTargetRequestDelegate disposable;
    public final View view;

    public ViewTargetRequestManager(View view) {
        this.view = view;
    }

    /**
     * Cancels any earlier cleanup and starts a new one. Clearing request right away makes the next
     * getRequest build a fresh ViewDisposable, while the delegate itself is cleared later on the
     * main dispatcher.
     */
    public final synchronized void dispose() {
        ErrorSubscriber errorSubscriber = this.job;
        if (errorSubscriber != null) {
            errorSubscriber.cancel(null);
        }
        DefaultScheduler defaultScheduler = SettingsDefaults.defaultStyle;
        ElementContext context = MainDispatchers.instance.getImmediate();
        @kotlin.coroutines.jvm.internal.DebugMetadata(c = "coil.request.ViewTargetRequestManager$dispose$1", f = "ViewTargetRequestManager.kt", l = {}, m = "invokeSuspend")
        final class DisposeCoroutine extends SuspendLambda implements KtFunction2 {
            public DisposeCoroutine(KtContinuation continuation) {
                super(continuation);
            }

            @Override
            public final KtContinuation create(Object obj, KtContinuation continuation) {
                return new DisposeCoroutine(continuation);
            }

            @Override
            public final Object invoke(Object obj, Object obj2) {
                return ((DisposeCoroutine) create((CoroutineScope) obj, (KtContinuation) obj2)).invokeSuspend(UnitObject.instance);
            }

            @Override
            public final Object invokeSuspend(Object obj) {
                kotlin.ResultKt.throwOnFailure(obj);
                ViewTargetRequestManager viewTargetRequestManager = ViewTargetRequestManager.this;
                ViewTargetRequestDelegate disposable2 = viewTargetRequestManager.disposable;
                if (disposable2 != null) {
                    androidx.lifecycle.Lifecycle lifecycle2 = disposable2.lifecycle;
                    disposable2.job.cancel(null);
                    TransitionTarget requestResult = disposable2.result;
                    if (requestResult instanceof androidx.lifecycle.LifecycleObserver) {
                        lifecycle2.removeObserver((androidx.lifecycle.LifecycleObserver) requestResult);
                    }
                    lifecycle2.removeObserver(disposable2);
                }
                viewTargetRequestManager.disposable = null;
                return UnitObject.instance;
            }
        }
        DisposeCoroutine disposeCoroutine = new DisposeCoroutine(null);
        // The merged context is the main-dispatcher context; the default scheduler is added only
        // when that context has no continuation interceptor.
        ElementContext elementContextPlus = CoroutineContextsKt.mergeContexts(EmptyContext.instance, (2 & 1) != 0 ? EmptyContext.instance : context, true);
        DefaultScheduler defaultScheduler2 = SettingsDefaults.defaultStyle;
        if (elementContextPlus != defaultScheduler2 && elementContextPlus.get(ContinuationInterceptor.Key2.INSTANCE) == null) {
            elementContextPlus = elementContextPlus.plus(defaultScheduler2);
        }
        ErrorSubscriber errorSubscriber2 = new ErrorSubscriber(elementContextPlus, true);
        // The coroutine starts with default start, and its job is kept so getRequest can cancel
        // it.
        errorSubscriber2.startWith(CoroutineStart.DEFAULT, errorSubscriber2, disposeCoroutine);
        this.job = errorSubscriber2;
        this.request = null;
    }

    /**
     * On the main thread, right after a re-attach, returns the current ViewDisposable with its
     * observer replaced and clears the flag, so only one call reuses it. Otherwise it cancels any
     * pending dispose cleanup, so the delegate is not cleared under the new request, and installs
     * a new ViewDisposable for the view.
     */
    public final synchronized ViewDisposable getRequest(AsyncCoroutine asyncCoroutine) {
        ViewDisposable viewDisposable = this.request;
        if (viewDisposable != null) {
            Bitmap.Config[] configArr = BitmapConfigs.allowedConfigs;
            if (Objects2.areEqual(Looper.myLooper(), Looper.getMainLooper()) && this.isAttached) {
                this.isAttached = false;
                viewDisposable.observer = asyncCoroutine;
                return viewDisposable;
            }
        }
        ErrorSubscriber errorSubscriber = this.job;
        if (errorSubscriber != null) {
            errorSubscriber.cancel(null);
        }
        this.job = null;
        ViewDisposable viewDisposable2 = new ViewDisposable(this.view, asyncCoroutine);
        this.request = viewDisposable2;
        return viewDisposable2;
    }

    /**
     * Does nothing without a delegate. Otherwise it marks the view attached before restarting, so
     * a getRequest made during the restart on the main thread reuses the current ViewDisposable.
     */
    @Override // android.view.View.OnAttachStateChangeListener
    public final void onViewAttachedToWindow(View v) {
        ViewTargetRequestDelegate disposable2 = this.disposable;
        if (disposable2 == null) {
            return;
        }
        this.isAttached = true;
        disposable2.restart();
    }

    /**
     * Stops the delegate's job and removes its lifecycle observers but keeps the delegate, so a
     * later attach can restart it.
     */
    @Override // android.view.View.OnAttachStateChangeListener
    public final void onViewDetachedFromWindow(View v) {
        ViewTargetRequestDelegate disposable2 = this.disposable;
        if (disposable2 != null) {
            androidx.lifecycle.Lifecycle lifecycle2 = disposable2.lifecycle;
            disposable2.job.cancel(null);
            TransitionTarget requestResult = disposable2.result;
            if (requestResult instanceof androidx.lifecycle.LifecycleObserver) {
                lifecycle2.removeObserver((androidx.lifecycle.LifecycleObserver) requestResult);
            }
            lifecycle2.removeObserver(disposable2);
        }
    }
}
