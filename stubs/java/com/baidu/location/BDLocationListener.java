// Stand-in for the Baidu location SDK's listener, which no registry here serves: it receives a
// located place from LocationClient.
package com.baidu.location;

public interface BDLocationListener {
    void onReceiveLocation(BDLocation location);
}
