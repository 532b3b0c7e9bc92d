/*
 * NetworkException subtype that passes service path, action and error code unchanged to its
 * parent.
 */
package unnamed;

public final class TimedEnumEntry extends NetworkException {
    public TimedEnumEntry(String servicePath, int action, int errorCode) {
        super(servicePath, action, errorCode);
    }
}
