package com.hzmxiaomi;

import android.app.Activity;
import android.app.AlertDialog;
import android.util.Log;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.hzmxiaomi.entity.GameRoleInfo;
import com.hzmxiaomi.entity.UserInfo;

import java.util.UUID;

/** Channel sign-in stand-in: a dialog asks for the account and its real-name age (blank: unknown). */
public class User {

    private static final User instance = new User();
    UserInfo current;
    int age = -1;

    public static User getInstance() { return instance; }

    public void login(Activity activity) {
        EditText account = new EditText(activity);
        EditText ageField = new EditText(activity);
        account.setHint("account");
        ageField.setHint("age");
        LinearLayout form = new LinearLayout(activity);
        form.setOrientation(LinearLayout.VERTICAL);
        form.addView(account);
        form.addView(ageField);
        new AlertDialog.Builder(activity).setTitle("登录").setView(form).setCancelable(false)
                .setPositiveButton("确定", (dialog, which) -> {
                    String typed = ageField.getText().toString().trim();
                    age = typed.isEmpty() ? -1 : Integer.parseInt(typed);
                    current = new UserInfo(account.getText().toString(), UUID.randomUUID().toString());
                    Platform.getInstance().loginNotifier.onSuccess(current);
                })
                .setNegativeButton("取消", (dialog, which) -> Platform.getInstance().loginNotifier.onCancel()).show();
    }

    public void logout(Activity activity) {
        current = null;
        Platform.getInstance().logoutNotifier.onSuccess();
    }

    public void setGameRoleInfo(Activity activity, GameRoleInfo role, boolean create) {
        Log.i("setGameRoleInfo", role.getGameRoleName() + " " + role.getServerName() + " " + create);
    }
}
