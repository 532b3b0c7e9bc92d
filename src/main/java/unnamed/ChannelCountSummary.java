/*
 * Builds a one-line summary for a LoadItem. It joins an optional channel-count text and an
 * optional date range with " · ". It returns null when neither part applies.
 */
package unnamed;

import android.content.Context;
import appnovatica.stbp.R;
import studio.daldefen.ottnavigator.BaseApplication;

import java.util.Arrays;

public final class ChannelCountSummary implements KtFunction1 {
    public static final ChannelCountSummary INSTANCE = new ChannelCountSummary();

    @Override
    public final Object invoke(Object obj) {
        LoadItem item = (LoadItem) obj;
        Integer numValueOf = Integer.valueOf(item.count.get());
        String strValueOf = null;
        // Counts of zero or below give no count text, so an empty item shows no "0 channels" part.
        if (numValueOf.intValue() <= 0) {
            numValueOf = null;
        }
        if (numValueOf != null) {
            int iIntValue = numValueOf.intValue();
            Context context = BaseApplication.instance;
            if (context == null) {
                context = null;
            }
            strValueOf = String.format(context.getString(R.string.load_channels_count), Arrays.copyOf(new Object[]{Integer.valueOf(iIntValue)}, 1));
        }
        Long lValueOf = Long.valueOf(item.startTime);
        // The date range is shown only for an item that finished loading and has a positive start
        // time. For example, status DONE with startTime 1700 gives "<start> – <end>".
        if (lValueOf.longValue() <= 0 || item.status != LoadItem.ItemStatus.DONE) {
            lValueOf = null;
        }
        String str = lValueOf != null ? DateFormats.formatMonthDay(lValueOf.longValue()) + " \u2013 " + DateFormats.formatMonthDay(item.endTime) : null;
        String s02 = ListUtils.joinToString(ArrayUtils.filterNotNull(new String[]{strValueOf, str}), " \u00b7 ", null, null, null, 62);
        // Both parts null leave an empty join, which is turned into null so callers can test for
        // absence.
        if (s02.length() == 0) {
            return null;
        }
        return s02;
    }
}
