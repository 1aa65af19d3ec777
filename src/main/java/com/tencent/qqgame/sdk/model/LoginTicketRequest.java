/*
 * Adds a ticketType string to the login request. Its Bundle therefore holds the base keys, the two
 * login ints and qgh_ticketType, each read back through the chain of super calls.
 */
package com.tencent.qqgame.sdk.model;

import android.os.Bundle;

/**
 * 获取登录凭证，可能是openId或者pcHall凭证(由ticketType确定)
 *
 */
public class LoginTicketRequest extends GameLoginRequest {
    public String ticketType;

    @Override
    public void serialize(Bundle bundle) {
        super.serialize(bundle);
        bundle.putString("qgh_ticketType", ticketType);
    }

    @Override
    public void unserialize(Bundle target) {
        super.unserialize(target);
        ticketType = target.getString("qgh_ticketType");
    }
}
