/*
 * Declares the contract for writing a protocol body into a Bundle and reading it back.
 */
package com.tencent.qqgame.sdk.model;

import android.os.Bundle;

/**
 * 协议体：请求与回复都以 Bundle 在游戏与游戏大厅之间传递
 *
 */
public interface IProtocol {
    public void serialize(Bundle bundle);

    public void unserialize(Bundle target);
}
