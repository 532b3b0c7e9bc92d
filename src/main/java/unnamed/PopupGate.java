package unnamed;

/**
 * The guide's late-load gate (CheckAndInvokeTask): while the guide request that asked is still
 * current (source, the guide's PopupTask check, answers true), the channel's guide is loaded as
 * GuideLoader.load does; true when programmes were stored, and the caller then runs onLoaded
 * (the row refresh), so it is not run here.
 */
public final class PopupGate {
    private PopupGate() {
    }

    public static boolean canProceed(Channel channel, long end, Action source, Action onLoaded, int defaults) {
        if (source != null && !Boolean.TRUE.equals(source.invoke())) {
            return false;
        }
        return GuideLoader.load(channel, end, source, onLoaded, defaults);
    }
}
