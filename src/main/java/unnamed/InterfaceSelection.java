package unnamed;

import java.util.List;

/** The network interfaces that a local-network lookup picked, with the status of the pick. */
public final class InterfaceSelection {
    public final List interfaces;
    public final Object status;

    public InterfaceSelection(List interfaces, Object status) {
        this.interfaces = interfaces;
        this.status = status;
    }

    @Override
    public final String toString() {
        return "InterfaceSelection(interfaces=" + this.interfaces + ", status=" + this.status + ")";
    }
}
