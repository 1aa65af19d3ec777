package com.tencent.qqgame.sdk.openapi;

import com.tencent.qqgame.sdk.model.BaseResponse;

/**
 * API事件处理回调接口，由游戏实现，交给 IQghAPI.handleIntent
 * 
 */
public interface IQghAPIEventHandler {
	/**
	 * 收到游戏大厅的回复
	 * 
	 * @param resp
	 *            回复体
	 */
	public void onResponse(BaseResponse resp);
}
