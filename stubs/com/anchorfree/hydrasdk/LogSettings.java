/* Stand-in for the VPN SDK (not rebuilt): the SDK's log settings. */
package com.anchorfree.hydrasdk;

/**
 * Log settings: the log level.
 */
public class LogSettings {

    public int level;
}
