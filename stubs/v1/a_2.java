// Stand-in for the ads AdError.
package v1;

public class a_2 {
}
