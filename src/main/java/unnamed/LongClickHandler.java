/*
 * Routes a long click to one of five branches chosen by the kind fixed at construction, casting
 * the captured target and payload to the types that branch expects. Every branch consumes the
 * click by returning true.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

import android.view.View;

import java.util.List;

/**
 * Long-click listener that dispatches on {@code kind} to one of several handlers,
 * passing the captured target and payload.
 */
public final class LongClickHandler implements View.OnLongClickListener {
    public final int kind;
    public final Object target;
    public final Object payload;

    public LongClickHandler(Object target, int kind, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final boolean onLongClick(View v) {
        int selected = kind;
        Object payloadValue = payload;
        Object target = this.target;
        // Kinds 0 to 3 each select their own branch; any other kind falls to the default, so
        // target and payload must match that branch's types or the casts throw.
        switch (selected) {
            case 0:
                Channel channel = (Channel) target;
                WatchDialog dialog = ((GuideDialog) payloadValue).dialog;
                ChannelMenu.showChannelMenuWithDefaults$default(channel, (dialog == null ? null : dialog).activity, null, null, null, 28);
                return true;
            case 1:
                ((SportsScreen) target).showDetails((SportsGuideUpdater.EventGroup) payloadValue);
                return true;
            case 2:
                RecyclerOwner owner = (RecyclerOwner) target;
                ItemKey item = (ItemKey) payloadValue;
                List<KotlinPair<String, Integer>> sortOptions = RecyclerOwner.SORT_OPTIONS;
                // The callback is built around the same owner whose withItem is called, so it acts
                // on that owner for the given item.
                owner.withItem(item, new SwitchFunction4(12, owner));
                return true;
            case 3:
                ((Function1) target).invoke((VodItem) payloadValue);
                return true;
            default:
                ((VodHomeScreen) target).prefetchTile((VodHomeScreen.TileKey) payloadValue);
                return true;
        }
    }
}
