/*
 * Each constant here equals the R.layout id of the same name.
 */
package res;

/** The layout resources that the screens read, under the R values. */
public final class LayoutRes {
    public static final int activity_fullscreen = R.layout.activity_fullscreen;
    public static final int activity_history = R.layout.activity_history;
}
