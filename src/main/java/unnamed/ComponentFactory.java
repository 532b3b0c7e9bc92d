/*
 * Builds one of three components, chosen by the kind that the constructor used sets: kind 0 a
 * LoaderComponent, kind 1 a WebViewComponent, kind 2 a SignalComponent. All three constructors
 * fill the same five provider fields, but only kind 1 stores each argument in the field with the
 * matching name. create casts each field back to the type its own constructor put there, so a
 * field's name says nothing about its content for kinds 0 and 2.
 */
package unnamed;

import android.content.Context;

import java.util.concurrent.Executor;

public final class ComponentFactory implements Provider2
{
	public final int kind;
	public final DependencyProvider2 contextProvider;
	public final DependencyProvider2 settingsProvider;
	public final DependencyProvider2 dataProvider;
	public final DependencyProvider2 clockProvider;
	public final DependencyProvider2 sourceProvider;

	/**
	 * Kind 2 wiring: providerB goes into clockProvider and is read as a ConfigHolder, providerC
	 * into sourceProvider as a SignalsHolder, providerD into settingsProvider as a LoggerFactory,
	 * and the last argument into dataProvider.
	 */
	public ComponentFactory(EventProvider providerA, ConfigHolder providerB, SignalsHolder providerC, LoggerFactory providerD, EventProvider contextProvider)
	{
		kind = 2;
		this.contextProvider = providerA;
		this.clockProvider = providerB;
		this.sourceProvider = providerC;
		this.settingsProvider = providerD;
		this.dataProvider = contextProvider;
	}

	public ComponentFactory(ContextProvider2 contextProvider, ModuleHolder settingsProvider, ClockHolder2 dataProvider, TimeSourceProvider clockProvider, EventProvider sourceProvider)
	{
		kind = 1;
		this.contextProvider = contextProvider;
		this.settingsProvider = settingsProvider;
		this.dataProvider = dataProvider;
		this.clockProvider = clockProvider;
		this.sourceProvider = sourceProvider;
	}

	/**
	 * Kind 0 assigns crosswise: the contextProvider argument fills settingsProvider, clockProvider
	 * fills contextProvider and settingsProvider fills clockProvider; case 0 in create reads them
	 * back in that layout.
	 */
	public ComponentFactory(EventProvider sourceProvider, EventProvider contextProvider, EventProvider clockProvider, EventProvider dataProvider, EventProvider settingsProvider)
	{
		kind = 0;
		this.sourceProvider = sourceProvider;
		this.settingsProvider = contextProvider;
		this.contextProvider = clockProvider;
		this.dataProvider = dataProvider;
		this.clockProvider = settingsProvider;
	}

	@Override
	public final Component create()
	{
		switch (kind)
		{
			case 0:
			{
				DeferredLoader loader = (DeferredLoader) ((EventProvider) sourceProvider).create();
				PreferenceStore preferences = (PreferenceStore) ((EventProvider) settingsProvider).create();
				Executor background = (Executor) contextProvider.create();
				ProviderRecord record = (ProviderRecord) ((EventProvider) dataProvider).create();
				ServiceConfig config = (ServiceConfig) clockProvider.create();

				return new LoaderComponent(loader, preferences, background, record, config);
			}

			// Kind 1 calls create on sourceProvider only; the other four come from plain accessors
			// or from the module field of the ModuleHolder.
			case 1:
			{
				Context context = ((ContextProvider2) contextProvider).context();

				ComponentHolder delegate = (ComponentHolder) ((ModuleHolder) settingsProvider).module;
				WebViewHost webViewHost = (WebViewHost) delegate.webViewHost;

				ClockSource handler = ((ClockHolder2) dataProvider).handler();
				VersionInfo clock = ((TimeSourceProvider) clockProvider).versionInfo();
				EventSink eventHandler = (EventSink) ((EventProvider) sourceProvider).create();

				return new WebViewComponent(context, webViewHost, handler, clock, eventHandler);
			}

			// Kind 2 and any other kind value take this branch, but only the kind 2 constructor
			// stores the holder types that it casts to.
			default:
			{
				Context context = (Context) contextProvider.create();
				AdConfig config = (AdConfig) ((ConfigHolder) clockProvider).source.config;

				AdRequestOptions options = ((SignalsHolder) sourceProvider).options();
				NativeAdRenderer renderer = ((FrameworkHolder) ((LoggerFactory) settingsProvider).delegate).renderer();
				RateLimiter rateLimiter = (RateLimiter) dataProvider.create();

				return new SignalComponent(context, config, options, renderer, rateLimiter);
			}
		}
	}
}
