/*
 * A callback pair notified when an action view collapses and when it expands.
 */
package unnamed;

@Deprecated
public interface OnActionViewListener {
    void onActionViewCollapsed();

    void onActionViewExpanded();
}
