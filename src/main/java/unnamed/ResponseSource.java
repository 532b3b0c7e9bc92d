package unnamed;

/**
 * What an HTTP failure came from, as ErrorResponder is handed it beside the failure callback and the
 * IOException (AdSdkInitializer.notifyFailure hands in its request handle). ErrorResponder answers
 * from the IOException alone, so the type carries no members.
 */
public interface ResponseSource {
}
