package com.lanlevio.platfrom.net.http.callback;

public interface JosnCallback<T> {

    void onSuccess(T result);

    void onFailure(Exception e);
}
