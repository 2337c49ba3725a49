/* Stand-in for the maker SDK's WiFiUtil: the sender here shares no hotspot of its own (the devices share a network), so there is none to close. */
package stark.common.basic.utils;

public class WiFiUtil {

    public static void closeHotSpot() {
    }
}
