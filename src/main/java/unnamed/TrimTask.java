/*
 * An Action whose variant 0 samples rows from the first suitable cache index of the navigator,
 * opens the pages resolved for them and then requests a home category refresh; other variants
 * return Boolean.TRUE.
 */
package unnamed;

import java.util.ArrayList;
import java.util.concurrent.CopyOnWriteArrayList;

public final class TrimTask implements Action {

    public static final TrimTask INSTANCE = new TrimTask(0);

    public final int variant;

    public TrimTask(int variant) {
        this.variant = variant;
    }

    @Override
    public Object invoke() {
        switch (variant) {
            case 0: {
                // Throws NullPointerException here if Analytics.instance is null.
                Analytics.instance.getClass();
                ActivityNavigator navigator = Analytics.navigator;

                for (CacheIndex index : navigator.indexes.snapshot()) {
                    final PackedTable table = index.table;
                    final String[] names = table.names;
                    if (names.length == 0)
                        continue;

                    // The tested flag bit is capped at 2: one name gives bit 0, two give bit 1,
                    // three or more give bit 2.
                    final int kind = Math.min(2, names.length - 1);
                    final ArrayList eligible = new ArrayList();
                    for (final int i : MathUtils.range(0, table.size)) {
                        final long bit = 1L << kind;
                        if ((table.flags[i] & bit) != 0L && table.isPlain(i) && !table.isEmphasized(i)
                                && table.kinds[i] == PlaybackConstants.DEFAULT_MODE)
                            eligible.add(i);
                    }
                    if (eligible.size() < 18)
                        continue;

                    // six evenly spaced entries of the eligible ones
                    final int extent = eligible.size() / 6;
                    // Example: 20 eligible rows give extent 3, so targets are eligible rows 0, 3,
                    // 6, 9, 12 and 15; the 18-row minimum keeps extent at least 3.
                    final int[] targets = new int[6];
                    for (int i = 0; i < 6; i++)
                        targets[i] = ((Number) eligible.get(i * extent)).intValue();
                    final ArrayList publicPage = (ArrayList) ArrayUtils.requireList(CacheRegistry.resolvePages(
                            CacheRegistry.INSTANCE, index, targets, null, 12));

                    for (final VodItem page : (ArrayList<VodItem>) publicPage)
                        navigator.openItem(page, 3600, 3600, true, 1, 1);
                    publicPage.size();
                    // Only the first index reaching this point is used; the refresh below runs
                    // whether or not one was found.
                    break;
                }

                final CopyOnWriteArrayList providers = HomeCategoryCache.providers;
                HomeCategoryCache.requestRefreshMasked(2, true);

                return UnitObject.instance;
            }
            default:
                return Boolean.TRUE;
        }
    }
}
