/*
 * Collects loader settings and listener objects through setter calls, and build() turns them into
 * a LoaderService. Each setter writes either into the LoaderConfig or into the HandlerSet. build()
 * takes a HandlerSnapshot and records in the config which handler kinds are present, as numeric
 * strings. It also records the callback keys in index order and fills a default request config
 * when none was given. Context, host, config, snapshot and transport then go to the new service.
 */
package unnamed;

import android.content.Context;

import java.util.ArrayList;

public final class ConfigBuilder extends BuilderBase {

    public final ModuleDependencies host;
    public final LoaderConfig config = new LoaderConfig();
    public final Context context;
    public Transport transport;
    public final HandlerSet handlers = new HandlerSet();

    public ConfigBuilder(ModuleDependencies moduleDependencies, Context context, String positionId) {
        this.host = moduleDependencies;
        // positionId is the only config field set at construction; the rest stay unset until a
        // setter or build() fills them.
        this.config.positionId = positionId;
        this.context = context;
    }

    @Override
    public final RemoteServiceInterface build() {
        HandlerSet h = this.handlers;
        h.getClass();
        // The type list and callback keys below are read from this snapshot, the same object that
        // is handed to the service.
        HandlerSnapshot snapshot = new HandlerSnapshot(h);

        // Type codes of the handlers that have been set
        ArrayList types = new ArrayList<>();
        // The order is fixed: 6 source, 1 error, 2 event, 3 callbacks, 7 state; for example, only
        // error and state handlers gives ["1", "7"]. The session from setSession adds no code.
        if (snapshot.sourceHandler != null) {
            types.add(Integer.toString(6));
        }
        if (snapshot.errorHandler != null) {
            types.add(Integer.toString(1));
        }
        if (snapshot.eventHandler != null) {
            types.add(Integer.toString(2));
        }
        IndexedArrayMap callbacks = snapshot.callbacks;
        if (!callbacks.isEmpty()) {
            types.add(Integer.toString(3));
        }
        if (snapshot.stateHandler != null) {
            types.add(Integer.toString(7));
        }

        LoaderConfig cfg = this.config;
        cfg.handlerTypes = types;
        // Keys are taken by index from 0 to size - 1, so they follow the map's index order.
        ArrayList keys = new ArrayList<>(callbacks.size);
        for (int i = 0; i < callbacks.size; i++) {
            keys.add((String) callbacks.keyAt(i));
        }
        cfg.callbackKeys = keys;
        // A request config given through setSession is kept; otherwise a default one is created at
        // build time.
        if (cfg.requestConfig == null) {
            cfg.requestConfig = AdRequestConfig.createDefault();
        }
        // Stays null if setNetwork was never called.
        Transport currentTransport = this.transport;
        return new LoaderService(this.context, this.host, this.config, snapshot, currentTransport);
    }

    @Override
    public final void setPolicy(PolicyOptions policy) {
        this.config.policy = policy;
        LoaderConfig cfg = this.config;
        // setPolicy also replaces flags with a fixed OptionFlags(false, true, false), overwriting
        // any earlier flags.
        cfg.flags = new OptionFlags(false, true, false);
    }

    @Override
    public final void setHandler(NativeAdOptionsParcel nativeAdOptionsParcel) {
        this.config.nativeOptions = nativeAdOptionsParcel;
    }

    @Override
    public final void setKeyInfo(KeyInfo keyInfo) {
        LoaderConfig cfg = this.config;
        cfg.keyInfo = keyInfo;
        // A null keyInfo clears keyInfo but keeps the primary and secondary options from earlier
        // calls.
        if (keyInfo != null) {
            cfg.primaryOption = keyInfo.primaryOption;
            cfg.secondaryOption = keyInfo.secondaryOption;
        }
    }

    @Override
    public final void setEventHandler(ClientProxy2 clientProxy2) {
        this.handlers.eventHandler = clientProxy2;
    }

    @Override
    public final void setErrorHandler(ErrorListener errorHandler) {
        this.handlers.errorHandler = errorHandler;
    }

    @Override
    public final void setSourceHandler(SourceListener sourceHandler) {
        this.handlers.sourceHandler = sourceHandler;
    }

    @Override
    public final void setNetwork(Transport transport) {
        this.transport = transport;
    }

    @Override
    public final void addCallback(String key, CallbackListener callback, CallbackExtras extras) {
        // Reusing a key replaces its callback; null extras leave any extras stored earlier for
        // that key in place.
        this.handlers.callbacks.put(key, callback);
        if (extras != null) {
            this.handlers.callbackExtras.put(key, extras);
        }
    }

    @Override
    public final void setSession(ServiceBinder serviceBinder, AdRequestConfig adRequestConfig) {
        this.handlers.session = serviceBinder;
        this.config.requestConfig = adRequestConfig;
    }

    @Override
    public final void setStateHandler(StateListener stateHandler) {
        this.handlers.stateHandler = stateHandler;
    }

    @Override
    public final void setDisplay(CorrelationIdProviderProxy correlationIdProviderProxy) {
        this.config.display = correlationIdProviderProxy;
    }

    @Override
    public final void setSettings(SettingsBundle settings) {
        this.config.settings = settings;
        LoaderConfig cfg = this.config;
        // setKeyInfo also writes primaryOption, so whichever of the two is called last decides its
        // value.
        if (settings != null) {
            cfg.primaryOption = settings.primaryOption;
        }
    }
}
