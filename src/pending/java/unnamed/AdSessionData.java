package unnamed;

public final class AdSessionData {
   public AdConfig adConfig;
   public EventBatch adState;
   public AppComponents adToken;
   public long timestamp;
}
