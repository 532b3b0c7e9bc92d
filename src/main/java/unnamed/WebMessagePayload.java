package unnamed;

/** A message that a web page posted to a WebMessageCompat listener: its text (null when it carried none). */
public final class WebMessagePayload {
    public final String data;

    public WebMessagePayload(String data) {
        this.data = data;
    }

    public String getData() {
        return this.data;
    }
}
