/*
 * Checks that when the deadline passes during a blocked read, the socket is closed and the read
 * fails with a SocketTimeoutException wrapping the SocketException from the close. It also checks
 * that a null socket is rejected.
 */
package b6;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.net.ServerSocket;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.util.concurrent.TimeUnit;

import okio.Buffer;
import okio.Okio;

import org.junit.Test;

public class SocketAsyncTimeoutTest {

    @Test
    public void timedOutSocketIsClosedAndReportedAsTimeout() throws Exception {
        // Port 0 picks a free port. The OS completes the connection without accept(), and the
        // server never writes, so the read blocks.
        try (ServerSocket server = new ServerSocket(0, 1, java.net.InetAddress.getLoopbackAddress());
             Socket socket = new Socket(server.getInetAddress(), server.getLocalPort())) {
            SocketAsyncTimeout timeout = new SocketAsyncTimeout(socket);
            timeout.timeout(100, TimeUnit.MILLISECONDS);
            SocketTimeoutException e = assertThrows(SocketTimeoutException.class,
                    () -> timeout.source(Okio.source(socket.getInputStream())).read(new Buffer(), 1));
            assertEquals("timeout", e.getMessage());
            assertTrue(e.getCause() instanceof java.net.SocketException);
            assertTrue(socket.isClosed());
        }
        assertThrows(NullPointerException.class, () -> new SocketAsyncTimeout(null));
    }
}
