/*
 * Each constant equals the R.style id with the same name.
 */
package res;

/** The style resources that the screens read, under the R values. */
public final class StyleRes {
    public static final int AppTheme = R.style.AppTheme;
    public static final int AppThemeDark = R.style.AppThemeDark;
}
