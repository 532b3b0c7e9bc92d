package unnamed;

/**
 * A stand-in for the ad SDK's per-ad component of its generated graph: TinkKeyHelper's kind-11
 * constructor takes one and keeps nothing of it. The SDK itself is not rebuilt.
 */
public final class AdComponent {
}
