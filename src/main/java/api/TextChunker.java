/*
 * Cuts a string into consecutive pieces no longer than a limit, preferring to break just after
 * white space.
 */
package api;

import java.util.ArrayList;

/** Splits text into pieces that a request can carry. */
public class TextChunker {

    /**
     * Pieces of at most max characters that join back to the text exactly; each is cut after the
     * last white space that fits, or at max where there is none. Empty text gives no pieces.
     */
    public static ArrayList<String> split(String text, int max) {
        ArrayList<String> chunks = new ArrayList<>();
        int start = 0;
        // max must be at least 1 for start to advance. Example: "ab cd ef" with max 4 gives "ab ",
        // "cd ", "ef"; "abcdef" gives "abcd", "ef".
        while (start < text.length()) {
            int end = Math.min(start + max, text.length());
            if (end < text.length()) {
                for (int i = end; i > start; i--) {
                    if (Character.isWhitespace(text.charAt(i - 1))) {
                        end = i;
                        break;
                    }
                }
            }
            chunks.add(text.substring(start, end));
            start = end;
        }
        return chunks;
    }
}
