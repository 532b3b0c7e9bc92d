/*
 * Keeps one AccessibilityNodeProvider reference in a final public field so the provider can be
 * handed around as a single object.
 */
package unnamed;

import android.view.accessibility.AccessibilityNodeProvider;

public final class AccessibilityNodeProviderHolder {
    public final AccessibilityNodeProvider accessibilityNodeProvider;

    public AccessibilityNodeProviderHolder(AccessibilityNodeProvider accessibilityNodeProvider) {
        this.accessibilityNodeProvider = accessibilityNodeProvider;
    }
}
