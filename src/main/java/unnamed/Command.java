/*
 * Base for actions run against an Event; getSummary gives null unless a subclass overrides it.
 */
package unnamed;

public abstract class Command {
    public NotificationBuilder owner;

    public abstract void execute(Event e);

    public String getSummary() {
        return null;
    }
}
