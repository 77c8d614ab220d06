package b6;

import b5.k_2;

import java.io.IOException;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.util.logging.Level;

/**
 * Timeouts close the wrapped socket, and any error they report is always a SocketTimeoutException.
 */
final class z_2 extends d_2
{
    private final Socket m;

    public z_2(Socket socket)
    {
        k_2.e(socket, "socket");
        this.m = socket;
    }

    @Override
    protected IOException t(IOException cause)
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
    protected void x()
    {
        try
        {
            this.m.close();
        }
        catch (Exception e)
        {
            // A failed close is logged and not rethrown.
            p_2.a().log(Level.WARNING, "Failed to close timed out socket " + this.m, e);
        }
        catch (AssertionError e)
        {
            // only assertion errors accepted by o_2.c are logged, all others propagate
            if (!o_2.c(e))
            {
                throw e;
            }
            p_2.a().log(Level.WARNING, "Failed to close timed out socket " + this.m, e);
        }
    }
}
