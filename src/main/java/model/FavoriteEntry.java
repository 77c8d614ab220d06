/*
 * Pairs a source Text with its translation Text and compares pairs by both, so they can serve as
 * set members or map keys.
 */
package model;

import java.util.Objects;

/** A source text and its translation, as kept in history and favorites. */
public class FavoriteEntry {
    private final Text source;
    private final Text translation;

    public FavoriteEntry(Text source, Text translation) {
        this.source = source;
        this.translation = translation;
    }

    public Text getSource() {
        return source;
    }

    public Text getTranslation() {
        return translation;
    }

    @Override
    public boolean equals(Object o) {
        // Calls source.equals, so both fields must be non-null; hashCode uses the same two fields.
        return o instanceof FavoriteEntry && source.equals(((FavoriteEntry) o).source)
                && translation.equals(((FavoriteEntry) o).translation);
    }

    @Override
    public int hashCode() {
        return Objects.hash(source, translation);
    }
}
