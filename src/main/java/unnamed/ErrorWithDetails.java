/*
 * Abstract unchecked exception carrying a message and a public, fixed details object.
 */
package unnamed;

public abstract class ErrorWithDetails extends RuntimeException {

    public final ParentOwner details;

    public ErrorWithDetails(ParentOwner sinkDetails, String message) {
        super(message);
        this.details = sinkDetails;
    }
}
