package com.hzmxiaomi.notifier;

import com.hzmxiaomi.entity.UserInfo;

/** Channel SDK stand-in. */
public interface LoginNotifier {

    void onSuccess(UserInfo userInfo);

    void onCancel();

    void onFailed(String code, String msg);
}
