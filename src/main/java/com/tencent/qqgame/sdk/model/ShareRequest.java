/*
 * Share request model that adds a game id and seven strings to the base request's Bundle form:
 * title, summary, target and icon URLs, a local picture URL with its tip, and an edit-text tip.
 */
package com.tencent.qqgame.sdk.model;

import android.os.Bundle;

public class ShareRequest extends BaseRequest {
    public int gameId;
    public String title;
    public String summary;
    public String targetUrl;
    public String iconUrl;
    public String localPicUrl;
    public String localPicTip;
    public String editTextTip;

    @Override
    public void serialize(Bundle bundle) {
        super.serialize(bundle);
        bundle.putInt("qgh_gameId", gameId);
        bundle.putString("qgh_title", title);
        bundle.putString("qgh_summary", summary);
        bundle.putString("qgh_targetUrl", targetUrl);
        bundle.putString("qgh_iconUrl", iconUrl);
        bundle.putString("qgh_localPicUrl", localPicUrl);
        bundle.putString("qgh_localPicTip", localPicTip);
        bundle.putString("qgh_editTextTip", editTextTip);
    }

    @Override
    public void unserialize(Bundle target) {
        super.unserialize(target);
        // Each field round-trips under a qgh_ key built from its own name, so adding a field takes
        // one put in serialize and one matching get here.
        gameId = target.getInt("qgh_gameId");
        title = target.getString("qgh_title");
        summary = target.getString("qgh_summary");
        targetUrl = target.getString("qgh_targetUrl");
        iconUrl = target.getString("qgh_iconUrl");
        localPicUrl = target.getString("qgh_localPicUrl");
        localPicTip = target.getString("qgh_localPicTip");
        editTextTip = target.getString("qgh_editTextTip");
    }

}
