/*
 * Login result model. serialize adds loginType, nick, headUrl, account, the st/stKey/exKey strings
 * and the launch type and parameter after the base result fields, and unserialize reads the same
 * keys back.
 */
package com.tencent.qqgame.sdk.model;

import android.os.Bundle;

public class GameLoginResponse extends BaseResponse {
    public int loginType;

    public String nick;
    public String headUrl;
    public String account;
    public String st;
    public String stKey;
    public String exKey;

    public int launchType;
    public String launchParam;

    public String qqNick;
    public String qqHeaderUrl;
    public String qqUin;
    public String qqPcqqgameSt;
    public String qqPcqqgameGtkeySt;

    public int hellVersionCode;//当前框架版本号

    @Override
    public void serialize(Bundle bundle) {
        // Calling super first puts the class path, result code and message into the same Bundle,
        // so one Bundle holds the whole response.
        super.serialize(bundle);
        bundle.putInt("qgh_loginType", loginType);
        bundle.putString("qgh_nick", nick);
        bundle.putString("qgh_headUrl", headUrl);
        bundle.putString("qgh_account", account);
        bundle.putString("qgh_st", st);
        bundle.putString("qgh_stKey", stKey);
        bundle.putString("qgh_exKey", exKey);
        bundle.putInt("qgh_launchType", launchType);
        bundle.putString("qgh_launchParam", launchParam);
    }

    @Override
    public void unserialize(Bundle target) {
        super.unserialize(target);
        // For keys the sender did not put, getString gives null and getInt gives 0.
        loginType = target.getInt("qgh_loginType");
        nick = target.getString("qgh_nick");
        headUrl = target.getString("qgh_headUrl");
        account = target.getString("qgh_account");
        st = target.getString("qgh_st");
        stKey = target.getString("qgh_stKey");
        exKey = target.getString("qgh_exKey");
        launchType = target.getInt("qgh_launchType");
        launchParam = target.getString("qgh_launchParam");
    }
}
