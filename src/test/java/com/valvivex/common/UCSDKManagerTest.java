/*
 * Tests UCSDKManager through the activity, started as a launcher would start it. Tests answer the
 * SDK's dialogs by tapping their buttons and check its calls through log lines tagged "UCGameSDK".
 * In the content view, child 0 is the intro clip and child 1 is the float button.
 */
package com.valvivex.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.VideoView;

import cn.uc.gamesdk.UCGameSDK;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVideoView;

@RunWith(RobolectricTestRunner.class)
public class UCSDKManagerTest {
	private ProjectTK game;
	private UCSDKManager manager;

	/** Launches the activity as Android does, through the manifest's launcher intent. */
	static ProjectTK launch() throws Exception
	{
		// Takes the activity class from the manifest's launcher intent instead of naming
		// ProjectTK, so the cast fails if the manifest points elsewhere; setup() runs the activity
		// through onCreate and onResume.
		Context app = RuntimeEnvironment.getApplication();
		Intent start = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		Class<? extends Activity> type = Class.forName(start.getComponent().getClassName()).asSubclass(Activity.class);
		return (ProjectTK)Robolectric.buildActivity(type, start).setup().get();
	}

	/** Taps a button of the open dialog, then runs what that posts. */
	static void tap(int which)
	{
		// Idling first lets a dialog shown from a posted task appear before getLatestAlertDialog;
		// idling afterwards runs what the click posts.
		ShadowLooper.idleMainLooper();
		ShadowAlertDialog.getLatestAlertDialog().getButton(which).performClick();
		ShadowLooper.idleMainLooper();
	}

	@Before
	public void setUp() throws Exception
	{
		// The manager lives in a static across tests: each launch starts a new one.
		CommonSdkManager.mSharedManager = null;
		game = launch();
		manager = (UCSDKManager)game.sdkManager;
	}

	private ViewGroup content()
	{
		return game.findViewById(android.R.id.content);
	}

	private String lastSdkLog()
	{
		List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("UCGameSDK");
		// Throws IndexOutOfBoundsException if no line has this tag yet.
		return logs.get(logs.size() - 1).msg;
	}

	private void logIn(int which)
	{
		manager.gologin();
		tap(which);
	}

	@Test
	public void startInitialisesTheSdkAndPlaysTheIntro()
	{
		assertEquals("uc38609", game.projectID);
		assertSame(manager, UCSDKManager.instance());
		assertEquals(550027, manager.getAppid());
		StringBuilder sdkCalls = new StringBuilder();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("UCGameSDK")) {
			sdkCalls.append(item.msg).append('\n');
		}
		// The order is asserted too: orientation and login face come before initSDK, whose line is
		// built from the GameParamInfo and FeatureSwitch toString texts.
		assertEquals("setOrientation PORTRAIT\nsetLoginUISwitch USE_WIDGET\n"
				+ "initSDK cpId=38609 gameId=550027 serverId=0 showPay=true showAutoLogin=false logLevel=DEBUG debug=false\n",
				sdkCalls.toString());
		ShadowVideoView video = shadowOf((VideoView)content().getChildAt(0));
		assertTrue(video.getVideoPath().endsWith("/startvideo.mp4"));
		assertEquals(ShadowVideoView.START, video.getCurrentVideoState());
	}

	@Test
	public void loginHandsOnTheSessionAndShowsTheFloatButton()
	{
		logIn(AlertDialog.BUTTON_POSITIVE);
		assertNotNull(UCGameSDK.defaultSDK().getSid());
		assertEquals(UCGameSDK.defaultSDK().getSid(), manager.getRoleName());
		Button floatButton = (Button)content().getChildAt(1);
		// The SDK scales x by the screen width, so this checks that the manager asks for x = 0.2;
		// half a pixel of slack covers float rounding.
		assertEquals(0.2f * game.getResources().getDisplayMetrics().widthPixels, floatButton.getX(), 0.5f);
	}

	@Test
	public void cancelledLoginKeepsThePlaceholderAndStillShowsTheFloatButton()
	{
		logIn(AlertDialog.BUTTON_NEGATIVE);
		// Cancel answers code -1 with no session, so the role name keeps this value.
		assertEquals("00:00:00:00:00:00", manager.getRoleName());
		assertTrue(content().getChildAt(1) instanceof Button);
	}

	@Test
	public void onlyOneLoginAtATime()
	{
		manager.gologin();
		ShadowLooper.idleMainLooper();
		// A second call while the first login dialog is open only shows a toast, so the dialog
		// count stays at one.
		manager.gologin();
		ShadowLooper.idleMainLooper();
		assertEquals("登录中，请稍候", ShadowToast.getTextOfLatestToast());
		assertEquals(1, ShadowDialog.getShownDialogs().size());
		// The callback clears the wait.
		tap(AlertDialog.BUTTON_NEGATIVE);
		manager.gologin();
		ShadowLooper.idleMainLooper();
		assertEquals(2, ShadowDialog.getShownDialogs().size());
	}

	@Test
	public void logoutEndsTheSessionOnlyWhenThereIsOne()
	{
		logIn(AlertDialog.BUTTON_POSITIVE);
		manager.logout();
		ShadowLooper.idleMainLooper();
		assertNull(UCGameSDK.defaultSDK().getSid());
		assertEquals(1, content().getChildCount());
		// A second logout with no session must make no SDK call, so the number of SDK log lines
		// stays the same.
		int sdkCalls = ShadowLog.getLogsForTag("UCGameSDK").size();
		manager.logout();
		ShadowLooper.idleMainLooper();
		assertEquals(sdkCalls, ShadowLog.getLogsForTag("UCGameSDK").size());
	}

	@Test
	public void payHandsTheRequestToTheSdk()
	{
		manager.pay(30, 2, "r1", "");
		// customInfo is the second argument, a dot, then the role id: 2 and "r1" give "2.r1". The
		// amount 30 is logged as a float.
		assertEquals("pay amount=30.0 customInfo=2.r1 serverId=0 roleId=r1 allowContinuousPay=true: unpaid", lastSdkLog());
	}

	@Test
	public void createRoleReportsTheRole()
	{
		manager.createRole("7", "Liu", 12, 3, "S3");
		assertEquals("submitExtendData loginGameRole "
				+ "{\"roleId\":\"7\",\"roleName\":\"Liu\",\"roleLevel\":12,\"zoneId\":3,\"zoneName\":\"S3\"}", lastSdkLog());
	}

	@Test
	public void continueInTheExitDialogKeepsTheGameRunning()
	{
		logIn(AlertDialog.BUTTON_POSITIVE);
		// Runs both exit and onExit. Each must open the exit dialog, and Continue must leave the
		// activity running with the float button in place.
		for (Runnable exit : new Runnable[] { manager::exit, manager::onExit }) {
			exit.run();
			assertEquals("exitSDK", lastSdkLog());
			tap(AlertDialog.BUTTON_NEGATIVE);
			assertFalse(game.isFinishing());
			assertTrue(content().getChildAt(1) instanceof Button);
		}
	}
}
