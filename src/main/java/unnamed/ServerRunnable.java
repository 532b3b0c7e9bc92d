package unnamed;

import java.io.IOException;
import java.net.ServerSocket;
import java.net.Socket;

/**
 * Accepts connections on a local server socket until it is closed, and answers each on its own
 * daemon thread with a SocketHandler of the given kind (0 the cast server, 1 the recording server).
 */
public final class ServerRunnable implements Runnable {
    public final ServerSocket serverSocket;
    public final int kind;

    public ServerRunnable(ServerSocket serverSocket, int kind) {
        this.serverSocket = serverSocket;
        this.kind = kind;
    }

    @Override
    public final void run() {
        while (!serverSocket.isClosed()) {
            Socket client;
            try {
                client = serverSocket.accept();
            } catch (IOException e) {
                // the server socket was closed
                return;
            }
            Thread thread = new Thread(new SocketHandler(client, kind), kind == 0 ? "cast-client" : "rec-client");
            thread.setDaemon(true);
            thread.start();
        }
    }
}
