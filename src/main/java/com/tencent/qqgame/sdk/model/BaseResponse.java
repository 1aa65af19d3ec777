/*
 * Base of every response model, carrying a numeric result code and a message through a Bundle the
 * same way BaseRequest carries its fields.
 */
package com.tencent.qqgame.sdk.model;

import android.os.Bundle;

public class BaseResponse implements IProtocol {
    public int resultCode;
    public String resultMsg = "";//结果描述

    @Override
    public void serialize(Bundle bundle) {
        bundle.putString("qgh_protocol_class_path", this.getClass().getName());
        bundle.putInt("qgh_resultCode", resultCode);
        bundle.putString("qgh_resultMsg", resultMsg);
    }

    @Override
    public void unserialize(Bundle target) {
        // An absent key reads as 0.
        resultCode = target.getInt("qgh_resultCode");
        // Bundle.getString returns null for an absent key, so the field's initial value is lost
        // when the Bundle has no qgh_resultMsg.
        resultMsg = target.getString("qgh_resultMsg");
    }
}
