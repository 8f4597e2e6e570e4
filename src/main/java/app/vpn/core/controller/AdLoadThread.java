package app.vpn.core.controller;

/**
 * The ad load started by share: gives it a second, then ends it (loading back to false).
 */
public class AdLoadThread extends Thread {

    public final AdController owner;

    public AdLoadThread(AdController owner) {
        super();
        this.owner = owner;
    }

    @Override
    public void run() {
        try {
            // The wait is a fixed second; an interrupt ends it early but loading is still cleared.
            Thread.sleep(1000);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        owner.loading = false;
    }
}
