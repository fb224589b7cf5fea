/*
 * Keeps the shown loading dialog in a static field so stopLoading can dismiss it; stopLoading does
 * nothing when none is stored.
 */
package com.lanlevio.platfrom.view.ui;

import android.app.Activity;
import android.app.ProgressDialog;

public class YZXLoader {

    private static ProgressDialog loading;

    public static void showLoading(Activity activity) {
        loading = ProgressDialog.show(activity, null, "加载中...");
    }

    public static void stopLoading() {
        if (loading != null) {
            loading.dismiss();
            loading = null;
        }
    }
}
