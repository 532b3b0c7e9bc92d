package unnamed;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

/**
 * A view target's running image request (ViewTargetRequestManager.disposable): the loader that
 * started it and the request, so that a view attached again starts the request anew; the target,
 * the lifecycle it observes and the request's job. The lifecycle's end disposes of it: the job is
 * cancelled and it stops observing.
 */
public final class ViewTargetRequestDelegate implements LifecycleEventObserver {
    public final AdComponentFactory starter;
    public final ImageRequest argument;
    public final TransitionTarget result;
    public final Lifecycle lifecycle;
    public final ErrorSubscriber job;

    public ViewTargetRequestDelegate(AdComponentFactory starter, ImageRequest argument, TransitionTarget result,
            Lifecycle lifecycle, ErrorSubscriber job) {
        this.starter = starter;
        this.argument = argument;
        this.result = result;
        this.lifecycle = lifecycle;
        this.job = job;
    }

    /** Starts the request again through its loader. */
    public void restart() {
        starter.createRequestor(argument);
    }

    @Override
    public void onStateChanged(LifecycleOwner owner, Lifecycle.Event event) {
        if (event != Lifecycle.Event.ON_DESTROY) {
            return;
        }
        job.cancel(null);
        if (result instanceof LifecycleObserver) {
            lifecycle.removeObserver((LifecycleObserver) result);
        }
        lifecycle.removeObserver(this);
    }
}
