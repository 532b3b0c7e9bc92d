package unnamed;

import android.app.Activity;

/**
 * The two-argument callback that a request dispatch gets beside its body callback: it is called
 * with (status code, error) when the request gives no body. The handler that would have got the
 * body is then called with null, so a caller learns once, either way, that its request is done.
 * Made with a kind instead, it is one of the other two-argument callbacks of that name: kind 4
 * hands both arguments on to the captured function (ReportSender's block); kind 1 is the archive
 * screen's airing choice (channel, airing), which plays it in the screen's activity as the other
 * airing lists' choice does (TwoArgFunction 0); kind 5 is the channel
 * picker's choice (category, channel), which opens the channel in the player of the captured
 * activity, as the picker's programme choice does (ActivityInvoker).
 */
public final class SuccessCallback implements KtFunction2 {
    public final KtFunction1 handler;
    public final Object request;
    /** -1 for the request callback; else the callback's kind. */
    public final int kind;
    public final Object captured;

    public SuccessCallback(KtFunction1 handler, Object request) {
        this.handler = handler;
        this.request = request;
        this.kind = -1;
        this.captured = null;
    }

    public SuccessCallback(int kind, Object captured) {
        this.handler = null;
        this.request = null;
        this.kind = kind;
        this.captured = captured;
    }

    @Override
    public final Object invoke(Object code, Object error) {
        switch (this.kind) {
            case 1:
                PlayerLauncher.openWithCurrent(((ArchiveScreen) this.captured).host, (Channel) code, (ListItem) error);
                return UnitObject.instance;
            case 4:
                return ((kotlin.jvm.functions.Function2) this.captured).invoke(code, error);
            case 5:
                PlayerLauncher.openPlayer((Activity) this.captured, (Channel) error, null, (Category) code);
                return UnitObject.instance;
            default:
                break;
        }
        if (error instanceof Exception) {
            TaskUtils.logError((Exception) error, String.valueOf(this.request));
        }
        this.handler.invoke(null);
        return UnitObject.instance;
    }
}
