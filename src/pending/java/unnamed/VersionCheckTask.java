/*
 * Fetches version info for the app's own package and version code, stores it on the shared host
 * and retries while the result is missing or incomplete. delay is both the attempt number and the
 * seconds slept before fetching.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;

import java.util.concurrent.Future;

public final class VersionCheckTask implements Runnable {
	public final int delay;
	public final TaskContext host;

	public VersionCheckTask(TaskContext wrapper, int attempt) {
		host = wrapper;
		delay = attempt;
	}

	@Override
	public void run() {
		if (delay > 0) {
			try {
				Thread.sleep(delay * 1000);
			} catch (InterruptedException ignored) {}
		}
		ProtoHolder holder;
		try {
			PackageInfo info = host.context.getPackageManager().getPackageInfo(host.context.getPackageName(), 0);
			Context ctx = host.context;
			holder = VersionInfoClient.fetch(ctx.getPackageName(), Integer.toString(info.versionCode), ctx);
		} catch (Throwable throwable) {
			holder = null;
		}
		host.versionInfo = holder;
		// Retries only while delay is below 4 and host is active, so waits run 0, 1, 2, 3, 4
		// seconds over at most five attempts; every result, null included, has already overwritten
		// host.versionInfo.
		if (delay < 4 && (holder == null
				|| !holder.hasDigest()
				|| holder.getDigest().equals("0000000000000000000000000000000000000000000000000000000000000000")
				|| !holder.hasInfo()
				|| !holder.getInfo().hasTimestamp()
				|| holder.getInfo().getTimestamp() == -2L)) {
			int attempt = delay + 1;
			if (host.active) {
				Future future = host.executor.submit(new VersionCheckTask(host, attempt));
				host.pendingCheck = future;
			}
		}
	}
}
