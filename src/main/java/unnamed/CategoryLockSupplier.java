package unnamed;

import java.util.Locale;
import java.util.Set;

/**
 * Whether a category of the channel list counts as locked: its stored meta marks it restricted,
 * or, unless the meta says it is not, it has members and every member that the list would show
 * (only those with an archive when the list is limited to them) is a protected channel.
 */
public final class CategoryLockSupplier implements Action<Boolean> {
    public final ChannelListManager manager;
    public final Category category;
    public final boolean archiveOnly;

    public CategoryLockSupplier(ChannelListManager manager, Category category, boolean archiveOnly) {
        this.manager = manager;
        this.category = category;
        this.archiveOnly = archiveOnly;
    }

    @Override
    public Boolean invoke() {
        Boolean restricted = category.resolve().restricted;
        if (restricted != null) {
            return restricted;
        }
        String label = category.label;
        Set<Channel> members = manager.index.channelsByCategory.get(label.length() != 0 ? label.toLowerCase(Locale.ROOT) : label);
        if (members == null) {
            return false;
        }
        boolean any = false;
        for (Channel channel : members) {
            if (archiveOnly && !channel.favorite) {
                continue;
            }
            if (!channel.isProtected()) {
                return false;
            }
            any = true;
        }
        return any;
    }
}
