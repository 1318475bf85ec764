/*
 * Reacts to connectivity broadcasts by reading the current Wi-Fi and mobile states from
 * ConnectivityManager. It returns early in two cases: when Wi-Fi is down and mobile is connected,
 * and when both are down. The last branch only assigns a local, so no case changes any state.
 */
package landevex.randomchat.live.talktostrangers.rlive_receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.NetworkInfo.State;

public class NetworkReceiver extends BroadcastReceiver
{
    @Override
    public void onReceive(Context context, Intent intent)
    {
        if (intent != null)
        {
            ConnectivityManager connectivityManager = (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
            // a device without one of them has no state for it
            NetworkInfo wifiInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            NetworkInfo networkInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            State wifiState = wifiInfo == null ? null : wifiInfo.getState();
            State networkState = networkInfo == null ? null : networkInfo.getState();
            // Both checks need both states to be non-null, so a device missing either network type
            // skips these returns.
            if (wifiState != null && networkState != null && State.CONNECTED != wifiState && State.CONNECTED == networkState)
            {
                return;
            }
            if (wifiState != null && networkState != null && State.CONNECTED != wifiState && State.CONNECTED != networkState)
            {
                return;
            }
            if (wifiState != null)
            {
                State connected = State.CONNECTED;
            }
        }
    }
}
