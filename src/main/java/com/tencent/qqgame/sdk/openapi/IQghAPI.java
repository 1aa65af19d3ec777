package com.tencent.qqgame.sdk.openapi;

import android.content.Intent;

import com.tencent.qqgame.sdk.model.BaseRequest;
import com.tencent.qqgame.sdk.model.BaseResponse;

/**
 * 游戏大厅SDK 对外接口
 * 
 * 该接口提供一些对游戏大厅的基本操作
 * 
 * <ul>
 *  <li> 注册应用
 *  <li> 判断游戏大厅是否已安装
 *  <li> 打开游戏大厅
 * </ul>
 * 
 */
public interface IQghAPI {
	/**
	 * 通过appId将应用注册到游戏大厅
	 */
	public boolean registerApp();

	/**
	 * 将应用从游戏大厅注销
	 */
	public void unregisterApp();

	/**
	 * 将这个 IQghAPI 对象与一个 Context 对象脱离。
	 * <p>
	 * 如果 Context 对象随时可能被释放（例如 Activity），请在合适的时候调用这个方法。
	 * 避免内存泄漏。这个方法被调用后，不允许 IQghAPI 对象再进行消息通讯。
	 */
	void detach();

	/**
	 * 将拉起自身的intent传递下来，解析其中的内容。解析完毕后调用onResponse()
	 * 
	 * @param intent
	 *            拉起自身的目标intent
	 * @param eventHandler
	 *            API事件处理回调接口
	 * @return 当前实现始终返回false
	 */
	public boolean handleIntent(Intent intent, IQghAPIEventHandler eventHandler);

	/**
	 * 发送请求
	 * 
	 * @param req
	 *            发送的请求体
	 * @return 已发送则返回true；对象已脱离或游戏大厅未安装则返回false。
	 */
	public boolean sendRequest(BaseRequest req);

	/**
	 * 发送回复
	 * 
	 * @param resp
	 *            发送的回复体
	 * @return 当前实现始终返回false
	 */
	boolean sendResponse(BaseResponse resp);

	/**
	 * 检查是否有QQ游戏大厅的安装
	 * 
	 * @return 已安装则返回true；未安装则返回false
	 */
	public boolean isQghAppInstalled();

	/**
	 * 获取QQ游戏大厅的版本。
	 * 
	 * @return QQ游戏大厅的版本值；
	 */
	public int getQghAppVersion();

	/**
	 * 打开QQ游戏大厅应用
	 * 
	 * @return QQ游戏大厅应用是否成功
	 */
	public boolean openQghApp();

}
