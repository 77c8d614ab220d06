// Stand-in for the ads AdRequest, built by new f_2.a_2().c().
package v1;

public class f_2 {
    public static class a_2 {
        public f_2 c() {
            return new f_2();
        }
    }
}
