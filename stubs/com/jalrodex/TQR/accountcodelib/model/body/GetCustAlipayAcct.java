// Stand-in for the account-code SDK's refund-account body (com.jalrodex.TQR.accountcodelib), which
// no registry serves: a payer account of a channel that a withdrawal can go back to.
package com.jalrodex.TQR.accountcodelib.model.body;

public class GetCustAlipayAcct {
    public String buyerLogonId;

    public String getBuyerLogonId() { return buyerLogonId; }
}
