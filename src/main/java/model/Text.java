/*
 * Pairs a string with a language code and compares values by both fields.
 */
package model;

import java.util.Objects;

/** A text with its language; a source text holds the direction ("0" or "1") as its language. */
public class Text {
    private final String text;
    private final String lang;

    public Text(String text, String lang) {
        this.text = text;
        this.lang = lang;
    }

    public String getText() {
        return text;
    }

    public String getLang() {
        return lang;
    }

    @Override
    public boolean equals(Object o) {
        // Both fields must be non-null; "x" in "0" and "x" in "1" differ, and hashCode uses the
        // same fields to stay consistent.
        return o instanceof Text && text.equals(((Text) o).text) && lang.equals(((Text) o).lang);
    }

    @Override
    public int hashCode() {
        return Objects.hash(text, lang);
    }
}
