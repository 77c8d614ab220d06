// Stand-in for the ads AdListener: e(error) failed to load, h() loaded, m() opened.
package v1;

public abstract class c_2 {
    public void e(k_2 error) {
    }

    public void h() {
    }

    public void m() {
    }
}
