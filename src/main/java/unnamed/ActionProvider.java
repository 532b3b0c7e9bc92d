/*
 * Supplies signal type 53 by handing a SignalCallable, built with mode 1 and this provider, to the
 * injected executor, so getSignal returns at once with a future while the work runs on that
 * executor.
 */
package unnamed;

import android.content.Context;

public final class ActionProvider implements SignalSource
{
	public final Context context;
	public final ListeningExecutor scheduler;

	public final AdRequestOptions settings;
	public final VersionInfo storage;

	public ActionProvider(Context context, ListeningExecutor scheduler, AdRequestOptions options, VersionInfo versionInfo)
	{
		this.context = context;
		this.scheduler = scheduler;
		this.settings = options;
		storage = versionInfo;
	}

	@Override
	public final int getSignalType()
	{
		return 53;
	}

	@Override
	public final ListenableFuture2 getSignal()
	{
		// The callable gets this whole instance, so the context, options and version info must be
		// set before any signal is requested.
		SignalCallable callable = new SignalCallable(1, this);
		return scheduler.submit(callable);
	}
}
