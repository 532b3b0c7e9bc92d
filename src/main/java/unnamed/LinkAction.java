package unnamed;

import android.app.Activity;
import android.net.Uri;

/** An option that opens a link; kind 18 is the app community's Telegram channel of the given name. */
public final class LinkAction implements Action<UnitObject> {
    public final String name;
    public final int kind;
    public final Activity activity;

    public LinkAction(String name, int kind, Activity activity) {
        this.name = name;
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final UnitObject invoke() {
        switch (kind) {
            case 18:
                UiUtils.INSTANCE.openUrl(Uri.parse("https://t.me/" + name), activity);
                return UnitObject.instance;
            default:
                throw new IllegalStateException("LinkAction: unknown kind " + kind);
        }
    }
}
