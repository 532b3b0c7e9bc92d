package unnamed;

/** What the player does once a recording was stopped and its channel chosen (LambdaTask2 kind 5 runs it a second later, while the player stands). */
public interface PendingPlayerAction extends Action<Object> {
}
