package unnamed;

/** Stand-in for the ad SDK's internals: the content settings of an ad request (what its settings provider gives). No ad is ever really loaded. */
public final class ContentSettings {
}
