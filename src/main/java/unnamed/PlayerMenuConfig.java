/*
 * Holds a fixed table of player menu styles, where each entry pairs a string key with a view id,
 * an item layout resource and an Action that produces a string.
 */
package unnamed;

import appnovatica.stbp.R;

import java.util.Arrays;
import java.util.List;

public final class PlayerMenuConfig {
    /**
     * Arrays.asList gives a fixed-size list of seven entries, so entries can be replaced but not
     * added or removed. The keys "edget", "grid" and "edgeb" share one view id and cell layout and
     * differ only in their action, and "edget2" and "edgeb2" share the edge2 resources.
     */
    public static final List<ArchiveTriple<String, KotlinPair<Integer, Integer>, Action<String>>> menuEntries = Arrays.asList(
            new ArchiveTriple<>(
                    "list",
                    new KotlinPair<>(R.id.player_menu_list, R.layout.player_menu_item_row),
                    new ConfigSupplier(11)
            ),
            new ArchiveTriple<>(
                    "edget2",
                    new KotlinPair<>(R.id.player_menu_grid_edge2, R.layout.player_menu_item_cell_edge2),
                    new ValueProvider4(7)
            ),
            new ArchiveTriple<>(
                    "edget",
                    new KotlinPair<>(R.id.player_menu_grid, R.layout.player_menu_item_cell),
                    new ValueProvider2(11)
            ),
            new ArchiveTriple<>(
                    "grid",
                    new KotlinPair<>(R.id.player_menu_grid, R.layout.player_menu_item_cell),
                    new DefaultValueSupplier2(15)
            ),
            new ArchiveTriple<>(
                    "edgeb",
                    new KotlinPair<>(R.id.player_menu_grid, R.layout.player_menu_item_cell),
                    new ValueFactory2(16)
            ),
            new ArchiveTriple<>(
                    "edgeb2",
                    new KotlinPair<>(R.id.player_menu_grid_edge2, R.layout.player_menu_item_cell_edge2),
                    new ActionRunner2(14)
            ),
            new ArchiveTriple<>(
                    "edgeb3",
                    new KotlinPair<>(R.id.player_menu_grid_edge3, R.layout.player_menu_item_cell_edge3),
                    new SwitchingSupplier(16)
            )
    );
}
