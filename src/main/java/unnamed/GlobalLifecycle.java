package unnamed;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

/**
 * The lifecycle of an image request that has no LifecycleOwner in its context chain
 * (ImageRequest.Builder.build falls back to it): always resumed, so such a request never waits.
 * An observer (a LifecycleEventObserver, as the image requests' own observers are) is taken
 * through create, start and resume at once; removing one does nothing.
 */
public final class GlobalLifecycle extends Lifecycle {
    public static final GlobalLifecycle INSTANCE = new GlobalLifecycle();

    private final LifecycleOwner owner = new LifecycleOwner() {
        @Override
        public Lifecycle getLifecycle() {
            return INSTANCE;
        }
    };

    private GlobalLifecycle() {
    }

    @Override
    public void addObserver(LifecycleObserver observer) {
        if (!(observer instanceof LifecycleEventObserver)) {
            throw new IllegalArgumentException(observer + " must implement androidx.lifecycle.LifecycleEventObserver.");
        }
        LifecycleEventObserver lifecycleObserver = (LifecycleEventObserver) observer;
        lifecycleObserver.onStateChanged(owner, Event.ON_CREATE);
        lifecycleObserver.onStateChanged(owner, Event.ON_START);
        lifecycleObserver.onStateChanged(owner, Event.ON_RESUME);
    }

    @Override
    public void removeObserver(LifecycleObserver observer) {
    }

    @Override
    public State getCurrentState() {
        return State.RESUMED;
    }

    @Override
    public String toString() {
        return "GlobalLifecycle";
    }
}
