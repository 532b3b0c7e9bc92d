package unnamed;

/**
 * What a ThemeDialog hands its content delegate as the owner it works for. The dialogs call no
 * member of it; the delegate only keeps it.
 */
public interface DelegateCallback {
}
