/* Stand-in for the VPN SDK (not rebuilt): the builder of the SDK config. */
package c.a.d;

/**
 * Builder of HydraSDKConfig: three switches the app sets.
 */
public class n0 {

    public boolean d;
    public boolean f;
    public boolean g;
}
