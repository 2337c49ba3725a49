/* Stand-in for the Wi-Fi connect helper's (WifiUtils-like) failure reasons: the one the check reports. */
package wifi;

public enum ConnectionError {
    ANDROID_10_IMMEDIATELY_DROPPED_CONNECTION
}
