// Stand-in for the account-code SDK's account body (com.jalrodex.TQR.accountcodelib), which no
// registry serves: the e-wallet account as its server keeps it.
package com.jalrodex.TQR.accountcodelib.model.body;

public class AccountInfoBody {
    /** Balance in yuan, e.g. "12.50". */
    public String balance;
    /** E-card number of the account. */
    public String ecardNo;
    /** "1" normal, "2" a withdrawal is under review. */
    public String paymentStat;
    /** "1" stored-value payment, "2" payment through an agent channel. */
    public String payConf;
    /** The agent channel when payConf is "2" ("0" none). */
    public String agentChannel;

    public String getBalance() { return balance; }
    public String getEcardNo() { return ecardNo; }
    public String getPaymentStat() { return paymentStat; }
    public String getPayConf() { return payConf; }
    public String getAgentChannel() { return agentChannel; }
}
