package unnamed;

public final class k88 {
    public gv4 b;
    public boolean a;

    public final void a(e2a event) {
        if (this.a) {
            xc7.h("BillingLogger", "Skipping logging since initialization failed.");
            return;
        }
        try {
            this.b.a(new pn<>(null, event, jj3.DEFAULT));
        } catch (Throwable th) {
            xc7.h("BillingLogger", "logging failed.");
        }
    }
}
