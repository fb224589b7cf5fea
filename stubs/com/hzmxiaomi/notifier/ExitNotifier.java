package com.hzmxiaomi.notifier;

/** Channel SDK stand-in. */
public interface ExitNotifier {

    void onSuccess();

    void onFailed(String code, String msg);
}
