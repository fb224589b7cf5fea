/*
 * Robolectric tests that drive SDKUtils through MainActivity against the com.hzmxiaomi channel
 * classes and a loopback PlatformServer. They check outcomes by the log texts YZXSDK writes, by
 * the dialogs shown and by whether the activity is finishing. Before each test the SDKUtils
 * singleton is cleared, a new activity is set up, and the server starts on the port taken from the
 * YZX_SERVER meta-data; afterwards the server stops. Server answers come back on a background
 * thread, so await polls the log while idling the main looper.
 */
package com.lanlevio.game;

import static android.content.DialogInterface.BUTTON_NEGATIVE;
import static android.content.DialogInterface.BUTTON_POSITIVE;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.net.Uri;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.EditText;

import com.hzmxiaomi.Platform;
import com.lanlevio.platfrom.core.YZXSDK;
import com.lanlevio.platfrom.core.plugin.analytics.YZXAnalyticsParams;
import com.lanlevio.platfrom.core.plugin.pay.YZXPayParams;
import com.sun.net.httpserver.HttpServer;

import java.io.*;
import java.time.Duration;
import java.util.*;
import java.util.stream.Collectors;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

import platformserver.PlatformServer;

@RunWith(RobolectricTestRunner.class)
public class SDKUtilsTest {

    private Activity activity;
    private SDKUtils sdk;
    private HttpServer server;

    @Before
    public void startGame() throws Exception {
        // Cleared so that MainActivity.onCreate gets a newly created SDKUtils in every test.
        SDKUtils.instance = null;
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        sdk = SDKUtils.getInstance();
        // The port comes from the same meta-data URL YZXSDK.post uses, so requests reach this
        // server.
        server = PlatformServer.start(Uri.parse(YZXSDK.getInstance().getMetaData("YZX_SERVER")).getPort());
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    @Test
    public void initFailsOnlyForOneCharacterProductCode() {
        assertTrue(log().contains("onResult: 1"));
        // Writes a one-character Product_Code into the package info, so the second activity's init
        // reads it and is expected to log code 2.
        shadowOf(activity.getPackageManager()).getInternalMutablePackageInfo(activity.getPackageName())
                .applicationInfo.metaData.putString("Product_Code", "x");
        Robolectric.buildActivity(MainActivity.class).setup();
        assertTrue(log().contains("onResult: 2"));
    }

    @Test
    public void loginChecksRealNameAndEndsGameForMinorOnly() throws Exception {
        signIn("adult", "18");
        await("onLoginResult: adult");
        assertFalse(latest().isShowing());
        // Lets the 1500 ms login gate after a successful sign-in run out, so the next login opens
        // a new dialog.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        signIn("kid", "17");
        await("onLoginResult: kid");
        // For the 17-year-old the dialog cannot be cancelled, and its positive button ends the
        // game.
        assertFalse(shadowOf(latest()).isCancelable());
        click(BUTTON_POSITIVE);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void logoutAndSwitchAccountReachGame() {
        sdk.logout();
        sdk.switchAccount();
        // Both logout and switchAccount are expected to reach the same onLogout hook.
        assertEquals(2, Collections.frequency(log(), "onLogout"));
    }

    @Test
    public void submitSendsRoleByType() {
        YZXAnalyticsParams params = new YZXAnalyticsParams();
        params.setRolename("hero");
        params.setServername("s1");
        for (String type : new String[] {"1", "2", "3", "4"}) {
            params.setType(type);
            sdk.submit(params);
        }
        // Types 1 to 3 each add one setGameRoleInfo entry, only type 1 with create true; type 4
        // adds none.
        assertEquals(Arrays.asList("hero s1 true", "hero s1 false", "hero s1 false"), ShadowLog.getLogsForTag("setGameRoleInfo")
                .stream().map(item -> item.msg).collect(Collectors.toList()));
    }

    @Test
    public void exitThroughGameOrChannelDialog() {
        sdk.exit();
        click(BUTTON_NEGATIVE);
        assertFalse(activity.isFinishing());
        // With the channel's own exit dialog turned on, exit finishes the activity without any
        // game dialog.
        Platform.showExitDialog = true;
        sdk.exit();
        assertTrue(activity.isFinishing());
        // A new activity replaces the finishing one, so the final exit's dialog and finish are
        // checked on it.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Platform.showExitDialog = false;
        sdk.exit();
        click(BUTTON_POSITIVE);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void payIsOrderedThenAnsweredUnpaid() throws Exception {
        // Standard output is captured because the unpaid failure is printed there, not logged.
        PrintStream console = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed));
        YZXPayParams params = new YZXPayParams();
        params.setProductName("gems");
        params.setPrice(600);
        sdk.pay(params);
        // The freshly started server numbers orders from 1, and 600 fen is expected to reach
        // billing as amount 6.
        await("pay order 1: gems, amount 6");
        System.setOut(console);
        assertTrue(printed.toString().contains("onFailed:unpaid"));
    }

    @Test
    public void emptyAccountIsRefusedAndLoggedOutAfterRealNameCheck() throws Exception {
        // An empty account is expected to be refused by the server check, so the flow ends in
        // onLogout with no login result while a dialog still shows.
        signIn("", "12");
        await("onLogout");
        assertFalse(log().contains("onLoginResult: "));
        assertTrue(latest().isShowing());
    }

    @Test
    public void loginIsGatedUntilCancelOr1500msAfterSuccess() throws Exception {
        sdk.login();
        AlertDialog pending = latest();
        sdk.login();
        // A login while a sign-in dialog is pending opens no second dialog; cancelling it is
        // expected to log result 5.
        assertSame(pending, latest());
        click(BUTTON_NEGATIVE);
        assertTrue(log().contains("onResult: 5"));

        // A blank age still leads to a login result.
        signIn("alice", "");
        await("onLoginResult: alice");
        assertFalse(latest().isShowing());
        AlertDialog last = latest();
        // Within 1500 ms of a successful sign-in, login opens no new dialog; after that it does.
        sdk.login();
        assertSame(last, latest());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        sdk.login();
        assertNotSame(last, latest());
    }

    /**
     * Fills the sign-in form's first field with the account and its second with the age, then
     * confirms.
     */
    private void signIn(String account, String age) {
        sdk.login();
        assertTrue(latest().isShowing());
        ViewGroup form = (ViewGroup) shadowOf(latest()).getView();
        ((EditText) form.getChildAt(0)).setText(account);
        ((EditText) form.getChildAt(1)).setText(age);
        click(BUTTON_POSITIVE);
    }

    private static AlertDialog latest() {
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    /**
     * Idles the main looper after the click so work posted by the click has run before the next
     * assertion.
     */
    private static void click(int button) {
        latest().getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits for the platform server's answer. */
    private static void await(String message) throws InterruptedException {
        // Up to 100 rounds of 50 ms, about five seconds; each round idles the main looper so
        // answers posted from YZXSDK's worker thread reach the log.
        for (int i = 0; i < 100 && !log().contains(message); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(message, log().contains(message));
    }

    /**
     * Messages under every tag, in the order they were logged.
     */
    private static List<String> log() {
        return ShadowLog.getLogs().stream().map(item -> item.msg).collect(Collectors.toList());
    }
}
