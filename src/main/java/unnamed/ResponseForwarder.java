package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * What ReportSender.sendEvent hands its request as the answer's handler: forwards the parsed
 * answer (ReportSender.SendResult) to the event's callback, when there is one.
 */
public final class ResponseForwarder implements KtFunction1 {
    public final Function1 callback;
    public final int kind;
    public final ReportSender sender;

    public ResponseForwarder(Function1 callback, int kind, ReportSender sender) {
        this.callback = callback;
        this.kind = kind;
        this.sender = sender;
    }

    @Override
    public final Object invoke(Object result) {
        Function1 target = this.callback;
        if (target != null) {
            target.invoke(result);
        }
        return UnitObject.instance;
    }
}
