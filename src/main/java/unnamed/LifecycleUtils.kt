/*
 * Returns at once if the lifecycle is already at least STARTED. Otherwise it suspends, hands the
 * continuation to a registered ContinuationObserver, and removes that observer in finally however
 * the wait ends.
 */
package unnamed

import androidx.lifecycle.LifecycleObserver
import kotlinx.coroutines.suspendCancellableCoroutine

public object LifecycleUtils {
    public suspend fun awaitStarted(lifecycle: androidx.lifecycle.Lifecycle) {
        if (lifecycle.currentState.isAtLeast(androidx.lifecycle.Lifecycle.State.STARTED)) return
        var observer: LifecycleObserver? = null
        try {
            suspendCancellableCoroutine<Unit> {
                observer = ContinuationObserver(it)
                lifecycle.addObserver(observer!!)
            }
        } finally {
            observer?.let(lifecycle::removeObserver)
        }
    }
}
