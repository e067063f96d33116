// Stand-in for the account-code SDK's pay-way answer (com.jalrodex.TQR.accountcodelib), which no
// registry serves.
package com.jalrodex.TQR.accountcodelib.model.vo;

import com.jalrodex.TQR.accountcodelib.model.body.PayWayBody;

import java.util.List;

public class PayWayVo {
    public List<PayWayBody> body;

    public List<PayWayBody> getBody() { return body; }
}
