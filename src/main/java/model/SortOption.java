/*
 * Holds one sort choice: a label, the SortKey that HistoryRepository orders by, and the flag that
 * SortSpinnerAdapter turns into an arrow.
 */
package model;

/** An entry of the history sort spinner: its name, the order it gives, and whether it runs down. */
public class SortOption {
    public enum SortKey { NameDown, NameUp, DateDown, DateUp }

    private final String name;
    private final SortKey sortKey;
    /**
     * Set independently of sortKey, so callers must keep the arrow matching the order.
     */
    private final boolean flag;

    public SortOption(String name, SortKey sortKey, boolean flag) {
        this.name = name;
        this.sortKey = sortKey;
        this.flag = flag;
    }

    public String getName() {
        return name;
    }

    public SortKey getSortKey() {
        return sortKey;
    }

    public boolean getFlag() {
        return flag;
    }
}
