package unnamed;

/** The app graph's defaults module (Defaults.INSTANCE), handed to the repository access binding. */
public class DefaultValues extends DefaultValue {

    /** A hidden default string (the report sender's empty answer): its text is its own name. */
    public static String get(int index) {
        return "DefaultValues_" + index;
    }
}
