package app.http.connect;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.URI;

import sync.push.Sync_Urls;

/**
 * Whether the sync server answers at all: a short connect to its host and port.
 */
public class HttpCheck {

    public boolean hasInternet() {
        URI uri = URI.create(Sync_Urls.SYNC_SERVER);
        try (Socket socket = new Socket()) {
            // Port 80 is used when SYNC_SERVER names no port, and the attempt gives up after 3
            // seconds. An address with no host throws IllegalArgumentException, which counts as
            // offline.
            socket.connect(new InetSocketAddress(uri.getHost(), uri.getPort() < 0 ? 80 : uri.getPort()), 3000);
            return true;
        } catch (IOException | IllegalArgumentException ex) {
            return false;
        }
    }
}
