/*
 * Share result that adds nothing to the base response's code and message.
 */
package com.tencent.qqgame.sdk.model;

public class ShareResponse extends BaseResponse {

}
