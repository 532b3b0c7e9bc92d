package unnamed;

import kotlin.jvm.functions.Function1;

/** The icon of the VOD page's provider entry (ThunkRunner kind 4): the icon code it is made with. */
public final class ProviderIcon implements Function1<Object, IconRes> {
    public final int icon;

    public ProviderIcon(int icon) {
        this.icon = icon;
    }

    @Override
    public final IconRes invoke(Object context) {
        return new IconRes(this.icon);
    }
}
