package unnamed;

import kotlin.jvm.functions.Function2;

/** A long press on a guide row's programmes (kind 1) opens the channel's menu, as on its name. */
public final class LongTapCallback implements Function2<Channel, ListItem, UnitObject> {
    public final int kind;
    public final GuideDialog dialog;

    public LongTapCallback(int kind, GuideDialog dialog) {
        this.kind = kind;
        this.dialog = dialog;
    }

    @Override
    public final UnitObject invoke(Channel channel, ListItem item) {
        new LongClickHandler(channel, 0, dialog).onLongClick(null);
        return UnitObject.instance;
    }
}
