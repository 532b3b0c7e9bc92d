/*
 * Forwards touches from the anchor view to the given popup; its action shows the spinner's popup
 * only if the internal popup is not already showing.
 */
package unnamed;

public final class DropdownTouchListener extends TouchForwarder {
    public final DropdownSpinner view;
    public final DropdownSpinner.Popup popupProvider;

    public DropdownTouchListener(DropdownSpinner spinner, DropdownSpinner anchor, DropdownSpinner.Popup popupProvider) {
        super(anchor);
        this.view = spinner;
        this.popupProvider = popupProvider;
    }

    @Override
    public final PopupView getPopupProvider() {
        return this.popupProvider;
    }

    @Override
    public final boolean performAction() {
        DropdownSpinner spinner = this.view;
        if (!spinner.getInternalPopup().isShowing()) {
            spinner.popup.show(spinner.getTextDirection(), spinner.getTextAlignment());
        }
        // Reports the action as handled even when the popup was already open.
        return true;
    }
}
