package unnamed;

/**
 * A purchase check's answer for the VOD card (DialogUpdateTask): the product, whose details stay
 * null until they are loaded, and the extra answer that comes with it.
 */
public final class PurchaseResult {
    public final Product product;

    public PurchaseResult(Product product) {
        this.product = product;
    }

    public static final class Product {
        public final Object details;

        public Product(Object details) {
            this.details = details;
        }
    }

    public static final class Extra {
    }
}
