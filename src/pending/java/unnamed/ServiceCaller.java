package unnamed;

import android.content.ComponentName;
import android.os.Bundle;
import android.os.RemoteException;

public final class ServiceCaller
{
	public final ComponentName componentName;

	public final TabsService service;
	public final CustomTabsCallbackImpl callback;

	public final Object lock = new Object();

	public ServiceCaller(TabsService delegate, CustomTabsCallbackImpl callback, ComponentName componentName)
	{
		service = delegate;
		this.callback = callback;
		this.componentName = componentName;
	}

	public final void sendCommand(String command)
	{
		Bundle bundle = new Bundle();
		synchronized (lock)
		{
			try
			{
				service.sendMessage(callback, command, bundle);
			}
			catch (RemoteException ignored)
			{
			}
		}
	}
}
