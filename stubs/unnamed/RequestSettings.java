package unnamed;

/** Stand-in for the ad SDK's internals: the settings an ad request is made with (a ContextBundle is one). No ad is ever really loaded. */
public class RequestSettings {
}
