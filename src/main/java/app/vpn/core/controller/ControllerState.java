package app.vpn.core.controller;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import app.model.ConnectionState;

import java.util.Locale;

/**
 * The home screen's connection views and its own connection state. The handler shows on the views
 * what the VPN code reports from other threads: 1 connected, 2 disconnected, 3 the server's country.
 */
public class ControllerState {

    /** Starts unconnected, so the first launch's toggle connects. */
    public ConnectionState state = ConnectionState.unconnected;
    public final TextView connectText;
    public final TextView connectTextOrange;
    public final View animatorView;
    public final TextView locationInfoView;
    /** Country code of the server, set before message 3. */
    public String country = "";

    /**
     * Bound to the main looper so messages sent from other threads change the views on the UI
     * thread.
     */
    public final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message message) {
            if (message.what == 1) {
                connectText.setText("Connected");
                connectTextOrange.setText("Connected");
                // The animation fades out here as well as in resetViews.
                animatorView.animate().alpha(0.0f);
                state = ConnectionState.connected;
            } else if (message.what == 2) {
                resetViews();
                state = ConnectionState.unconnected;
            } else if (message.what == 3) {
                // A Locale with an empty language names the country in the device's language; for
                // example, "DE" shows as Germany on an English device. An empty code gives empty
                // text.
                locationInfoView.setText(new Locale("", country).getDisplayCountry());
            }
        }
    };

    public ControllerState(Button connectButton, Button connectButtonOrange, Button connectAnimatorButton,
            ImageView loadingView, ImageButton flagButton, TextView locationInfoView) {
        // The buttons are kept as TextViews, since only their text changes.
        this.connectText = connectButton;
        this.connectTextOrange = connectButtonOrange;
        this.animatorView = connectAnimatorButton;
        this.locationInfoView = locationInfoView;
    }

    /** Shows the views as before a connection: Connect, without the animation. */
    public void resetViews() {
        connectText.setText("Connect");
        connectTextOrange.setText("Connect");
        animatorView.animate().alpha(0.0f);
    }
}
