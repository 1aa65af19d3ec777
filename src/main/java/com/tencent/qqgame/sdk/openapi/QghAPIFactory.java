package com.tencent.qqgame.sdk.openapi;

import android.content.Context;

/**
 * QQ游戏大厅 SDK 工厂类，用于获取 IQghAPI的实例。
 * 
 */
public class QghAPIFactory {

	/**
	 * 生成对外操作接口
	 * 
	 * @param context
	 *            上下文
	 * @param appId
	 *            分配给第三方应用的appId。
	 * 
	 * @return 对外操作接口
	 */
	public static IQghAPI createQghAPI(Context context, String appId) {
		// Public callers always pass checkQghSignature=false.
		return createQghAPI(context, appId, false);
	}

	/**
	 * @hide
	 */
	private static IQghAPI createQghAPI(Context context, String appId,
			boolean checkQghSignature) {
		return new QghApiImplV0(context, appId, checkQghSignature);
	}

}
