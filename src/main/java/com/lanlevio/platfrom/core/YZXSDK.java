/*
 * Keeps one platform object that stores the activity passed to init and offers it helpers:
 * manifest meta-data lookup, toasts, exit with or without a confirm dialog, and result hooks that
 * only write what the game would receive to the log. Three calls reach the platform server (user
 * check, role submit and pay order) through post. Post turns a map into a form, sends it on a
 * background thread to the YZX_SERVER meta-data URL plus a path, and hands the parsed answer or
 * the exception to the callback on the main thread. setInitCallback has to come before init, and
 * init before any helper that uses the activity.
 */
package com.lanlevio.platfrom.core;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.Toast;

import com.lanlevio.platfrom.core.itf.YZXSDKInitCallback;
import com.lanlevio.platfrom.core.plugin.analytics.YZXAnalyticsParams;
import com.lanlevio.platfrom.core.plugin.pay.YZXPayOrderCallback;
import com.lanlevio.platfrom.core.plugin.pay.YZXPayParams;
import com.lanlevio.platfrom.model.AuModul;
import com.lanlevio.platfrom.net.http.callback.JsonCallback;
import com.lanlevio.platfrom.verify.NTToken;

import java.lang.reflect.Field;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;
import java.util.Scanner;

import org.json.JSONObject;

/** 游戏平台层; 游戏引擎不在本项目中, 交给游戏的结果写入日志 */
public class YZXSDK {

    private static final String TAG = "YZXSDK";
    /**
     * Created eagerly, so getInstance hands out the same object from the first call on.
     */
    private static final YZXSDK instance = new YZXSDK();
    /**
     * Static so it can be registered before the instance is initialised; init calls it with no
     * null check, so a NullPointerException follows if nothing was registered.
     */
    private static YZXSDKInitCallback initCallback;
    /**
     * Null until init; toasts, dialogs, meta-data lookups and exits all dereference it.
     */
    private Activity activity;

    public static YZXSDK getInstance() {
        return instance;
    }

    public static void setInitCallback(YZXSDKInitCallback callback) {
        initCallback = callback;
    }

    public void init(Activity activity) {
        this.activity = activity;
        initCallback.initSuc();
    }

    public Activity getActivity() {
        return activity;
    }

    /**
     * A key absent from the manifest meta-data gives null, and NameNotFoundException is also
     * turned into null.
     */
    public String getMetaData(String key) {
        try {
            return activity.getPackageManager()
                    .getApplicationInfo(activity.getPackageName(), PackageManager.GET_META_DATA).metaData.getString(key);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    public void showToast(String msg) {
        Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * The result hooks only log, and the tests match these exact texts, for example "onResult: 5".
     */
    public void onResult(int code) {
        Log.i(TAG, "onResult: " + code);
    }

    public void onLoginResult(NTToken token) {
        Log.i(TAG, "onLoginResult: " + token.getSdkUserID());
    }

    public void onLogout() {
        Log.i(TAG, "onLogout");
    }

    public void toExit() {
        activity.finish();
    }

    /**
     * The cancel button has no listener, so it only dismisses; the exit button finishes the
     * activity through toExit.
     */
    public void toExitWithUI() {
        new AlertDialog.Builder(activity).setMessage("退出游戏?").setNegativeButton("取消", null)
                .setPositiveButton("退出", (dialog, which) -> toExit()).show();
    }

    public void getChannelUserInfo(Map<String, Object> params, JsonCallback<AuModul> callback) {
        post("/user/check", params, callback);
    }

    /**
     * Has no callback, so the server's answer and any failure are dropped; the form keys are
     * YZXAnalyticsParams field names such as rolename and servername.
     */
    public void submitInfo(YZXAnalyticsParams params) {
        post("/role/submit", fields(params), null);
    }

    /**
     * Keys in map replace same-named fields of params, because putAll runs after the reflected
     * fields are added; a failed request is only logged and callback.order is never called.
     */
    public void onPayOrder(final YZXPayParams params, Map<String, Object> map, final YZXPayOrderCallback callback) {
        Map<String, Object> order = fields(params);
        order.putAll(map);
        post("/pay/order", order, new JsonCallback<AuModul>() {
            @Override
            public void onSuccess(AuModul result) {
                // The server's data string is URL-decoded into the order id: "A%2B1" becomes
                // "A+1", and a bare "+" would become a space.
                params.setOrderID(URLDecoder.decode(result.getData().getData()));
                callback.order(params);
            }

            @Override
            public void onFailure(Exception e) {
                Log.e(TAG, "onPayOrder", e);
            }
        });
    }

    /**
     * Reads only the fields declared on the object's own class, with their raw values (nulls kept,
     * ints boxed), so renaming a field renames the form key; the map's key order is not fixed.
     */
    private static Map<String, Object> fields(Object params) {
        Map<String, Object> fields = new HashMap<>();
        try {
            for (Field field : params.getClass().getDeclaredFields()) {
                field.setAccessible(true);
                fields.put(field.getName(), field.get(params));
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        return fields;
    }

    /** 后台线程 POST 表单, 应答在主线程交给 callback (可为 null) */
    private void post(String path, Map<String, Object> params, JsonCallback<AuModul> callback) {
        // With no YZX_SERVER entry the URL becomes "null/pay/order", which new URL rejects, so the
        // request ends in onFailure.
        String url = getMetaData("YZX_SERVER") + path;
        Uri.Builder form = new Uri.Builder();
        // Built on the caller's thread before the worker starts; a null value is sent as an empty
        // string, others via toString, so price 600 goes as "600".
        for (Map.Entry<String, Object> entry : params.entrySet()) {
            Object value = entry.getValue();
            form.appendQueryParameter(entry.getKey(), value == null ? "" : value.toString());
        }
        // Network input and output run off the main thread, which Android does not allow for
        // network access.
        new Thread(() -> {
            Runnable answer;
            try {
                URLConnection connection = new URL(url).openConnection();
                // Enabling output makes the HTTP connection send the form as a POST body.
                connection.setDoOutput(true);
                connection.getOutputStream().write(form.build().getEncodedQuery().getBytes("UTF-8"));
                // The \A delimiter makes Scanner return the whole body as one token; an empty
                // body, an HTTP error status or a body that is not the expected JSON raises an
                // exception and goes to onFailure.
                AuModul result = new AuModul(new JSONObject(new Scanner(connection.getInputStream(), "UTF-8").useDelimiter("\\A").next()));
                answer = () -> callback.onSuccess(result);
            } catch (Exception e) {
                answer = () -> callback.onFailure(e);
            }
            // Both outcomes are posted to the main looper so callbacks run on the UI thread; with
            // a null callback nothing is posted.
            if (callback != null) {
                new Handler(Looper.getMainLooper()).post(answer);
            }
        }).start();
    }
}
