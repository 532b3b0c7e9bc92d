package unnamed;

/** The full-screen ad kinds that the main activity shows on resume. */
public enum AdType {
    /** Shown when the same activity comes back to the foreground. */
    AppOpen,
    /** Shown when another activity instance resumes soon after a pause. */
    Interstitial
}
