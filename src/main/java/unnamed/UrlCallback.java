package unnamed;

/** Told what loading a URL gave: its content, or null when the load failed (UrlLoadErrorHandler). */
public interface UrlCallback {
    void onResult(String content);
}
