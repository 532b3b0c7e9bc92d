/*
 * Mutable holder grouping an ad's config, state, token and timestamp, with no logic of its own.
 */
package unnamed;

public final class AdSessionData {
   public AdConfig adConfig;
   public ResultPair adState;
   public AppComponents adToken;
   public long timestamp;
}
