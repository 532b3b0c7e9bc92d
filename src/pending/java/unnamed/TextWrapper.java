package unnamed;

public class TextWrapper implements EventListener3 {
    public final String value;

    public TextWrapper(String str) {
        this.value = str;
    }

    @Override // unnamed.EventListener3
    public void populateMetadata(MediaMetadataBuilder vc) {
    }

    public String toString() {
        return this.value;
    }
}
