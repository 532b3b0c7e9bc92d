package unnamed;

import java.util.Arrays;

public final class ValueSupplier implements Action, kotlin.jvm.functions.Function1 {
    public final int index;

    public ValueSupplier(int i) {
        this.index = i;
    }

    @Override // unnamed.Action
    public final Object invoke() {
        switch (this.index) {
            case 0:
                return new Container();
            case 1:
                return new PlaybackClock(new SettingsLabelResolver(28));
            case 2:
                return Arrays.asList("box_mac", "box_client");
            case 7:
                // JsonUtils.TRUTHY_VALUES: the lowercased strings readBoolean takes as true, the
                // string forms of JSON's true and of the number 1
                return Arrays.asList("true", "1");
            default:
                return UnitObject.instance;
        }
    }

    /**
     * The function role: kind 28 is the visibility test of the VOD sort page's refresh entry
     * (DispatchTask2 kind 21), hidden in the page's compact form as ContextActionFunction's test does.
     */
    @Override
    public final Object invoke(Object context) {
        return !((ActivityContext) context).compact;
    }
}
