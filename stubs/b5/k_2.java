// Stand-in for Kotlin's Intrinsics.checkNotNullParameter under its obfuscated name.
package b5;

public final class k_2 {
    public static void e(Object value, String paramName) {
        if (value == null) {
            throw new NullPointerException("Parameter specified as non-null is null: parameter " + paramName);
        }
    }
}
