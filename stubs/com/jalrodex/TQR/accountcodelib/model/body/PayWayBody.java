// Stand-in for the account-code SDK's pay-way body (com.jalrodex.TQR.accountcodelib), which no
// registry serves: one way to top the account up.
package com.jalrodex.TQR.accountcodelib.model.body;

public class PayWayBody {
    public String channelId;
    public String channelName;
    public String payIconUrl;

    public String getChannelId() { return channelId; }
    public String getChannelName() { return channelName; }
    public String getPayIconUrl() { return payIconUrl; }
}
