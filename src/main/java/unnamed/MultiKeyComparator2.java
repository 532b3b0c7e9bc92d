package unnamed;

import java.util.Comparator;
import java.util.Locale;
import studio.daldefen.ottnavigator.recording.Recording;

/**
 * A Comparator whose ordering rule is picked by classId, one rule for each element type. The same
 * comparator must only ever see one type, because each branch casts both arguments.
 */
public final class MultiKeyComparator2 implements Comparator {
    public final int classId;

    public MultiKeyComparator2(int i) {
        this.classId = i;
    }

    /**
     * The dialog argument is ignored; this constructor always selects the category-label ordering.
     */
    public MultiKeyComparator2(ChannelManageDialog channelManageDialog) {
        this.classId = 0;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        String strLower;
        switch (this.classId) {
            case 0:
                Category category = (Category) obj;
                Category category2 = (Category) obj2;
                // Labels are lowercased with Locale.ROOT, so case and the device locale do not
                // affect the order. An empty label is passed on as is.
                String strLabelOf = ChannelManageDialog.labelOf(category);
                if (strLabelOf.length() == 0) {
                    strLower = strLabelOf;
                } else {
                    Locale locale = Locale.ROOT;
                    strLower = strLabelOf.toLowerCase(locale);
                }
                String strLabelOf2 = ChannelManageDialog.labelOf(category2);
                return BitOps.compareStrings(strLower, strLabelOf2.length() != 0 ? strLabelOf2.toLowerCase(Locale.ROOT) : strLabelOf2);
            case 1:
                Group.Entry entry = (Group.Entry) obj;
                Group.Entry entry2 = (Group.Entry) obj2;
                // Entries are compared by the first element of their values lists.
                return BitOps.compareStrings(ListUtils.firstOf(entry.values), ListUtils.firstOf(entry2.values));
            case 2:
                Recording recording = (Recording) obj;
                Recording recording2 = (Recording) obj2;
                // The arguments are swapped compared with the other branches, so recordings come
                // out in the reverse of compareLong's order of start times.
                return BitOps.compareLong(recording2.startTime, recording.startTime);
            default:
                VodItem vodItem = (VodItem) obj;
                VodItem vodItem2 = (VodItem) obj2;
                // Items are ordered by their adult flag alone.
                return BitOps.compare(vodItem.adult, vodItem2.adult);
        }
    }
}
