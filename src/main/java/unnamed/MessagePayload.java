package unnamed;

/**
 * A message that ActivityTask shows on its activity (UiUtils.showMessage): its text.
 */
public interface MessagePayload {
    String getText();
}
