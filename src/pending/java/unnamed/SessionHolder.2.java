package unnamed;

public final class SessionHolder extends BaseHolder implements SessionProvider {

    public SessionHolder(GeneratedMessage2 msgInfo) {
        super(msgInfo);
    }

}
