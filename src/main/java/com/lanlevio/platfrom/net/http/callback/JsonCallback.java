/*
 * YZXSDK.post delivers either the parsed answer or the exception, on the main thread.
 */
package com.lanlevio.platfrom.net.http.callback;

public interface JsonCallback<T> {

    void onSuccess(T result);

    void onFailure(Exception e);
}
