/*
 * Posts command strings to a Custom Tabs service for one callback, each with a new empty Bundle as
 * extras.
 */
package unnamed;

import android.content.ComponentName;
import android.os.Bundle;
import android.os.RemoteException;

public final class ServiceCaller
{
	public final ComponentName componentName;

	public final android.support.customtabs.ICustomTabsService service;
	public final android.support.customtabs.ICustomTabsCallback callback;

	public final Object lock = new Object();

	public ServiceCaller(android.support.customtabs.ICustomTabsService delegate, android.support.customtabs.ICustomTabsCallback callback, ComponentName componentName)
	{
		service = delegate;
		this.callback = callback;
		this.componentName = componentName;
	}

	public final void sendCommand(String command)
	{
		Bundle bundle = new Bundle();
		// The lock keeps posts from several threads one at a time. A RemoteException is swallowed,
		// so a failed call reaches no caller, and the result of postMessage is dropped.
		synchronized (lock)
		{
			try
			{
				service.postMessage(callback, command, bundle);
			}
			catch (RemoteException ignored)
			{
			}
		}
	}
}
