/*
 * Callback pair a component receives when it is shown or hidden.
 */
package unnamed;

public interface ShowHideListener {
    void onShow();

    void onHide();
}
