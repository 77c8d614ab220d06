// Stand-in for okio's isAndroidGetsocknameError check under its obfuscated name.
package b6;

public final class o_2 {
    public static boolean c(AssertionError e) {
        String m = e.getMessage();
        return e.getCause() != null && m != null && m.contains("getsockname failed");
    }
}
