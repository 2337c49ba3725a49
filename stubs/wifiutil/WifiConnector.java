/* Stand-in for the Wi-Fi connect helper's (WifiUtils-like) result callback. */
package wifiutil;

import wifi.ConnectionError;

public final class WifiConnector {
    public interface ResultCallback {
        void onSuccess();

        void onFailure(ConnectionError error);
    }
}
