/*
 * Links network availability callbacks from Connectivity to one ChatFragment's offline banner,
 * posting each change to the UI thread while the fragment still has an activity. Losing the
 * network shows the banner at once; regaining it hides the banner only when ConnectionStatus also
 * reports a connection.
 */
package im.crisp.client.internal.chat;

import android.app.Activity;

import androidx.annotation.NonNull;

import im.crisp.client.internal.upload.Connectivity;
import im.crisp.client.internal.tasks.ConnectionStatus;

class ConnectivityHandler implements Connectivity.ConnectivityListener {

    final ChatFragment fragment;

    public ConnectivityHandler(@NonNull final ChatFragment fragment) {
        this.fragment = fragment;
    }

    private void handleOnline() {
        // Network availability alone does not hide the banner until the connection status also
        // reports connected.
        if (ConnectionStatus.isConnected()) {
            fragment.setOfflineBannerVisible(false);
        }
    }

    private void handleOffline() {
        fragment.setOfflineBannerVisible(true);
    }

    @Override
    public void onNetworkAvailable() {
        Activity activity = fragment.getActivity();
        if (null == activity) return;
        activity.runOnUiThread(this::handleOnline);
    }

    @Override
    public void onNetworkLost() {
        Activity activity = fragment.getActivity();
        if (null == activity) return;
        activity.runOnUiThread(this::handleOffline);
    }

}
