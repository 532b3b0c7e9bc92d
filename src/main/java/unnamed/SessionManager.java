package unnamed;

/** A stand-in for the ad SDK's internals: holds the session whose request factory a bound view asks (SubtitleCueBuilder.bindView). */
public class SessionManager {
    public final SessionWrapper2 session;

    public SessionManager(SessionWrapper2 session) {
        this.session = session;
    }
}
