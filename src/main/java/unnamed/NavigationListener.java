package unnamed;

/**
 * Marks a screen (a fragment or a web view host) that takes part in the main screen's navigation;
 * the screens' navigation calls come from their base classes.
 */
public interface NavigationListener {
}
