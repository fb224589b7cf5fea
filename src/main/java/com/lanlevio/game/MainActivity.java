/*
 * Initialises SDKUtils and then YZXSDK with this activity on creation; YZXSDK.init fires the
 * registered init callback.
 */
package com.lanlevio.game;

import android.app.Activity;
import android.os.Bundle;

import com.lanlevio.platfrom.core.YZXSDK;

public class MainActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SDKUtils.getInstance().init();
        YZXSDK.getInstance().init(this);
    }
}
