/*
 * Passes the message base to BaseEmpty and adds no behavior of its own.
 */
package unnamed;

public final class DelegatingWrapper extends BaseEmpty {

    public DelegatingWrapper(GeneratedMessageBase base) {
        super(base);
    }
}
