/*
 * Receives the same pay params once YZXSDK has stored the server's order id.
 */
package com.lanlevio.platfrom.core.plugin.pay;

public interface YZXPayOrderCallback {

    void order(YZXPayParams params);
}
