package unnamed;


/** The ad web view's content: the context it shows in (a part of WebViewHost). */
public interface WebContentHost {
    android.content.Context getContext();
}
