package unnamed;

/** Something that takes the two texts of a form (DeferredTask3 kind 2 hands them over on the main thread). */
public interface FormHost {
    void submit(String first, String second);

    /** Hands the two texts to the host when run. */
    final class SubmitTask implements Runnable {
        public final FormHost host;
        public final String first;
        public final String second;

        public SubmitTask(FormHost host, String first, String second) {
            this.host = host;
            this.first = first;
            this.second = second;
        }

        @Override
        public void run() {
            host.submit(first, second);
        }
    }
}
