// Stand-in for the account-code SDK's refund-channel body (com.jalrodex.TQR.accountcodelib), which
// no registry serves: a channel the balance can be withdrawn through.
package com.jalrodex.TQR.accountcodelib.model.body;

public class GetChannelIdInformationBody {
    public String channelId;

    public String getChannelId() { return channelId; }
}
