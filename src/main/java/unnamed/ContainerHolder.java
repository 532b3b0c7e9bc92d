package unnamed;

import android.view.ViewGroup;

public final class ContainerHolder {
    public final ViewGroup container;
    /** The resolver that a host lookup made with this holder goes through (TaskRunner11 8). */
    public okhttp3.Dns target = okhttp3.Dns.SYSTEM;

    public ContainerHolder(ViewGroup container) {
        this.container = container;
    }
}
