/*
 * Each constant equals the R.id view id of the same name, so code can look views up through IdRes
 * instead of R. Adding a view id means adding a field here that reads the matching R.id value.
 */
package res;

/** The id resources that the screens read, under the R values. */
public final class IdRes {
    public static final int contentText = R.id.contentText;
    public static final int toolbar = R.id.toolbar;
    public static final int adView = R.id.adView;
    public static final int textSizeup = R.id.textSizeup;
    public static final int textSizedown = R.id.textSizedown;
    public static final int historyToolbar = R.id.historyToolbar;
    public static final int countText = R.id.countText;
    public static final int historyList = R.id.historyList;
    public static final int sortSpinner = R.id.sortSpinner;
    public static final int clearHistory = R.id.clearHistory;
    public static final int search = R.id.search;
}
