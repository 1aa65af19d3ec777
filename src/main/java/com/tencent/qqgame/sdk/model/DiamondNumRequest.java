package com.tencent.qqgame.sdk.model;

/**
 * 钻石数请求
 *
 */
public class DiamondNumRequest extends BaseRequest {

}
