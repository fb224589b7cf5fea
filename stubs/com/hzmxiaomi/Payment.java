package com.hzmxiaomi;

import android.app.Activity;
import android.util.Log;

import com.hzmxiaomi.entity.GameRoleInfo;
import com.hzmxiaomi.entity.OrderInfo;

/** Channel billing stand-in: takes no money, answers every order unpaid. */
public class Payment {

    private static final Payment instance = new Payment();

    public static Payment getInstance() { return instance; }

    public void pay(Activity activity, OrderInfo order, GameRoleInfo role) {
        Log.i("Payment", "pay order " + order.getCpOrderID() + ": " + order.getGoodsName() + ", amount " + order.getAmount());
        Platform.getInstance().payNotifier.onFailed(order.getCpOrderID(), "unpaid", "no payment taken");
    }
}
