/* Stand-in for the Wi-Fi connect helper's (WifiUtils-like) failure reasons. */
package wifi;

public enum ConnectionError {
    ANDROID_10_IMMEDIATELY_DROPPED_CONNECTION, TIMEOUT_OCCURRED, DID_NOT_FIND_NETWORK_BY_SCANNING
}
