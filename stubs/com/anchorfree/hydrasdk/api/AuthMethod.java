/* Stand-in for the VPN SDK (not rebuilt): the login method passed to the backend. */
package c.a.d.f1;

/**
 * How the app logs in, e.g. "anonymous".
 */
public class e_2 {

    final String name;

    public e_2(String name) {
        this.name = name;
    }
}
