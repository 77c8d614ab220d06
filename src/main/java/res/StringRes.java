/*
 * Each constant equals the R.string id of the same name; they cover the sort labels, the history
 * count, the history and favorites titles, and a report text.
 */
package res;

/** The string resources that the screens read, under the R values. */
public final class StringRes {
    public static final int sort_name = R.string.sort_name;
    public static final int sort_date = R.string.sort_date;
    public static final int history_menu_count = R.string.history_menu_count;
    public static final int text_history = R.string.text_history;
    public static final int text_favorites = R.string.text_favorites;
    public static final int report_history = R.string.report_history;
}
