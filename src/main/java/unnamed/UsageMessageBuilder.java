package unnamed;

/**
 * Builds one usage-report message (FeatureUsageReport, FeatureList, FeatureUsageEvent): setters
 * edit message; build hands it out, and an edit after a build first makes a copy (ensureMutable).
 */
public final class UsageMessageBuilder {
    /** A message that can be copied before a builder edits it again. */
    public interface Message {
        Message copy();
    }

    public Message message;
    public boolean built;

    public UsageMessageBuilder(Message message) {
        this.message = message;
    }

    public void ensureMutable() {
        message = message.copy();
    }

    public Message build() {
        built = true;
        return message;
    }
}
