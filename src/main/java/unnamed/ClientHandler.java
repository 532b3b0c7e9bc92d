package unnamed;


/** Handles an ad web view's client callbacks (WindowListener.getClientHandler). */
public interface ClientHandler {
}
