/*
 * Ticket result model that adds a login type, a loginResult string and launch data to the base
 * result. It reuses the qgh_loginType, qgh_launchType and qgh_launchParam key names that
 * GameLoginResponse also uses.
 */
package com.tencent.qqgame.sdk.model;

import android.os.Bundle;

/**
 *
 * 获取登录凭证结果
 */

public class LoginTicketResponse extends BaseResponse {
	public int loginType;

	public String loginResult;

	public int launchType;
	public String launchParam;

	@Override
	public void serialize(Bundle bundle) {
		super.serialize(bundle);
		bundle.putInt("qgh_loginType", loginType);
		bundle.putString("qgh_loginResult", loginResult);
		bundle.putInt("qgh_launchType", launchType);
		bundle.putString("qgh_launchParam", launchParam);
	}

	@Override
	public void unserialize(Bundle target) {
		super.unserialize(target);
		loginType = target.getInt("qgh_loginType");
		loginResult = target.getString("qgh_loginResult");
		launchType = target.getInt("qgh_launchType");
		launchParam = target.getString("qgh_launchParam");
	}

}
