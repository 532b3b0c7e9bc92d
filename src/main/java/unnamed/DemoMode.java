package unnamed;

/** Demo mode's sample texts (SharedState.enabled): the HUD shows a sample title for a show. */
public final class DemoMode {
    private DemoMode() {
    }

    /** The sample show title, the same hidden sample that ShowDescriptionView shows for a show. */
    public static String title() {
        return ShowSampleStrings.get(2);
    }
}
