package unnamed;

import java.util.concurrent.Executor;

/**
 * Runs tasks; DIRECT runs each one at once on the calling thread.
 */
public interface Executor2 extends Executor {
    Executor2 DIRECT = new Executor2() {
        @Override
        public void execute(Runnable command) {
            command.run();
        }
    };
}
