/*
 * Payment request model with twelve fields: three ints, one boolean and eight strings. serialize
 * writes all twelve after the base fields, and unserialize reads each back by its qgh_ key.
 */
package com.tencent.qqgame.sdk.model;

import android.os.Bundle;

public class PayRequest extends BaseRequest {
    public int loginType;
    public int payValue;
    public boolean isCanChange;
    public int payType;
    public String offerId;
    public String payItem;
    public String payInfo;
    public String reqTime;
    public String customMeta;
    public String openId;
    public String openKey;
    public String payUrl;

    @Override
    public void serialize(Bundle bundle) {
        super.serialize(bundle);
        bundle.putInt("qgh_loginType", loginType);
        bundle.putInt("qgh_payValue", payValue);
        // putBoolean and getBoolean keep the flag as a boolean, and an absent key reads as false.
        bundle.putBoolean("qgh_isCanChange", isCanChange);
        bundle.putInt("qgh_payType", payType);
        bundle.putString("qgh_payItem", payItem);
        bundle.putString("qgh_payInfo", payInfo);
        bundle.putString("qgh_reqTime", reqTime);
        bundle.putString("qgh_customMeta", customMeta);
        bundle.putString("qgh_openId", openId);
        bundle.putString("qgh_openKey", openKey);
        // offerId is put after the other strings here but read before openId in unserialize.
        // Because lookups are by key, this difference in order has no effect.
        bundle.putString("qgh_offerId", offerId);
        bundle.putString("qgh_payUrl", payUrl);
    }

    @Override
    public void unserialize(Bundle target) {
        super.unserialize(target);
        loginType = target.getInt("qgh_loginType");
        payValue = target.getInt("qgh_payValue");
        isCanChange = target.getBoolean("qgh_isCanChange");
        payType = target.getInt("qgh_payType");
        payItem = target.getString("qgh_payItem");
        payInfo = target.getString("qgh_payInfo");
        reqTime = target.getString("qgh_reqTime");
        customMeta = target.getString("qgh_customMeta");
        offerId = target.getString("qgh_offerId");
        openId = target.getString("qgh_openId");
        openKey = target.getString("qgh_openKey");
        payUrl = target.getString("qgh_payUrl");
    }
}
