/*
 * Stand-in for the UC game SDK, which no registry serves: only the members that
 * CommonSdkManager and UCSDKManager call. It logs each call under the tag "UCGameSDK", shows a
 * plain dialog for login and exit and a plain button for the float button, and never takes a
 * payment.
 */
package cn.uc.gamesdk;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.Button;

import cn.uc.gamesdk.info.GameParamInfo;
import cn.uc.gamesdk.info.OrderInfo;
import cn.uc.gamesdk.info.PaymentInfo;

import java.util.UUID;

import org.json.JSONObject;

public class UCGameSDK {
	private static final String TAG = "UCGameSDK";
	private static final UCGameSDK sSDK = new UCGameSDK();

	private String sid = null;
	private UCCallbackListener<String> logoutListener = null;
	private Button floatButton = null;

	public static UCGameSDK defaultSDK()
	{
		return sSDK;
	}

	public void setOrientation(UCOrientation orientation)
	{
		Log.i(TAG, "setOrientation " + orientation);
	}

	public void setLoginUISwitch(UCLoginFaceType faceType)
	{
		Log.i(TAG, "setLoginUISwitch " + faceType);
	}

	public void initSDK(Context context, UCLogLevel logLevel, boolean debug, GameParamInfo info,
			UCCallbackListener<String> listener)
	{
		Log.i(TAG, "initSDK " + info + " logLevel=" + logLevel + " debug=" + debug);
		listener.callback(0, "init ok");
	}

	/** Log in: a fresh session and code 0. Cancel: code -1 and no new session. */
	public void login(Activity activity, UCCallbackListener<String> listener) throws UCCallbackListenerNullException
	{
		Log.i(TAG, "login");
		ask(activity, "Log in", "Cancel", (dialog, which) -> {
			if (which == DialogInterface.BUTTON_POSITIVE) {
				sid = UUID.randomUUID().toString();
				Log.i(TAG, "login ok, sid " + sid);
				listener.callback(0, sid);
			} else {
				Log.i(TAG, "login cancelled");
				listener.callback(-1, null);
			}
		});
	}

	public String getSid()
	{
		return sid;
	}

	public void setLogoutNotifyListener(UCCallbackListener<String> listener) throws UCCallbackListenerNullException
	{
		logoutListener = listener;
	}

	public void logout() throws UCCallbackListenerNullException
	{
		if (logoutListener == null) {
			throw new UCCallbackListenerNullException();
		}
		Log.i(TAG, "logout, sid " + sid);
		sid = null;
		logoutListener.callback(0, "logout");
	}

	/** A plain button with a word on it; it replaces an earlier one. */
	public void createFloatButton(Activity activity, UCCallbackListener<String> listener)
			throws UCCallbackListenerNullException, UCFloatButtonCreateException
	{
		destoryFloatButton(activity);
		floatButton = new Button(activity);
		floatButton.setText("UC");
		Log.i(TAG, "createFloatButton");
	}

	/** Shows the button over the activity, x and y a share of the screen's width and height. */
	public void showFloatButton(Activity activity, double x, double y, boolean visible)
	{
		DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
		floatButton.setX((float)(x * metrics.widthPixels));
		floatButton.setY((float)(y * metrics.heightPixels));
		activity.addContentView(floatButton, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT));
		Log.i(TAG, "showFloatButton " + x + "," + y + " " + visible);
	}

	public void destoryFloatButton(Activity activity)
	{
		if (floatButton != null && floatButton.getParent() != null) {
			((ViewGroup)floatButton.getParent()).removeView(floatButton);
			Log.i(TAG, "destoryFloatButton");
		}
		floatButton = null;
	}

	/** Logs the request and answers unpaid: code -1, no order. */
	public void pay(Context context, PaymentInfo info, UCCallbackListener<OrderInfo> listener)
			throws UCCallbackListenerNullException
	{
		Log.i(TAG, "pay " + info + ": unpaid");
		listener.callback(-1, null);
	}

	public void submitExtendData(String type, JSONObject data)
	{
		Log.i(TAG, "submitExtendData " + type + " " + data);
	}

	/** Exit answers -702, Continue -703. */
	public void exitSDK(Activity activity, UCCallbackListener<String> listener)
	{
		Log.i(TAG, "exitSDK");
		ask(activity, "Exit", "Continue", (dialog, which) ->
				listener.callback(which == DialogInterface.BUTTON_POSITIVE ? -702 : -703, null));
	}

	private static void ask(Activity activity, String yes, String no, DialogInterface.OnClickListener onClick)
	{
		new AlertDialog.Builder(activity).setTitle("UC").setPositiveButton(yes, onClick)
				.setNegativeButton(no, onClick).show();
	}
}
