// Stand-in for okio's logger accessor (Okio.logger) under its obfuscated name.
package b6;

import java.util.logging.Logger;

public final class p_2 {
    public static Logger a() {
        return Logger.getLogger("okio.Okio");
    }
}
