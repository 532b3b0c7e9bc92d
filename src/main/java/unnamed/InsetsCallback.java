package unnamed;

import androidx.core.view.OnApplyWindowInsetsListener;

/**
 * A window insets listener (androidx core's OnApplyWindowInsetsListener under the name the files use).
 */
public interface InsetsCallback extends OnApplyWindowInsetsListener {
}
