package unnamed;

/** The app graph's defaults module (Defaults.INSTANCE), handed to the repository access binding. */
public class DefaultValues extends DefaultValue {
}
