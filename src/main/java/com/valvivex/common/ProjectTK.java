/*
 * Loads the native "game" library when the class is first used; onCreate stores the instance in a
 * static and passes the activity to CommonSdkManager.initSDK. The static getContext and playVideo
 * work on that stored instance, so they need onCreate to have run first.
 */
package com.valvivex.common;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.widget.VideoView;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

/**
 * The game's activity. The game proper is native code, which reaches the platform SDK through
 * sdkManager.
 */
public class ProjectTK extends Activity {

	private static ProjectTK sContext = null;
	public CommonSdkManager sdkManager = null;
	public String projectID = null;

	static {
		System.loadLibrary("game");
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// Set before initSDK, so getContext and playVideo already work for anything initSDK
		// reaches.
		sContext = this;
		CommonSdkManager.initSDK(this);
	}

	public static Context getContext()
	{
		return sContext;
	}

	/**
	 * Plays assets/<name> full-screen. A VideoView can't open a file inside the APK by path, so it
	 * plays a copy in the cache dir.
	 */
	public static void playVideo(String name)
	{
		// Only the last path segment names the copy, so "a/x.mp4" and "b/x.mp4" share one cache
		// file, which REPLACE_EXISTING overwrites on each call.
		File copy = new File(sContext.getCacheDir(), new File(name).getName());
		try (InputStream in = sContext.getAssets().open(name)) {
			Files.copy(in, copy.toPath(), StandardCopyOption.REPLACE_EXISTING);
		} catch (Exception e) {
			Log.e("ProjectTK", "cannot copy " + name, e);
			return;
		}
		Log.i("ProjectTK", "playVideo " + copy);
		VideoView video = new VideoView(sContext);
		sContext.setContentView(video);
		video.setVideoPath(copy.getPath());
		video.start();
	}
}
