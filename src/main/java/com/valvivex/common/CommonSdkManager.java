/*
 * Base class for platform SDK managers: initSDK installs the UC manager singleton and a project id
 * on the given context, and onExit asks the SDK for its exit dialog, destroying SDK state and
 * ending the process when the game exit code comes back.
 */
package com.valvivex.common;

import android.util.Log;

import cn.uc.gamesdk.UCCallbackListener;
import cn.uc.gamesdk.UCGameSDK;

public class CommonSdkManager {

	protected static CommonSdkManager mSharedManager = null;
	/**
	 * Starts at this fixed default; the UC subclass replaces it with the session id after a
	 * successful login.
	 */
	protected String roleName = "00:00:00:00:00:00";

	public String getRoleName()
	{
		return roleName;
	}

	public static void initSDK(ProjectTK context)
	{
		context.sdkManager = UCSDKManager.instance();
		context.projectID = "uc38609";
	}

	public void destroySDK(ProjectTK context)
	{
	}

	public void exit()
	{

	}

	/**
	 * 调用SDK的退出接口
	 */
	public void onExit()
	{
		// 调用SDK的退出接口，弹出退出对话框
		UCGameSDK.defaultSDK().exitSDK( (ProjectTK)ProjectTK.getContext(),
				new UCCallbackListener<String>() {

					@Override
					public void callback(int code, String msg) {
						if (-703 == code) {
							// 用户取消退出SDK，继续游戏
						} else if (-702 == code) {
							// 游戏退出
							Log.e("UCGameSDK", "退出SDK");
							destroySDK((ProjectTK)ProjectTK.getContext());
							// 结束游戏进程
							System.exit(0);
						}
					}
				});
	}

	public void onResume()
	{

	}

	public void onPause()
	{

	}

	public void onStop()
	{

	}

	public void onStart()
	{

	}

	public void onRestart()
	{

	}
}
