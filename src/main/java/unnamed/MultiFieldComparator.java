/*
 * Comparator whose ordering is chosen by the kind passed to the constructor. Kinds 0 and 1 order
 * VodItem entries by fields of their info, kind 2 orders RectF boxes by position and size, and
 * every other kind ranks TrackScore entries through a CompareChain. Callers must pass objects of
 * the type their kind expects, or the casts fail.
 */
package unnamed;

import java.util.Comparator;

public final class MultiFieldComparator implements Comparator {
    public final int kind;

    public MultiFieldComparator(int i) {
        this.kind = i;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                // The arguments are swapped, so larger addedAt values sort first; kind 1 below
                // keeps plain ascending order.
                return Integer.compare(((VodItem) obj2).info.addedAt, ((VodItem) obj).info.addedAt);
            case 1:
                return Integer.compare(((VodItem) obj).info.order, ((VodItem) obj2).info.order);
            case 2:
                android.graphics.RectF box = (android.graphics.RectF) obj;
                android.graphics.RectF box2 = (android.graphics.RectF) obj2;
                float top = box.top;
                float top2 = box2.top;
                // Boxes sort by top, then by left, both ascending, then with the larger area
                // first. For equal top and left, a 10x10 box against a 5x5 box compares areas 100
                // and 25 and returns -1. NaN coordinates fail both tests and fall through to the
                // next key.
                int i = -1;
                if (!(top < top2)) {
                    if (!(top > top2)) {
                        float leftEdge = box.left;
                        float leftEdge2 = box2.left;
                        if (leftEdge < leftEdge2) {
                            return -1;
                        }
                        if (!(leftEdge > leftEdge2)) {
                            float area = (box.bottom - top) * (box.right - leftEdge);
                            float area2 = (box2.bottom - top2) * (box2.right - leftEdge2);
                            if (area > area2) {
                                return i;
                            }
                            if (!(area < area2)) {
                                return 0;
                            }
                        }
                    }
                    i = 1;
                }
                return i;
            default:
                TrackScore first = (TrackScore) obj;
                TrackScore second = (TrackScore) obj2;
                NaturalOrdering natural = NaturalOrdering.INSTANCE;
                CompareChain chain = CompareChain.START.compareFlags(first.supported, second.supported).compare(first.languageRank, second.languageRank, natural).compareInts(first.languageScore, second.languageScore).compareInts(first.roleScore, second.roleScore).compareFlags(first.forced, second.forced).compareInts(first.preferenceScore, second.preferenceScore).compareFlags(first.isDefault, second.isDefault).compareFlags(first.withinLimits, second.withinLimits).compareFlags(first.matchesRole, second.matchesRole).compare(first.sampleRate, second.sampleRate, natural).compareFlags(first.codecSupported, second.codecSupported).compareFlags(first.hardwareSupported, second.hardwareSupported);
                // codecRank joins the chain only when the first argument has both codecSupported
                // and hardwareSupported; the second argument's flags are not consulted for this.
                if (first.codecSupported && first.hardwareSupported) {
                    return chain.compareInts(first.codecRank, second.codecRank).result();
                }
                return chain.result();
        }
    }
}
