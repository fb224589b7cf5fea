package com.hzmxiaomi.notifier;

import com.hzmxiaomi.entity.UserInfo;

/** Channel SDK stand-in. */
public interface SwitchAccountNotifier {

    void onSuccess(UserInfo userInfo);

    void onFailed(String code, String msg);

    void onCancel();
}
