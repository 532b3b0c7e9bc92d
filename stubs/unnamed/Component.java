package unnamed;

/** Stand-in for the ad SDK's internals: a component that a component factory builds. No ad is ever really loaded. */
public class Component {
}
