/*
 * Base of every request model shown. It writes its three identifying fields into an Android Bundle
 * under qgh_-prefixed keys and reads them back, and each subclass extends both methods after
 * calling super.
 */
package com.tencent.qqgame.sdk.model;

import android.os.Bundle;

public class BaseRequest implements IProtocol {
    public String appId;
    public String callerPakName;
    public String gameType;

    @Override
    public void serialize(Bundle bundle) {
        // getClass() returns the runtime subclass, so a PayRequest records the PayRequest class
        // name here. unserialize never reads this key.
        bundle.putString("qgh_protocol_class_path", this.getClass().getName());
        bundle.putString("qgh_appId", appId);
        bundle.putString("qgh_callerPakName", callerPakName);
        bundle.putString("qgh_gameType", gameType);
    }

    @Override
    public void unserialize(Bundle target) {
        appId = target.getString("qgh_appId");
        callerPakName = target.getString("qgh_callerPakName");
        gameType = target.getString("qgh_gameType");
    }
}
