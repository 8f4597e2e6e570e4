/* Stand-in for the VPN SDK (not rebuilt): the SDK's log settings. */
package c.a.d;

/**
 * Log settings; b is the log level.
 */
public class m0 {

    public int b;
}
