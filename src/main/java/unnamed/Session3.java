package unnamed;

/**
 * The signed-in premium account's session: what the account server last answered, parsed
 * (SwitchTask stores it and rebuilds ChannelGroups2 from its entries). Null while nobody is signed
 * in; the licence server's stand-in refuses, so here it stays null and what needs an account does
 * not run.
 */
public final class Session3 {
    public static volatile AccountState current;

    private Session3() {
    }
}
