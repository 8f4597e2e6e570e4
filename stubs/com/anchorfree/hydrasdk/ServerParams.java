/* Stand-in for the VPN SDK (not rebuilt): the server parameters of a connect. */
package c.a.d.q1;

/**
 * Server parameters; the stand-in has none to set.
 */
public class g2 {

    private g2() {
    }

    public static Builder a() {
        return new Builder();
    }

    /** Builds the parameters. */
    public static class Builder {

        public g2 a() {
            return new g2();
        }
    }
}
