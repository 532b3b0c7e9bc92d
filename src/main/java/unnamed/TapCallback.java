package unnamed;

import kotlin.jvm.functions.Function2;

/** A tap on a programme of a guide row (kind 1): the guide plays, previews or records it. */
public final class TapCallback implements Function2<Channel, ListItem, UnitObject> {
    public final int kind;
    public final GuideDialog dialog;

    public TapCallback(int kind, GuideDialog dialog) {
        this.kind = kind;
        this.dialog = dialog;
    }

    @Override
    public final UnitObject invoke(Channel channel, ListItem item) {
        dialog.onProgramClicked(channel, item);
        return UnitObject.instance;
    }
}
