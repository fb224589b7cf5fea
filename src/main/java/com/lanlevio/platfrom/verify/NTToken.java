/*
 * Holds the user id that YZXSDK.onLoginResult writes to the log.
 */
package com.lanlevio.platfrom.verify;

public class NTToken {

    private String sdkUserID;

    public String getSdkUserID() { return sdkUserID; }
    public void setSdkUserID(String sdkUserID) { this.sdkUserID = sdkUserID; }
}
