// Stand-in for the ads InterstitialAdLoadCallback: b(ad) loaded, a(error) failed.
package f2;

public abstract class b_2 {
    public void b(a_2 ad) {
    }

    public void a(v1.k_2 error) {
    }
}
