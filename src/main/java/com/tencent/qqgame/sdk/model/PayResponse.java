/*
 * Payment result model. After the base code and message it carries three int status fields, an int
 * realSaveNum and an extendInfo string, each under its own qgh_ key.
 */
package com.tencent.qqgame.sdk.model;

import android.os.Bundle;

public class PayResponse extends BaseResponse {
    public int payChannel;
    public int payState;
    public int providerState;
    public int realSaveNum;
    public String extendInfo;

    @Override
    public void serialize(Bundle bundle) {
        super.serialize(bundle);
        bundle.putInt("qgh_payChannel", payChannel);
        bundle.putInt("qgh_payState", payState);
        bundle.putInt("qgh_providerState", providerState);
        bundle.putInt("qgh_realSaveNum", realSaveNum);
        bundle.putString("qgh_extendInfo", extendInfo);
    }

    @Override
    public void unserialize(Bundle target) {
        super.unserialize(target);
        // Absent int keys read as 0, so a Bundle missing payChannel, payState or providerState
        // yields 0 for each rather than an error.
        payChannel = target.getInt("qgh_payChannel");
        payState = target.getInt("qgh_payState");
        providerState = target.getInt("qgh_providerState");
        realSaveNum = target.getInt("qgh_realSaveNum");
        extendInfo = target.getString("qgh_extendInfo");
    }
}
