/*
 * Builds a HandlerDispatcher on an asynchronous Handler for the main looper, reporting through
 * Diagnostics and returning null if none exists.
 */
package unnamed;

import android.os.Looper;

public final class MainThreadScheduler implements NativeAdProvider {
	@Override
	public final HandlerDispatcher getNativeAd() {
		Looper looper = Looper.getMainLooper();
		if (looper == null) {
			Diagnostics.fail("The main looper is not available");
			return null;
		}
		return new HandlerDispatcher(androidx.core.os.HandlerCompat.createAsync(looper), false);
	}
}
