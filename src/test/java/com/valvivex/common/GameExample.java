/*
 * Plays the host's part under Robolectric. It launches ProjectTK with UCSDKManagerTest's helpers,
 * then logs in, creates a role, pays, logs out and exits, printing the intro clip, the role name
 * and whether the float button is shown. ShadowLog writes to stdout, so the SDK's log lines appear
 * among the prints.
 */
package com.valvivex.common;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.view.ViewGroup;
import android.widget.VideoView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowVideoView;

/**
 * The start (README): plays the host's part. It launches ProjectTK under Robolectric as Android
 * does, then makes the game's calls and prints what comes back. Surefire does not run it.
 */
@RunWith(RobolectricTestRunner.class)
public class GameExample {

	@Test
	public void run() throws Exception
	{
		ShadowLog.stream = System.out;
		ProjectTK game = UCSDKManagerTest.launch();
		ViewGroup content = game.findViewById(android.R.id.content);
		VideoView clip = (VideoView)content.getChildAt(0);
		System.out.println("intro clip " + shadowOf(clip).getVideoPath() + ", playing: "
				+ (shadowOf(clip).getCurrentVideoState() == ShadowVideoView.START));

		UCSDKManager sdk = (UCSDKManager)game.sdkManager;
		sdk.gologin();
		UCSDKManagerTest.tap(AlertDialog.BUTTON_POSITIVE);
		// A second child of the content view means the float button was added after login.
		System.out.println("role name " + sdk.getRoleName() + ", float button shown: " + (content.getChildCount() == 2));
		sdk.createRole("1001", "hero", 1, 1, "S1");
		sdk.pay(30, 1, "1001", "");
		sdk.logout();
		// Runs the work that logout posted, so the next check sees the button removed.
		ShadowLooper.idleMainLooper();
		System.out.println("float button shown: " + (content.getChildCount() == 2));
		sdk.exit();
		UCSDKManagerTest.tap(AlertDialog.BUTTON_POSITIVE);
	}
}
