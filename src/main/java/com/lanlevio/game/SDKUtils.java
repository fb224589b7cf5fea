/*
 * Connects the game's YZXSDK layer to a channel SDK. init waits for YZXSDK to report success, and
 * then initSDK registers the channel notifiers before starting Sdk. A channel login is checked
 * with YZXSDK.getChannelUserInfo, and only a decoded reply of "1" becomes an NTToken passed to
 * onLoginResult; any other reply leads to logout. The canLogin flag is shared by login() and the
 * login notifier, so a new request is dropped until the previous attempt ends. submit and pay copy
 * YZXSDK parameter objects into the channel's GameRoleInfo and OrderInfo.
 */
package com.lanlevio.game;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Handler;
import android.util.Log;

import com.hzmxiaomi.BaseCallBack;
import com.hzmxiaomi.Extend;
import com.hzmxiaomi.Payment;
import com.hzmxiaomi.Platform;
import com.hzmxiaomi.Sdk;
import com.hzmxiaomi.User;
import com.hzmxiaomi.entity.GameRoleInfo;
import com.hzmxiaomi.entity.OrderInfo;
import com.hzmxiaomi.entity.UserInfo;
import com.hzmxiaomi.notifier.ExitNotifier;
import com.hzmxiaomi.notifier.InitNotifier;
import com.hzmxiaomi.notifier.LoginNotifier;
import com.hzmxiaomi.notifier.LogoutNotifier;
import com.hzmxiaomi.notifier.PayNotifier;
import com.hzmxiaomi.notifier.SwitchAccountNotifier;
import com.lanlevio.platfrom.core.YZXSDK;
import com.lanlevio.platfrom.core.itf.YZXSDKInitCallback;
import com.lanlevio.platfrom.core.plugin.analytics.YZXAnalyticsParams;
import com.lanlevio.platfrom.core.plugin.pay.YZXPayOrderCallback;
import com.lanlevio.platfrom.core.plugin.pay.YZXPayParams;
import com.lanlevio.platfrom.model.AuModul;
import com.lanlevio.platfrom.net.http.callback.JsonCallback;
import com.lanlevio.platfrom.verify.NTToken;
import com.lanlevio.platfrom.view.ui.YZXLoader;

