// Stand-in for the anythink (TopOn) ads SDK: answers the device info used for test mode.
package com.anythink.core.api;

public interface DeviceInfoCallback {
    void deviceInfo(String s);
}
