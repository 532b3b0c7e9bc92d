package unnamed;

import android.view.View;

/**
 * A clickable row title of the home screen (a row that has more than it shows) was clicked: the
 * row opens in full, as its trailing "more" tile opens it (VodHomeScreen.openTile with no tile).
 */
public final class RowTitleClick implements View.OnClickListener {
    public final VodHomeScreen screen;
    public final int kind;
    public final VodHomeScreen.RowState row;

    public RowTitleClick(VodHomeScreen screen, int kind, VodHomeScreen.RowState row) {
        this.screen = screen;
        this.kind = kind;
        this.row = row;
    }

    @Override
    public final void onClick(View view) {
        VodHomeScreen.openTile(screen, new VodHomeScreen.TileKey(row.rowData, null));
    }
}
