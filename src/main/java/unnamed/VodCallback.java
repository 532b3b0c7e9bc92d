package unnamed;

/** Told which group the VOD screen opened (VodScreenUpdate). */
public interface VodCallback extends KtFunction1 {
}
