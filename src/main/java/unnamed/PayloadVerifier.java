/*
 * Contract for checking a byte payload against a scheduled record and options, failing with
 * VerifyException.
 */
package unnamed;

public interface PayloadVerifier {
    boolean verify(byte[] bytes, ScheduledRecord scheduledRecord, VerifyOptions verifyOptions) throws VerifyException;
}
