package unnamed;

/**
 * The ad SDK's session component (a stand-in for the SDK's generated subcomponent): it keeps the
 * graph, the runtime that made it and the state it was made for and builds none of the SDK's
 * services.
 */
public final class AdSession {
    public final ModuleDependencies module;
    public final AdRuntimeComponent runtime;
    public final ParserState state;
    public final ConfigContext context;
    /** What the session holds until DispatchTask11 kind 3 releases it. */
    public Object resource;
    public boolean released;

    public AdSession(ModuleDependencies module, AdRuntimeComponent runtime, ParserState state, ConfigContext context) {
        this.module = module;
        this.runtime = runtime;
        this.state = state;
        this.context = context;
        this.trackGroups = null;
        this.events = null;
    }

    /** The session as SwitchSupplier2's default kind makes it: the track groups it plays and the dispatcher of its ad events. */
    public final TrackGroupProvider trackGroups;
    public final AdEventDispatcher events;

    public AdSession(TrackGroupProvider trackGroups, AdEventDispatcher events) {
        this.module = null;
        this.runtime = null;
        this.state = null;
        this.context = null;
        this.trackGroups = trackGroups;
        this.events = events;
    }
}
