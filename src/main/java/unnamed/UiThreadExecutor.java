/*
 * Executor that hands every submitted runnable to AppLovinSdkUtils.runOnUiThread instead of
 * running it on the caller's thread.
 */
package unnamed;

import com.applovin.sdk.AppLovinSdkUtils;

import java.util.concurrent.Executor;

public final class UiThreadExecutor implements Executor {
    @Override
    public void execute(Runnable runnable) {
        AppLovinSdkUtils.runOnUiThread(runnable);
    }
}
