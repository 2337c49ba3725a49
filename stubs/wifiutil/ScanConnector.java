/* Stand-in for the Wi-Fi connect helper's (WifiUtils-like) mode to connect to a scanned network. */
package wifiutil;

public final class ScanConnector {
    public static final int MODE = 0;
}
