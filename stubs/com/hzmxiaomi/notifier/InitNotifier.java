package com.hzmxiaomi.notifier;

/** Channel SDK stand-in. */
public interface InitNotifier {

    void onSuccess();

    void onFailed(String code, String msg);
}
