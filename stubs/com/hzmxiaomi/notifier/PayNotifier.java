package com.hzmxiaomi.notifier;

/** Channel SDK stand-in. */
public interface PayNotifier {

    void onSuccess(String sdkOrderID, String cpOrderID, String extrasParams);

    void onFailed(String cpOrderID, String code, String msg);

    void onCancel(String cpOrderID);
}
