/*
 * Shared stateless dialog listener that dismisses the dialog it gets, whichever button was
 * pressed; only the single instance exists.
 */
package app.ui;

import android.content.DialogInterface;

public final class DismissClickListener implements DialogInterface.OnClickListener {
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    public static final DismissClickListener instance = new DismissClickListener();
    private DismissClickListener() { }
}
