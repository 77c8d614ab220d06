/*
 * Ties an okio AsyncTimeout to a socket. When the deadline passes, the watchdog calls timedOut(),
 * which closes the socket so a blocked read or write fails. That failure is then reported through
 * newTimeoutException as a SocketTimeoutException with the message "timeout".
 */
package b6;

import kotlin.jvm.internal.Intrinsics;

import okio.AsyncTimeout;

import java.io.IOException;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.util.logging.Level;

/**
 * Timeouts close the wrapped socket, and any error they report is always a SocketTimeoutException.
 */
final class SocketAsyncTimeout extends AsyncTimeout
{
    private final Socket socket;

    public SocketAsyncTimeout(Socket socket)
    {
        // A null socket throws NullPointerException here, as the test checks.
        Intrinsics.checkNotNullParameter(socket, "socket");
        this.socket = socket;
    }

    @Override
    protected IOException newTimeoutException(IOException cause)
    {
        // The caller's IOException, when present, is kept as the cause.
        SocketTimeoutException exception = new SocketTimeoutException("timeout");
        if (cause != null)
        {
            exception.initCause(cause);
        }

        return exception;
    }

    @Override
    protected void timedOut()
    {
        try
        {
            // Closing from the watchdog thread is what unblocks an I/O call waiting on this
            // socket.
            this.socket.close();
        }
        catch (Exception e)
        {
            // A failed close is logged and not rethrown.
            JvmOkio.logger().log(Level.WARNING, "Failed to close timed out socket " + this.socket, e);
        }
        catch (AssertionError e)
        {
            // only the error Android raises when getsockname fails is logged, all others propagate
            if (!JvmOkio.isAndroidGetsocknameError(e))
            {
                throw e;
            }
            JvmOkio.logger().log(Level.WARNING, "Failed to close timed out socket " + this.socket, e);
        }
    }
}
