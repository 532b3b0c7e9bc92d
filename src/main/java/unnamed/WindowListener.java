package unnamed;


/** The ad web view's client handler for window events (a part of WebViewHost). */
public interface WindowListener {
    ClientHandler getClientHandler();
}
