package unnamed;

import android.content.res.Resources;

import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * A source of home-screen rows (recommendations, archive, recordings) and the behaviour of the
 * tiles it puts in them: HomeCategoryCache resolves a card back to the loader that made it.
 */
public interface RowLoader {
    /** The rows this source shows on Home under filter; empty when it has none. */
    List<HomeEntry> loadRows(ResultFilter filter);

    /** Title, subtitle, description and picture of card's tile in row. */
    TileDisplay buildDisplay(HomeEntry row, Card card, Object token, Resources resources);

    /** Text, time left and progress shown under card's tile. */
    TileState stateOf(Card card);

    /** The tile was clicked. */
    void load(FragmentHost host, HomeEntry row, Card card);

    /** The tile was long-clicked. */
    void prefetch(FragmentHost host, HomeEntry row, Card card);

    /**
     * Looks up the extra preview data of a focused tile and hands it to callback; a source with
     * no preview data never calls it.
     */
    default void fetchPreview(Card card, Object token, Function1 callback) {
    }

    /** The picture shown when the tile has no poster, or null. */
    default String backdropUrl(Card card) {
        return null;
    }
}
