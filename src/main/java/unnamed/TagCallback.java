package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * Function adapter that bundles a captured String and a dispatch mode.
 *
 * mode 0 builds a #EXT-X-DISCONTINUITY line from the match groups and the tag.
 * mode 1 updates an OptionSheet item from the tag.
 */
public final class TagCallback implements Function1 {

    public final int mode;
    public final String tag;

    public TagCallback(String tag, int mode) {
        this.mode = mode;
        this.tag = tag;
    }

    @Override
    public final Object invoke(Object match) {
        switch (mode) {
            case 0: {
                kotlin.text.MatchResult m = (kotlin.text.MatchResult) match;
                Object before = m.getGroupValues().get(1);
                Object after = m.getGroupValues().get(1);
                return "#EXT-X-DISCONTINUITY" + before + tag + after;
            }
            default:
                ((OptionSheet.Item) match).setChecked(
                        MediaDetailsMenus.isInFavorites(tag));
                return UnitObject.instance;
        }
    }
}
