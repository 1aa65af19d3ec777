/*
 * Stand-in for the game hall app (package com.tencent.qqgame), which the SDK talks to and which
 * these machines lack. It installs the hall into Robolectric's package manager and answers the
 * SDK's messages the way the hall's MessageReceiverActivity would. Sign-in and payment are not
 * rebuilt: a login always succeeds and a pay always comes back unpaid.
 */
package com.tencent.qqgame;

import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.tencent.qqgame.sdk.constants.Protocol;
import com.tencent.qqgame.sdk.constants.QghInfo;
import com.tencent.qqgame.sdk.model.BaseRequest;
import com.tencent.qqgame.sdk.model.BaseResponse;
import com.tencent.qqgame.sdk.model.DiamondNumRequest;
import com.tencent.qqgame.sdk.model.DiamondNumResponse;
import com.tencent.qqgame.sdk.model.GameLoginRequest;
import com.tencent.qqgame.sdk.model.GameLoginResponse;
import com.tencent.qqgame.sdk.model.LoginTicketRequest;
import com.tencent.qqgame.sdk.model.LoginTicketResponse;
import com.tencent.qqgame.sdk.model.PayRequest;
import com.tencent.qqgame.sdk.model.PayResponse;
import com.tencent.qqgame.sdk.model.ShareRequest;
import com.tencent.qqgame.sdk.model.ShareResponse;

import org.robolectric.shadows.ShadowPackageManager;

public final class HallStandIn {
	public static final String PACKAGE = QghInfo.PkgInfo.PACKAGE_NAME;
	public static final ComponentName RECEIVER = new ComponentName(PACKAGE,
			QghInfo.PkgInfo.QGHAPP_MSG_RECEIVER_CLASSNAME);
	private static final ComponentName LAUNCHER = new ComponentName(PACKAGE,
			"com.tencent.qqgame.HallActivity");

	private HallStandIn() {
	}

	/** Puts the hall into the package manager, with a launcher activity and its message receiver. */
	public static void install(Context context) throws PackageManager.NameNotFoundException {
		PackageInfo info = new PackageInfo();
		info.packageName = PACKAGE;
		ShadowPackageManager packages = shadowOf(context.getPackageManager());
		packages.installPackage(info);
		packages.addActivityIfNotPresent(RECEIVER);
		packages.addActivityIfNotPresent(LAUNCHER);
		IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
		filter.addCategory(Intent.CATEGORY_LAUNCHER);
		packages.addIntentFilterForActivity(LAUNCHER, filter);
	}

	/** Rebuilds the request that a message carries; null for a message that names none. */
	public static BaseRequest receive(Intent message) throws ReflectiveOperationException {
		if (!RECEIVER.equals(message.getComponent())) {
			throw new IllegalArgumentException("not addressed to the hall: " + message);
		}
		String classPath = message.getStringExtra("qgh_protocol_class_path");
		if (classPath == null) {
			return null;
		}
		BaseRequest request = (BaseRequest) Class.forName(classPath).getDeclaredConstructor()
				.newInstance();
		request.unserialize(message.getExtras());
		return request;
	}

	/** The Intent the hall starts in reply to a message, or null where it answers nothing. */
	public static Intent answer(Intent message) throws ReflectiveOperationException {
		BaseRequest request = receive(message);
		BaseResponse response;
		if (request instanceof LoginTicketRequest) {
			LoginTicketRequest ticket = (LoginTicketRequest) request;
			LoginTicketResponse reply = new LoginTicketResponse();
			reply.loginType = ticket.loginType;
			reply.loginResult = ticket.ticketType + ":" + ticket.appId;
			response = reply;
		} else if (request instanceof GameLoginRequest) {
			GameLoginResponse reply = new GameLoginResponse();
			reply.resultCode = 0;
			reply.loginType = ((GameLoginRequest) request).loginType;
			response = reply;
		} else if (request instanceof PayRequest) {
			PayResponse reply = new PayResponse();
			reply.resultCode = Protocol.Pay.PAYRESULT_CANCEL;
			reply.payState = Protocol.Pay.PAYSTATE_PAYCANCEL;
			reply.payChannel = Protocol.Pay.PAYCHANEL_UNKOWN;
			reply.providerState = Protocol.Pay.PAYPROVIDESTATE_UNKOWN;
			response = reply;
		} else if (request instanceof DiamondNumRequest) {
			response = new DiamondNumResponse();
		} else if (request instanceof ShareRequest) {
			response = new ShareResponse();
		} else {
			return null;
		}
		Bundle extras = new Bundle();
		response.serialize(extras);
		Intent reply = new Intent();
		reply.setPackage(message.getStringExtra(QghInfo.MsgKey.APP_PACKAGE));
		reply.putExtras(extras);
		return reply;
	}
}
