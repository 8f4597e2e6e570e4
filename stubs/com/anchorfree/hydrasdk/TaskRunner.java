/* Stand-in for the VPN SDK (not rebuilt): runs the SDK's tasks. */
package c.a.d;

/**
 * Runs a task at once on the calling thread.
 */
public class TaskRunner {

    public void d(Runnable task) {
        task.run();
    }
}
