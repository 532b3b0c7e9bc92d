/*
 * Deferred call that captures an owner, a list and a callback, and passes all three to a static
 * method on the owner's class when it runs on any executor.
 */
package unnamed;

import java.util.List;

public final class ListDispatchTask implements Runnable {
    public final ServiceCaller callback;
    public final com.applovin.impl.g1 owner;
    public final List items;

    public ListDispatchTask(com.applovin.impl.g1 owner, List list, ServiceCaller serviceCaller) {
        this.owner = owner;
        this.items = list;
        this.callback = serviceCaller;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Reads the fields at run time, so the list is passed as it stands then, not as it was
        // when the task was built.
        List list = this.items;
        ServiceCaller serviceCaller = this.callback;
        com.applovin.impl.g1.a(owner, list, serviceCaller);
    }
}
