package unnamed;

/**
 * The listener that SwitchingCallback's kind 1 passes on to its ActivityLauncher; neither side
 * calls a member of it in the tree.
 */
public interface LaunchListener {
}
