/*
 * Tracks whether the device has a connected active network and pushes each change to registered
 * listeners. The constructor registers a receiver for connectivity broadcasts. On each broadcast
 * the receiver rereads the state through isConnected and passes it to every listener. addListener
 * also calls the new listener at once with the current state, so a listener never waits for the
 * first broadcast to learn it.
 */
package app.util;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

public class ConnectivityMonitor {

    public interface ConnectivityListener {
        void onConnectivityChanged(boolean connected);
    }

    private class ConnectivityReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            boolean connected = isConnected();
            for (ConnectivityListener listener : listeners) {
                listener.onConnectivityChanged(connected);
            }
        }
    }

    /**
     * Copy-on-write, so listeners can be added or removed while the receiver is iterating without
     * a ConcurrentModificationException. Adding the same listener twice keeps one entry, but it is
     * notified again on the second add.
     */
    public Set<ConnectivityListener> listeners = new CopyOnWriteArraySet<ConnectivityListener>();
    public final ConnectivityManager connectivityManager;

    public ConnectivityMonitor(Application application) {
        connectivityManager = (ConnectivityManager) application.getSystemService(Context.CONNECTIVITY_SERVICE);
        application.registerReceiver(new ConnectivityReceiver(),
                new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    public void addListener(ConnectivityListener listener) {
        listeners.add(listener);
        listener.onConnectivityChanged(isConnected());
    }

    public void removeListener(ConnectivityListener listener) {
        listeners.remove(listener);
    }

    public boolean isConnected() {
        NetworkInfo info = connectivityManager.getActiveNetworkInfo();
        if (info != null) {
            return info.isConnected();
        }
        return false;
    }
}
