/*
 * Event report request that adds an event id, a result code and a message to the base request.
 */
package com.tencent.qqgame.sdk.model;

import android.os.Bundle;

public class ReportRequest extends BaseRequest {
    public int eventId;
    public int resultCode;
    public String resultMsg;

    @Override
    public void serialize(Bundle bundle) {
        super.serialize(bundle);
        bundle.putInt("qgh_eventId", eventId);
        // These keys share the names BaseResponse uses for its result fields, but here they sit in
        // a request Bundle.
        bundle.putInt("qgh_resultCode", resultCode);
        bundle.putString("qgh_resultMsg", resultMsg);
    }

    @Override
    public void unserialize(Bundle target) {
        super.unserialize(target);
        eventId = target.getInt("qgh_eventId");
        resultCode = target.getInt("qgh_resultCode");
        resultMsg = target.getString("qgh_resultMsg");
    }

}
