package unnamed;

import kotlin.jvm.functions.Function0;

/** The related rows' keepGoing for a popup request: true while the request is the popup's latest. */
public final class RowLoadCallback implements Function0<Boolean> {
    public final int token;
    public final PopupHost host;

    public RowLoadCallback(int token, PopupHost host) {
        this.token = token;
        this.host = host;
    }

    @Override
    public Boolean invoke() {
        return Boolean.valueOf(token == host.generation);
    }
}
