// Stand-in for okio's logger and its isAndroidGetsocknameError check, which okio keeps internal.
package b6;

import java.util.logging.Logger;

final class JvmOkio {
    static Logger logger() {
        return Logger.getLogger("okio.Okio");
    }

    static boolean isAndroidGetsocknameError(AssertionError e) {
        String m = e.getMessage();
        return e.getCause() != null && m != null && m.contains("getsockname failed");
    }
}
