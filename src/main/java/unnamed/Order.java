package unnamed;

/** An order whose listener gets its result (DispatchRunnable9 kind 11 answers it with code 6). */
public final class Order {
    public interface Listener {
        void onResult(Result2 result);
    }

    public final Listener listener;

    public Order(Listener listener) {
        this.listener = listener;
    }
}
