/*
 * Orders display modes by one score, physical width times physical height times refresh rate, so
 * sorting puts the lowest-scoring mode first; for example 1920×1080 at 60 scores 124,416,000.
 */
package unnamed;

import android.view.Display;

import java.util.Comparator;

public final class DisplayModeComparator<T> implements Comparator {
    @Override
    public final int compare(Object first, Object second) {
        Display.Mode mode = (Display.Mode) first;
        int physicalHeight = mode.getPhysicalHeight();
        float area = mode.getPhysicalWidth() * physicalHeight;
        Float score = mode.getRefreshRate() * area;
        Display.Mode mode2 = (Display.Mode) second;
        int physicalHeight2 = mode2.getPhysicalHeight();
        float area2 = mode2.getPhysicalWidth() * physicalHeight2;
        return Float.compare(score, mode2.getRefreshRate() * area2);
    }
}
