package unnamed;

/** A dialog waiting to be shown, which ScheduledTask keeps for its run. */
public class PendingDialog {
}
