/*
 * When an AdapterView reports a real selection rather than AdapterView.INVALID_POSITION, and the
 * host currently has a popup, un-hides that popup's list selection; clearing the selection is
 * ignored.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

public final class SpinnerSelectionListener implements AdapterView.OnItemSelectedListener {
  public final SpinnerHost host;

  public SpinnerSelectionListener(SpinnerHost spinnerHost) {
    this.host = spinnerHost;
  }

  @Override
  public final void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
    if (position != -1) {
      ListPopup popup = this.host.popup;
      if (popup != null) {
        popup.setListSelectionHidden(false);
      }
    }
  }

  @Override
  public final void onNothingSelected(AdapterView<?> parent) {
  }
}
