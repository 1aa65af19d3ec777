/*
 * Login request that adds two int fields to the base request's Bundle form. LoginTicketRequest
 * inherits from it, so the keys added here also appear in every ticket request.
 */
package com.tencent.qqgame.sdk.model;

import android.os.Bundle;

/**
 * 登录请求
 *
 */
public class GameLoginRequest extends BaseRequest {
    public int loginType;
    public int forceLoginRequest;

    @Override
    public void serialize(Bundle bundle) {
        super.serialize(bundle);
        bundle.putInt("qgh_loginType", loginType);
        bundle.putInt("qgh_forceLoginRequest", forceLoginRequest);
    }

    @Override
    public void unserialize(Bundle target) {
        super.unserialize(target);
        loginType = target.getInt("qgh_loginType");
        forceLoginRequest = target.getInt("qgh_forceLoginRequest");
    }
}
