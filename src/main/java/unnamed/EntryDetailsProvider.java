package unnamed;

import android.content.Context;

import java.util.ArrayList;

import appnovatica.stbp.R;
import studio.daldefen.ottnavigator.BaseApplication;

/**
 * A packed catalog row's info line (RecyclerOwner's tile, where a loaded item gets
 * VodCardViewHolder.CardText.buildInfoLine): the year when positive, then the season count when
 * the row has seasons, joined with " · ".
 */
public final class EntryDetailsProvider implements Action<String> {
    public final ItemEntry entry;
    public final int local;

    public EntryDetailsProvider(ItemEntry entry, int local) {
        this.entry = entry;
        this.local = local;
    }

    @Override
    public String invoke() {
        PackedTable table = entry.packed;
        ArrayList<String> parts = new ArrayList<>(2);
        int year = table.years[local];
        if (year > 0) {
            parts.add(String.valueOf(year));
        }
        int seasons = table.seasonCounts[local];
        if (seasons > 0) {
            Context app = BaseApplication.instance;
            parts.add(String.format(app.getString(R.string.vod_catalog_seasons), seasons));
        }
        return ListUtils.joinToString(parts, " · ", null, null, null, 62);
    }
}
