/*
 * Declares a deprecated LifecycleOwner whose only member re-declares getLifecycle.
 */
package unnamed;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

@Deprecated
public interface LegacyProvider extends LifecycleOwner {
    @Override // androidx.lifecycle.LifecycleOwner
    Lifecycle getLifecycle();
}
