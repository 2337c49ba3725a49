/* Stand-in for the Wi-Fi connect helper's (WifiUtils-like) mode to connect to a network by its BSSID. */
package wifiutil;

public final class DirectConnector {
    public static final int MODE = 1;
}
