package unnamed;

/** The per-app-ID signal: the app's ID, the paid-event ID, both options and the request's mode. */
public final class PerAppIdResult {
    public final AppIdInfo appId;
    public final AppIdInfo paidId;
    public final boolean publisherOption;
    public final boolean userOption;
    public final boolean alternateMode;

    public PerAppIdResult(AppIdInfo appId, AppIdInfo paidId, boolean publisherOption, boolean userOption, boolean alternateMode) {
        this.appId = appId;
        this.paidId = paidId;
        this.publisherOption = publisherOption;
        this.userOption = userOption;
        this.alternateMode = alternateMode;
    }

    /** Only the mode: nothing was read. */
    public PerAppIdResult(boolean alternateMode) {
        this(new AppIdInfo(), new AppIdInfo(), true, true, alternateMode);
    }
}
