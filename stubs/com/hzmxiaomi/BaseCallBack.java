package com.hzmxiaomi;

/** Channel SDK stand-in. */
public interface BaseCallBack {

    void onSuccess(Object... objects);

    void onFailed(Object... objects);
}
