/*
 * Each constant equals the R.color id of the same name.
 */
package res;

/** The color resources that the screens read, under the R values. */
public final class ColorRes {
    public static final int darkDarkBG = R.color.darkDarkBG;
    public static final int brand_primary = R.color.brand_primary;
}
