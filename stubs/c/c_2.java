// Stand-in for AndroidX's StartActivityForResult contract, under the name the app calls.
package c;

public class c_2 {
}
