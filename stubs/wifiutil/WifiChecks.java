/* Stand-in for the Wi-Fi connect helper's (WifiUtils-like) check: is the device connected to this BSSID? */
package wifiutil;

import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

public final class WifiChecks {
    public static boolean isConnectedTo(WifiManager manager, String bssid) {
        WifiInfo info = manager.getConnectionInfo();
        return bssid != null && info != null && bssid.equals(info.getBSSID());
    }
}
