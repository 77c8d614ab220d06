/*
 * Each constant here equals the R.drawable id of the same name.
 */
package res;

/** The drawable resources that the screens read, under the R values. */
public final class DrawableRes {
    public static final int ic_history_white = R.drawable.ic_history_white;
    public static final int ic_star = R.drawable.ic_star;
}