import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class SDKUtils {

    /**
     * Created lazily by getInstance; every caller then shares the one canLogin flag.
     */
    public static SDKUtils instance;
    //登录相关
    private boolean canLogin = true;

    /**
     * The lock is taken only while instance is still null, so later calls return without
     * synchronizing.
     */
    public static SDKUtils getInstance() {
        if (instance == null) {
            synchronized (SDKUtils.class) {
                if (instance == null) {
                    instance = new SDKUtils();
                }
            }
        }
        return instance;
    }

    /**
     * Looked up on each call, so every channel call uses whatever activity YZXSDK holds at that
     * moment.
     */
    public Activity getActivity() {
        return YZXSDK.getInstance().getActivity();
    }

    /**
     * Channel setup is deferred until YZXSDK calls initSuc; nothing here touches the channel SDK
     * directly.
     */
    public void init() {
        YZXSDK.setInitCallback(new YZXSDKInitCallback() {
            @Override
            public void initSuc() {
                initSDK();
            }
        });
    }

    /**
     * All notifiers are registered before the final Sdk init call, so any callback raised during
     * or after init already has a handler.
     */
    private void initSDK() {
        /**
         * 初始化
         */
        Platform.getInstance().setInitNotifier(new InitNotifier() {
            @Override
            public void onSuccess() {
                // The channel init outcome goes back to YZXSDK as a numeric result, with separate
                // codes for success and failure.
                YZXSDK.getInstance().onResult(1);
            }

            @Override
            public void onFailed(String code, String msg) {
                YZXSDK.getInstance().onResult(2);
            }
        });
        /**
         * 登录
         *
         **/
        Platform.getInstance().setLoginNotifier(new LoginNotifier() {
            @Override
            public void onSuccess(UserInfo userInfo) {
                // The channel token, user id and channel type are sent for server-side checking;
                // the channel login alone does not log the player in.
                Map<String, Object> params = new HashMap<>();
                params.put("ctoken", userInfo.getToken());
                params.put("cuid", userInfo.getUID());
                params.put("cid", Extend.getInstance().getChannelType());
                // This loader is stopped on both the success and the failure branch below.
                YZXLoader.showLoading(getActivity());
                YZXSDK.getInstance().getChannelUserInfo(params, new JsonCallback<AuModul>() {
                    @Override
                    public void onSuccess(AuModul result) {
                        YZXLoader.stopLoading();
                        // On success canLogin is released only after 1500 ms, so repeated login
                        // calls in that window are ignored. On failure it is released at once.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                canLogin = true;
                            }
                        }, 1500);
                        // The real-name check starts before the reply is examined, so it runs
                        // whether or not verification passes.
                        verifyRealName();
                        // The payload is URL-decoded and compared with the literal "1". For
                        // example, "1" yields an NTToken carrying the channel UID. "0" or any
                        // other text calls logout(), and if the channel then reports logout
                        // success, the logout notifier calls onLogout.
                        String data = URLDecoder.decode(result.getData().getData());
                        System.out.println("AuModul:" + data);
                        if (data.equals("1")) {
                            NTToken ntToken = new NTToken();
                            ntToken.setSdkUserID(userInfo.getUID());
                            YZXSDK.getInstance().onLoginResult(ntToken);
                        } else {
                            logout();
                        }
                    }

                    @Override
                    public void onFailure(Exception e) {
                        e.printStackTrace();
                        canLogin = true;
                        YZXLoader.stopLoading();
                        //登录失败
                        YZXSDK.getInstance().onResult(5);
                    }

                });
            }

            @Override
            public void onCancel() {
                // Cancel and failure both release canLogin and report the same result code that a
                // failed verification uses.
                canLogin = true;
                //登录取消
                YZXSDK.getInstance().onResult(5);
            }

            @Override
            public void onFailed(String code, String msg) {
                // The channel's error code and message are shown as two separate toasts.
                YZXSDK.getInstance().showToast(code);
                YZXSDK.getInstance().showToast(msg);
                canLogin = true;
                //登录失败
                YZXSDK.getInstance().onResult(5);
            }
        });
        /**
         * 注销
         *
         **/
        Platform.getInstance().setLogoutNotifier(new LogoutNotifier() {
            // Only a successful logout reaches YZXSDK; a failed logout is ignored.
            @Override
            public void onSuccess() {
                //注销成功
                YZXSDK.getInstance().onLogout();
            }

            @Override
            public void onFailed(String code, String msg) {
                //注销失败
            }
        });
        /**
         * 切换账号
         *
         **/
        Platform.getInstance().setSwitchAccountNotifier(new SwitchAccountNotifier() {
            // An account switch is reported to YZXSDK as a logout, so the new UserInfo is not
            // passed on and the game goes back through login.
            @Override
            public void onSuccess(UserInfo userInfo) {
                //切换账号成功
                YZXSDK.getInstance().onLogout();
            }

            @Override
            public void onFailed(String code, String msg) {
                //切换账号失败
            }

            @Override
            public void onCancel() {
                //切换账号取消
            }
        });
        /**
         * 支付
         *
         **/
        Platform.getInstance().setPayNotifier(new PayNotifier() {
            // Payment outcomes are not forwarded to YZXSDK; the only visible effect is the printed
            // failure code.
            @Override
            public void onSuccess(String sdkOrderID, String cpOrderID, String extrasParams) {
                //支付成功
            }

            @Override
            public void onFailed(String cpOrderID, String code, String msg) {
                //支付失败
                System.out.println("onFailed:" + code);
            }

            @Override
            public void onCancel(String cpOrderID) {
                //支付取消
            }
        });
        /**
         * 退出
         *
         **/
        Platform.getInstance().setExitNotifier(new ExitNotifier() {
            // When the channel confirms exit, YZXSDK.toExit finishes the game.
            @Override
            public void onSuccess() {
                //退出游戏
                YZXSDK.getInstance().toExit();
            }

            @Override
            public void onFailed(String code, String msg) {
                //退出失败
            }
        });
        /**
         * 初始化渠道 SDK, Product_Code 和 Product_Key 取自 meta-data 并去掉首字符
         */
        Sdk.getInstance().init(getActivity(), YZXSDK.getInstance().getMetaData("Product_Code").substring(1), YZXSDK.getInstance().getMetaData("Product_Key").substring(1));
    }

    /**
     * Runs only when the channel supports function 105. The callback's first argument is cast to
     * JSONObject. For example, realName true and age 16 shows the dialog, while age -1 or realName
     * false shows nothing.
     */
    private void verifyRealName() {

        if (Extend.getInstance().isFunctionSupported(105)) {
            Extend.getInstance().callFunctionWithParamsCallBack(getActivity(), 105, new BaseCallBack() {
                @Override
                public void onSuccess(Object... objects) {

                    if (objects != null && objects.length > 0) {
                        JSONObject jsonObject = (JSONObject) objects[0];
                        Log.d("json", "==========" + jsonObject.toString());
                        try {

                            // The values of uid, resumeGame and other are read and discarded. A
                            // missing key throws JSONException, which is caught silently and ends
                            // the check without a dialog.
                            jsonObject.getString("uid");
                            int age = jsonObject.getInt("age");
                            boolean realName = jsonObject.getBoolean("realName");
                            jsonObject.getBoolean("resumeGame");
                            jsonObject.getString("other");

                            if (realName && age != -1 && age < 18) {

                                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                                builder.setTitle("温馨提示");
                                builder.setMessage("根据国家新闻出版署防沉迷通知的相关要求,未成年用户仅能在每周五、周六、周日和法定节假日的20时至21时登录游戏");
                                // Because the dialog cannot be cancelled, the back key does not
                                // dismiss it, and the only button exits the game.
                                builder.setCancelable(false);
                                builder.setPositiveButton("退出游戏", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                        YZXSDK.getInstance().toExit();
                                    }
                                });
                                builder.create().show();

                            }

                        } catch (JSONException e) {
                        }
                    }
                }

                @Override
                public void onFailed(Object... objects) {

                }
            });
        }
    }

    /**
     * 用户登录
     */
    public void login() {
        // A second call made while an attempt is pending returns here; the notifier callbacks set
        // canLogin back to true.
        if (!canLogin) {
            return;
        }
        User.getInstance().login(getActivity());
        // The flag is cleared only after User.login returns, so the guard covers later calls, not
        // the call in progress.
        canLogin = false;
    }

    /**
     * 用户注销
     */
    public void logout() {
        User.getInstance().logout(getActivity());
    }

    /**
     * 切换账号
     */
    public void switchAccount() {
        // Switching accounts is done as a plain logout; the switch-account notifier is not
        // triggered from here.
        logout();
    }

    /**
     * 提交数据
     *
     * @param params 角色信息
     */
    public void submit(YZXAnalyticsParams params) {
        // YZXSDK always receives the data first. The channel gets it only for type "2", with flag
        // true, or for types "3" and "4", with flag false; any other type goes to YZXSDK alone.
        YZXSDK.getInstance().submitInfo(params);

        GameRoleInfo gameRoleInfo = new GameRoleInfo();
        gameRoleInfo.setServerID(params.getServerid());
        gameRoleInfo.setServerName(params.getServername());
        gameRoleInfo.setGameRoleName(params.getRolename());
        gameRoleInfo.setGameRoleID(params.getRoleid());
        gameRoleInfo.setGameBalance(params.getMoneyNum());
        gameRoleInfo.setVipLevel(params.getVip());
        gameRoleInfo.setGameUserLevel(params.getRolelevel());
        gameRoleInfo.setPartyName(params.getPartyName());
        gameRoleInfo.setRoleCreateTime(params.getRoleCreateTime()); // 创建角色时间
        // Fields that YZXAnalyticsParams does not carry are filled with fixed strings.
        gameRoleInfo.setPartyId("0"); // 帮派 ID
        gameRoleInfo.setGameRoleGender("");
        gameRoleInfo.setGameRolePower("0"); // 战斗力
        gameRoleInfo.setPartyRoleId("0"); // 角色在帮派中的 ID
        gameRoleInfo.setPartyRoleName("0"); // 角色在帮派中的名称
        gameRoleInfo.setProfessionId("0");
        gameRoleInfo.setProfession("0");
        gameRoleInfo.setFriendlist("0");// 好友关系列表
        if (params.getType().equals("2")) {
            User.getInstance().setGameRoleInfo(getActivity(), gameRoleInfo, true);
        }
        if (params.getType().equals("3") || params.getType().equals("4")) {
            User.getInstance().setGameRoleInfo(getActivity(), gameRoleInfo, false);
        }

    }

    /**
     * 退出游戏
     */
    public void exit() {
        // If the channel shows its own exit dialog, Sdk.exit is used and the exit notifier
        // completes the exit; otherwise YZXSDK shows its own exit UI.
        if (Platform.getInstance().isShowExitDialog()) {
            Sdk.getInstance().exit(getActivity());
        } else {
            YZXSDK.getInstance().toExitWithUI();
        }
    }

    /**
     * 支付
     *
     * @param params 支付参数
     */
    public void pay(final YZXPayParams params) {
        // The order is first created through YZXSDK with an empty extra map. The channel payment
        // starts only in the order callback and uses the returned ntPayParams, not the original
        // params.
        YZXSDK.getInstance().onPayOrder(params, new HashMap<>(), new YZXPayOrderCallback() {
            @Override
            public void order(YZXPayParams ntPayParams) {
                GameRoleInfo gameRoleInfo = new GameRoleInfo();
                gameRoleInfo.setServerID(ntPayParams.getServerId());
                gameRoleInfo.setServerName(ntPayParams.getServerName());
                gameRoleInfo.setGameRoleName(ntPayParams.getRoleName());
                gameRoleInfo.setGameRoleID(ntPayParams.getRoleId()); // 游戏角色 ID
                // The role level is concatenated with an empty string to turn it into a String.
                gameRoleInfo.setGameUserLevel(ntPayParams.getRoleLevel() + ""); // 游戏角色等级
                gameRoleInfo.setVipLevel(ntPayParams.getVip());
                gameRoleInfo.setGameBalance("0000"); // 游戏内货币余额
                gameRoleInfo.setRoleCreateTime("0");
                gameRoleInfo.setPartyName(ntPayParams.getPartyName());

                OrderInfo orderInfo = new OrderInfo();
                orderInfo.setCpOrderID(ntPayParams.getOrderID());
                orderInfo.setGoodsName(ntPayParams.getProductName());
                orderInfo.setGoodsDesc(ntPayParams.getProductName()); // 购买商品描述
                orderInfo.setCount(1); // 购买商品数量
                // For example, a price of 600 becomes an amount of 6.
                orderInfo.setAmount(ntPayParams.getPrice() / 100); // 支付金额，由分换算为元
                // The order ID is also used as the goods ID and as the extras string.
                orderInfo.setGoodsID(ntPayParams.getOrderID());
                orderInfo.setExtrasParams(ntPayParams.getOrderID()); // 自定义信息
                Payment.getInstance().pay(getActivity(), orderInfo, gameRoleInfo);
            }
        });
    }

}
