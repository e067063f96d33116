// Stand-in for the riding-code SDK's sign-body answer (com.jalrodex.TQR.ridingcodelib), which no
// registry serves: the data the card issuer's server has to sign before the SDK takes the card data.
package com.jalrodex.TQR.ridingcodelib.model;

public class CardIssuerSignBody {
    public String resultCode;
    public String signParamData;
    public String signBodyData;

    public String getResultCode() { return resultCode; }
    public String getSignParamData() { return signParamData; }
    public String getSignBodyData() { return signBodyData; }
}
