// Stand-in for okio's AsyncTimeout under its obfuscated name.
package b6;

import java.io.IOException;

public abstract class d_2 extends okio.AsyncTimeout {
    protected abstract IOException t(IOException cause);

    protected abstract void x();

    @Override
    protected IOException newTimeoutException(IOException cause) {
        return t(cause);
    }

    @Override
    protected void timedOut() {
        x();
    }
}
