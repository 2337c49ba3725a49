/* Stand-in for the Wi-Fi connect helper's (WifiUtils-like) connection listener. */
package wifi;

public interface ConnectionCallback extends wifiutil.WifiConnector.ResultCallback {
}
