package com.hzmxiaomi.notifier;

/** Channel SDK stand-in. */
public interface LogoutNotifier {

    void onSuccess();

    void onFailed(String code, String msg);
}
