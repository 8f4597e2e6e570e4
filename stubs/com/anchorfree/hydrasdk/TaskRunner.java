/* Stand-in for the VPN SDK (not rebuilt): runs the SDK's tasks. */
package com.anchorfree.hydrasdk;

/**
 * Runs a task at once on the calling thread.
 */
public class TaskRunner {

    public void execute(Runnable task) {
        task.run();
    }
}
