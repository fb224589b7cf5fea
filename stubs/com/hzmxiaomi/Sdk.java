package com.hzmxiaomi;

import android.app.Activity;

/** Channel SDK stand-in: init and exit. */
public class Sdk {

    private static final Sdk instance = new Sdk();

    public static Sdk getInstance() { return instance; }

    public void init(Activity activity, String code, String key) {
        if (code.isEmpty() || key.isEmpty()) {
            Platform.getInstance().initNotifier.onFailed("-1", "empty product code or key");
        } else {
            Platform.getInstance().initNotifier.onSuccess();
        }
    }

    public void exit(Activity activity) { Platform.getInstance().exitNotifier.onSuccess(); }
}
