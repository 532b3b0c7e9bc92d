package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Where a playing VOD item's fellow episodes come from (SwitchFunction's default kind, shown in
 * the player's episodes panel): the item's block is the folder it sits in (its parent, a season
 * or series), and that block's episodes are the folder's children in order. An item with no
 * parent has no source.
 */
public final class EpisodeSource {
    public static final EpisodeSource INSTANCE = new EpisodeSource();

    /** One folder of episodes. */
    public static final class Block {
        public final VodItem folder;

        public Block(VodItem folder) {
            this.folder = folder;
        }
    }

    public EpisodeSource sourceFor(VodItem item) {
        return item != null && item.parent != null ? this : null;
    }

    public Block findBlock(VodItem item) {
        return item.parent != null ? new Block(item.parent) : null;
    }

    public List<VodItem> episodesOf(Block block) {
        return new ArrayList<>(block.folder.children.readableList());
    }
}
