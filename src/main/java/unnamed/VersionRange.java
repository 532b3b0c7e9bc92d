/*
 * Pairs a tag with an int min and max, and holds two fixed tables of such entries, rangesEarly and
 * rangesLate, each built by ImmutableList.ofMany from twelve leading entries plus an array of the
 * rest. Entries are not kept in min order, and bounds repeat or overlap between entries. Code that
 * reads a table cannot assume the entries are sorted or disjoint.
 */
package unnamed;

public final class VersionRange {
    public static final ImmutableList rangesLate;
    /**
     * rangesEarly is built from 22 entries: twelve passed directly and ten in the trailing array.
     */
    public static final ImmutableList rangesEarly = ImmutableList.ofMany(new VersionRange("", 1, 20), new VersionRange("", 1, 2), new VersionRange("l.rccde", 2, 3), new VersionRange("", 3, 4), new VersionRange("", 2, 5), new VersionRange("", 5, 6), new VersionRange("", 6, 7), new VersionRange("", 8, 9), new VersionRange("", 9, 10), new VersionRange("l.gs-sdkcore", 10, 11), new VersionRange("", 11, 20), new VersionRange("l.render", 19, 20), new VersionRange[]{new VersionRange("l.render.pre", 19, 21), new VersionRange("l.render.wvc", 21, 22), new VersionRange("l.render.acc", 22, 23), new VersionRange("l.render.cfg-wv", 24, 25), new VersionRange("", 26, 27), new VersionRange("l.render.post", 27, 20), new VersionRange("l.sodv", 30, 31), new VersionRange("l.sodck", 32, 33), new VersionRange("l.sodrar", 34, 35), new VersionRange("l.soddc", 36, 37)});

    public final int max;
    public final int min;
    public final String tag;

    /**
     * Arguments come in the order tag, min, max; for example ("l.render", 19, 20) gives min 19 and
     * max 20.
     */
    public VersionRange(String str, int i, int i2) {
        this.tag = str;
        this.min = i;
        this.max = i2;
    }

    static {
        // rangesLate is built from 23 entries, twelve passed directly and eleven in the array.
        // Static initializers run in source order, so it is assigned after rangesEarly. Some tags
        // appear in both tables with the same bounds, such as l.render with 19 and 20.
        rangesLate = ImmutableList.ofMany(
                new VersionRange("", 1, 20),
                new VersionRange("", 2, 20),
                new VersionRange("", 1, 2),
                new VersionRange("", 2, 5),
                new VersionRange("", 5, 6),
                new VersionRange("", 6, 7),
                new VersionRange("", 8, 9),
                new VersionRange("", 9, 12),
                new VersionRange("", 12, 13),
                new VersionRange("l.http", 13, 14),
                new VersionRange("", 14, 15),
                new VersionRange("", 15, 16),
                new VersionRange[]{
                        new VersionRange("", 16, 17),
                        new VersionRange("l.binder", 17, 18),
                        new VersionRange("", 18, 19),
                        new VersionRange("l.render", 19, 20),
                        new VersionRange("", 28, 29),
                        new VersionRange("l.render.wvc", 21, 22),
                        new VersionRange("l.render.acc", 22, 23),
                        new VersionRange("l.render.cfg-wv", 24, 25),
                        new VersionRange("l.render.pre", 19, 21),
                        new VersionRange("l.render.post", 27, 20),
                        new VersionRange("", 26, 27)});
    }
}
