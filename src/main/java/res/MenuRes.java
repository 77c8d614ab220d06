/*
 * Each constant equals the R.menu id of the same name.
 */
package res;

/** The menu resources that the screens read, under the R values. */
public final class MenuRes {
    public static final int menu_text = R.menu.menu_text;
    public static final int history_menu = R.menu.history_menu;
}
