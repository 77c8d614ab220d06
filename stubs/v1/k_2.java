// Stand-in for the ads LoadAdError.
package v1;

public class k_2 extends a_2 {
}
