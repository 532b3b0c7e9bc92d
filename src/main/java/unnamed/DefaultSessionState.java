/*
 * Session provider whose state is the protobuf lite message handed to BaseHolder.
 */
package unnamed;

public final class DefaultSessionState extends BaseHolder implements SessionProvider {

    public DefaultSessionState() {
        super(null);

        if (true) {
            throw null;
        }
    }

    public DefaultSessionState(GeneratedMessageLite captcha) {
        super(captcha);
    }
}
