package unnamed;

/**
 * Says whether something may run (CoroutineIntrinsics answers always).
 */
public interface Eligibility {
    boolean isEnabled();
}
