package unnamed;

/**
 * One load job for a channel view: what runs it, its input and options, and the task while it runs
 * (cancelled when the view goes away).
 */
public final class TaskHolder {

    /** Runs a holder's job. */
    public interface Runner {
        Object execute(Object input, Object options, TaskHolder holder);
    }

    public final Runner runner;
    public final Object input;
    public final Object options;
    public final ChannelPlayerView view;
    public TaskHandle task;

    public TaskHolder(Runner runner, Object input, Object options, ChannelPlayerView view) {
        this.runner = runner;
        this.input = input;
        this.options = options;
        this.view = view;
    }
}
