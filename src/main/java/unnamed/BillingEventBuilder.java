/*
 * Hands a message's default instance to BaseEmpty and adds nothing more.
 */
package unnamed;

public final class BillingEventBuilder extends BaseEmpty {
    public BillingEventBuilder(GeneratedMessageBase defaultInstance) {
        super(defaultInstance);
    }
}
