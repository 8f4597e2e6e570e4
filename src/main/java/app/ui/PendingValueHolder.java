/*
 * Single shared mutable slot for one string, null until something sets it.
 */
package app.ui;

public class PendingValueHolder {

    public static final PendingValueHolder instance = new PendingValueHolder();

    public String value = null;

}
