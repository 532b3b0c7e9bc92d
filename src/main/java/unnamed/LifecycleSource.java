package unnamed;

import androidx.lifecycle.LifecycleOwner;

/** Something with an androidx lifecycle that its helpers report events to (LifecycleAwareService). */
public interface LifecycleSource extends LifecycleOwner {
}
