package unnamed;

import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public final class InputTimeoutFuture extends xw7 {
    public s28 inputFuture;
    public ScheduledFuture timeoutFuture;

    // Describes the pending input future and the remaining delay, if any.
    @Override
    public final String f() {
        s28 st = this.inputFuture;
        ScheduledFuture sf = this.timeoutFuture;
        String result;
        if (st != null) {
            String ex = PaddingUtils.concat("inputFuture=[", st.toString(), "]");
            if (sf == null) {
                return ex;
            }
            long delay = sf.getDelay(TimeUnit.MILLISECONDS);
            if (delay <= 0) {
                return ex;
            }
            result = ex + ", remaining delay=[" + delay + "";
        } else {
            return null;
        }
        return result;
    }

    @Override
    public final void g() {
        s28 st = this.inputFuture;
        if ((this.a instanceof ms7) & (st != null)) {
            Object state = this.a;
            st.cancel(!(state instanceof ms7) ? false : ((ms7) state).a);
        }
        ScheduledFuture sf = this.timeoutFuture;
        if (sf != null) {
            sf.cancel(false);
        }
        this.inputFuture = null;
        this.timeoutFuture = null;
    }
}
