package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * Told the server's answer (ReportSender.SendResult) to an event report, told apart by kind
 * (StartupTask 24: the start-up report of the device's layout, whose answer nothing reads).
 */
public final class EventResultCallback implements Function1 {
    public final int kind;

    public EventResultCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object result) {
        return UnitObject.instance;
    }
}
