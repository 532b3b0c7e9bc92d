package unnamed;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.locks.ReentrantLock;

import studio.daldefen.ottnavigator.BaseApplication;

/**
 * One deferred call per kind, on the target it was made with: a lazy value's factory, a delayed
 * flush, a focus request or a menu's getter and callback.
 */
public final class OrientationFactory implements Action {
    public final int kind;
    public final Object target;
    public final Object argument;

    public OrientationFactory(int kind, Object target) {
        this.kind = kind;
        this.target = target;
        this.argument = null;
    }

    /** Kind 1: the "remove" option of a channel in the just-started list. */
    public OrientationFactory(LiveChannelAdapter liveChannelAdapter, Object channel) {
        this.kind = 1;
        this.target = channel;
        this.argument = liveChannelAdapter;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 1: {
                // The channel's key joins the removed entries, as the category's does in
                // ActionRunner4's kind 12.
                LiveChannelAdapter.addRecent(((Channel) this.target).channelKey);
                return UnitObject.instance;
            }
            case 6:
                // The backup sheet's first row (ActivityBackupMenu.showBackupMenu): a backup of
                // every part at once, as its restore sheet's row of the same label restores all
                // parts; the sheet's own apply row makes one of the parts ticked.
                return new TaskInvoker2(this.target, 3, new BackupOptions()).invoke();
            case 5:
                // Getter of the option whose flag ActionRunner4's kind 5 toggles.
                return Boolean.valueOf(((BackupOptions) this.target).channelProps);
            case 7: {
                // The queued removals of every shard are applied under that shard's stripe lock;
                // the flag is cleared first so removals queued meanwhile schedule another flush.
                ShardedDiskCache cache = (ShardedDiskCache) this.target;
                cache.rewriteScheduled.set(false);
                HashSet<Integer> shards = new HashSet<>();
                for (ShardedDiskCache.PendingRewrite pending : cache.pendingRewrites.get()) {
                    shards.add((int) pending.entry.shardId);
                }
                for (int shardId : shards) {
                    ReentrantLock lock = cache.lockStripes.get(shardId);
                    lock.lock();
                    try {
                        cache.flushPendingRewrites(shardId);
                    } finally {
                        lock.unlock();
                    }
                }
                return UnitObject.instance;
            }
            case 8: {
                // Icon colours of the sheet's rows by index: plain, checked, premium and a row
                // with its own check icon.
                OptionSheet sheet = (OptionSheet) this.target;
                Context context = sheet.activity != null ? sheet.activity : BaseApplication.instance;
                int normal = UiUtils.getThemeColor(appnovatica.stbp.R.attr.fg_normal, context);
                int highlight = UiUtils.getThemeColor(appnovatica.stbp.R.attr.fg_highlight, context);
                return Arrays.asList(normal, highlight, highlight, normal);
            }
            case 15: {
                // The selected row is laid out by now: it takes focus, else the list does.
                DpadListController<?> controller = (DpadListController<?>) this.target;
                RecyclerView recyclerView = controller.recyclerView;
                RecyclerView.ViewHolder holder = recyclerView.findViewHolderForAdapterPosition(controller.selectedIndex);
                View view = holder != null ? holder.itemView : null;
                if (view == null || !view.requestFocus()) {
                    recyclerView.requestFocus();
                }
                return UnitObject.instance;
            }
            case 18:
                // The programme cache changed: the library refreshes its tabs a little later.
                VodLibraryFragment.postRefresh((VodLibraryFragment) this.target);
                return UnitObject.instance;
            case 19:
                ((Action) ((ChannelRepository.DelayedTask) this.target).callback).invoke();
                return UnitObject.instance;
            case 20: {
                PlayerLayoutController controller = (PlayerLayoutController) this.target;
                return new OrientationListener(controller, controller.activity);
            }
            case 23:
                // The panel's button settings changed: its buttons are built again.
                ((PlayerPanelDialog) this.target).rebuildButtons();
                return UnitObject.instance;
            default:
                throw new IllegalStateException("OrientationFactory: unknown kind " + this.kind);
        }
    }
}
