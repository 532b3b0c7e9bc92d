/*
 * Adds no members; filtering and click handling come from BaseFilterableAdapter.
 */
package unnamed;

import android.view.View;

public final class FilterableClickAdapter extends BaseFilterableAdapter implements View.OnClickListener {
}
