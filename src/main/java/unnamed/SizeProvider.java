package unnamed;


/** Gives the size that an ad web view is laid out at (a part of WebViewHost). */
public interface SizeProvider {
    DisplaySize getDisplaySize();
}
