// Stand-in for the ads FullScreenContentCallback: e(), b() dismissed, c(error) failed to show.
package v1;

public abstract class j_2 {
    public void e() {
    }

    public void b() {
    }

    public void c(a_2 error) {
    }
}
