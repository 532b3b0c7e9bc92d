package unnamed;

/**
 * Stand-in for the ad SDK's internals: the options a ContextComponent is built with (the value of
 * ContextComponentFactory.options); nothing is asked of them here.
 */
public final class ComponentOptions {
}
