package unnamed;

/** A command of the current session (SessionCommands.current). */
public final class SessionCommand {
}
