package com.hzmxiaomi;

import android.app.Activity;

import org.json.JSONException;
import org.json.JSONObject;

/** Channel SDK stand-in: of the extended functions only 105, the real-name query. */
public class Extend {

    private static final Extend instance = new Extend();

    public static Extend getInstance() { return instance; }

    /** This channel's type id. */
    public int getChannelType() { return 1; }

    public boolean isFunctionSupported(int function) { return function == 105; }

    public void callFunctionWithParamsCallBack(Activity activity, int function, BaseCallBack callBack) {
        User user = User.getInstance();
        if (user.current == null) {
            callBack.onFailed();
            return;
        }
        try {
            callBack.onSuccess(new JSONObject().put("uid", user.current.getUID()).put("age", user.age)
                    .put("realName", user.age != -1).put("resumeGame", user.age == -1 || user.age >= 18).put("other", ""));
        } catch (JSONException e) {
            callBack.onFailed(e);
        }
    }
}
