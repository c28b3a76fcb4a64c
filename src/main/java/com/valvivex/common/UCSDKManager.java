/*
 * Wraps the UC game SDK in a singleton that initializes the SDK in its constructor and then drives
 * login and logout through a Handler. Callers use instance(), then gologin() or logout(); these
 * only post messages, and the Handler makes the SDK calls, passing results to native code via
 * login(sid) and toLogout(). A login-in-progress flag, cleared by the login callback or a
 * 10-second timer, turns away overlapping login requests. Payment, role reporting and exit call
 * the SDK directly.
 */
package com.valvivex.common;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.widget.Toast;

import cn.uc.gamesdk.UCCallbackListener;
import cn.uc.gamesdk.UCCallbackListenerNullException;
import cn.uc.gamesdk.UCFloatButtonCreateException;
import cn.uc.gamesdk.UCGameSDK;
import cn.uc.gamesdk.UCLogLevel;
import cn.uc.gamesdk.UCLoginFaceType;
import cn.uc.gamesdk.UCOrientation;
import cn.uc.gamesdk.info.FeatureSwitch;
import cn.uc.gamesdk.info.GameParamInfo;
import cn.uc.gamesdk.info.OrderInfo;
import cn.uc.gamesdk.info.PaymentInfo;

import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONObject;

public class UCSDKManager extends CommonSdkManager {
	//uc运营创建游戏后得到的游戏ID
	public final static int app_id = 550027;



	//CP_ID
	public final static int cp_id = 38609;


	//游戏服务器ID
	public final static int server_id = 0;


	/**
	 * Created with the no-argument constructor, so it is bound to the Looper of the thread that
	 * runs the constructor; every login and logout SDK call happens on that thread.
	 */
	private Handler mHandler = null;
	private final int MSG_LOGIN = 0x0;
	private final int MSG_PAY = 0x1;
	private final int MSG_TO_LOGIN = 0x2;
	private final int MSG_TO_LOGOUT = 0x3;
	/**
	 * True from the moment a login starts until its callback arrives or the timer fires; while
	 * true, further login requests only show a toast.
	 */
	private boolean isWaitingForLoginCallback = false;

	public UCSDKManager()
	{
		Log.i("ucinfo","init");
		GameParamInfo gpi = new GameParamInfo();
		gpi.setCpId(cp_id);
		gpi.setGameId(app_id);


		gpi.setServerId(server_id);
		gpi.setFeatureSwitch(new FeatureSwitch(UC_FEATURE_SHOW_PAY, UC_FEATURE_SHOW_AUTO_LOGIN));

		try {
			// 请求选择SDK支持的Orientation
			UCGameSDK.defaultSDK().setOrientation(UC_SCREEN_ORIENTATION);
			// 请求选择登录界面显示模式
			UCGameSDK.defaultSDK().setLoginUISwitch(UC_LOGIN_SHOW_USER_CENTER);
			// 调用GameSDK初始化接口
			Log.i("ucinfo","init2");

			// Only status 0 starts the video; other statuses are logged and ignored, and a thrown
			// exception is caught below, leaving the object built with its Handler still set up.
			UCGameSDK.defaultSDK().initSDK(
					(ProjectTK)ProjectTK.getContext(), UCLogLevel.DEBUG,
					UC_SDK_DEBUG, gpi,
					new UCCallbackListener<String>() {
						public void callback(int status, String msg) {
							Log.i("ucinfo","init fallback msg = "+msg);
							switch (status) {
								case 0:// SDK初始化成功
									ProjectTK.playVideo("video/startvideo.mp4");
									break;
								default:
									break;
							}
						}
					});
		} catch (Exception e) {
			Log.i("ucinfo","init fun error");
			e.printStackTrace();
		}

		mHandler = new Handler() {
			public void handleMessage(Message msg) {
				switch (msg.what) {
					case MSG_TO_LOGIN:
						try {
							if(isWaitingForLoginCallback)
							{
								Toast.makeText(ProjectTK.getContext(), "登录中，请稍候", Toast.LENGTH_LONG).show();
							}
							else
							{
								// Set before the timer and login call, so a second request handled
								// before the callback arrives sees it.
								isWaitingForLoginCallback = true;
								// 10秒后解除登录等待状态
								final Timer timer = new Timer();
		                        // Fires once after 10000 ms, because the task cancels the timer. The
		                        // huge period never takes effect. This keeps a lost login callback
		                        // from blocking login forever.
		                        timer.schedule(new TimerTask() {
		                            public void run() {
		                            	isWaitingForLoginCallback = false;
		                                timer.cancel();
		                            }
		                        },10000,9999999);
								
								UCGameSDK.defaultSDK().login(
										(ProjectTK)ProjectTK.getContext(),
										new UCCallbackListener<String>() {
											public void callback(int gameLoginState, String data) {
						
												// Clearing the flag and cancelling the timer here
												// keeps the pending timeout from firing later; if it
												// already fired, cancel has no effect.
												isWaitingForLoginCallback = false;
												timer.cancel();
						
												// 登录成功
												if(gameLoginState == 0)
												{
													String sid = UCGameSDK.defaultSDK().getSid();
													// A null sid skips the native login and the logout
													// listener, but the float button below is still
													// created, as it is for every login state.
													if (sid != null)
													{
														//在这里进行game server的登录操作
														roleName = UCGameSDK.defaultSDK().getSid();

														
														login(sid);
														try {

															// Registered on each successful login; when the SDK
															// reports a logout it removes the float button and
															// then tells native code through toLogout().
															UCGameSDK.defaultSDK().setLogoutNotifyListener(
																	new UCCallbackListener<String>() {
																		public void callback(int code, String msg)
																		{
																			// 删除浮点按钮
																			UCGameSDK.defaultSDK().destoryFloatButton((ProjectTK)ProjectTK.getContext());
																			
																			toLogout();
																		}
																	});
									
														} catch (UCCallbackListenerNullException e) {
															e.printStackTrace();
														}
													}
												}
						
												//浮点button显示方式及相关设置
												try {
													//创建浮点button
													UCGameSDK.defaultSDK().createFloatButton((ProjectTK)ProjectTK.getContext(),
															new UCCallbackListener<String>() {
																@Override
																public void callback(int code, String msg) {
																}
															});
													//设置浮点button的初始位置，最多可见区域占比，是否自动吸附
													UCGameSDK.defaultSDK().showFloatButton((ProjectTK)ProjectTK.getContext(), 0.2,0.2,true);
												} catch (UCCallbackListenerNullException e) {
													// Float button failures are only printed, so the
													// login result already passed to native code stands.
													e.printStackTrace();
												} catch (UCFloatButtonCreateException e) {
													e.printStackTrace();
												}

					
											}
										});
								
							}

						} catch (UCCallbackListenerNullException e) {
							e.printStackTrace();
						}
						break;
					case MSG_TO_LOGOUT:
					{
						// Asks the SDK to log out only when a session id exists; cleanup and the
						// native notification follow through the logout listener set at login.
						try {
							String sid = UCGameSDK.defaultSDK().getSid();
							if (sid != null) {
								UCGameSDK.defaultSDK().logout();
							}
						} catch (UCCallbackListenerNullException e) {
							e.printStackTrace();
						}
					}
					break;



					default:
						break;
				}
				super.handleMessage(msg);
			}
		};

	}

	//uc屏幕显示方式，可选竖屏（portrait）或横屏（landscape）的模式
	final static UCOrientation UC_SCREEN_ORIENTATION = UCOrientation.PORTRAIT;

	//如果为true，则在调试的时候看到控制台内容输出
	//客户端正式发版的时候，务必将此置为false
	final static boolean UC_SDK_DEBUG = false;


	//显示充值界面入口
	final static boolean UC_FEATURE_SHOW_PAY = true;

	// 登录界面显示模式
	final static UCLoginFaceType UC_LOGIN_SHOW_USER_CENTER = UCLoginFaceType.USE_WIDGET;

	//不显示自动登录
	final static boolean UC_FEATURE_SHOW_AUTO_LOGIN = false;

    /**
     * Removes the float button; the inherited onExit calls this override when the SDK reports the
     * game exit code.
     */
    public void destroySDK(ProjectTK context) {
    	UCGameSDK.defaultSDK().destoryFloatButton((ProjectTK)ProjectTK.getContext());
    }

	/*
	 * 登录状态在Handler中判断
	 */
	public void gologin()
	{
		// Returns at once; the login outcome reaches native code later through login(sid).
		try {
			mHandler.sendEmptyMessage(MSG_TO_LOGIN);
		} catch(Exception e){
			Log.e("error", e.getMessage());
		}

	}

	public void logout()
	{
		try {
			mHandler.sendEmptyMessage(MSG_TO_LOGOUT);
		}catch(Exception e){
			Log.e("error", e.getMessage());
		}

	}

	/**
	 * The first call builds the object, which initializes the SDK and creates the Handler, so it
	 * must run on a thread with a Looper; later calls return the same object.
	 */
	public static UCSDKManager instance()
	{
		if(mSharedManager == null)
		{
			mSharedManager = new UCSDKManager();
		}
		return (UCSDKManager)mSharedManager;
	}

	public String getRoleName()
	{
		return this.roleName;
	}
	/**
	 * @param amount
	 *                充值金额
	 * @param serverid
	 *                服务器id，与角色id一起作为自定义信息传递
	 * @param roleid
	 *                角色id
	 */
	public void pay(int amount ,int serverid, String roleid,String payinfo)
	{

        System.out.println("pay amount:"+amount);
		// PaymentInfo在UC游戏SDK中代表一次支付请求的包裹
		PaymentInfo pInfo = new PaymentInfo();
		//设定是否允许持续支付, 为TRUE时，表示允许在支付完成之后继续呼出支付流程，为FALSE时，则只允许支付一笔。
		pInfo.setAllowContinuousPay(true);
		//传递一个自定义的字符串，在支付完成之后的支付结果通知中返回给应用服务器
		//这里传递服务器id和角色id
		String sendinfo =serverid+"."+roleid;
		// Server id and role id joined by a dot, e.g. serverid 3 and roleid "r7" give "3.r7".
		pInfo.setCustomInfo(sendinfo);
		//设定充值的服务器ID
		pInfo.setServerId(server_id);
		//设定用户的roleid
		pInfo.setRoleId(roleid);

		//设定充值金额
		// The int amount becomes a float for PaymentInfo, e.g. 30 becomes 30.0.
		pInfo.setAmount(amount);
		
		// 调用SDK的支付接口
		try {

			// The order callback ignores both code and data, so pay() reports no outcome to its
			// caller.
			UCGameSDK.defaultSDK().pay(
					ProjectTK.getContext().getApplicationContext(),
					pInfo, new UCCallbackListener<OrderInfo>() {

						public void callback(int code, OrderInfo data) {
						}

					});
		} catch (UCCallbackListenerNullException e) {
		}
	}
	
	public void createRole(String roleId, String roleName, int level, int serverId, String serverName)
	{
		// Sends the role fields as extended data under the loginGameRole key; any failure, JSON or
		// SDK, is swallowed.
		try{
			JSONObject jsonExData = new JSONObject();

			jsonExData.put("roleId", roleId);//角色ID
			jsonExData.put("roleName", roleName);//角色名
			jsonExData.put("roleLevel", level);//角色等级
			jsonExData.put("zoneId", serverId);//服务器ID
			jsonExData.put("zoneName", serverName);//服务器名称

			UCGameSDK.defaultSDK().submitExtendData("loginGameRole",
					jsonExData);
		}catch(Exception e){
			
		}
	}
	
	public long getAppid()
	{
		return app_id;
	}

	/**
	 * Same flow as the inherited onExit, but it casts the context to Activity and removes the
	 * float button directly before ending the process.
	 */
	public void exit()
	{
		// 调用SDK的退出接口，弹出退出对话框
		UCGameSDK.defaultSDK().exitSDK( (Activity)ProjectTK.getContext(),
				new UCCallbackListener<String>() {

					@Override
					public void callback(int code, String msg) {
						if (-703 == code) {
							// 用户取消退出SDK，继续游戏
						} else if (-702 == code) {
							// 游戏退出
							Log.e("UCGameSDK", "退出SDK");
	
							UCGameSDK.defaultSDK().destoryFloatButton((ProjectTK)ProjectTK.getContext());
							
							// 结束游戏进程
							System.exit(0);
						}
					}
				});
	}

	/**
	 * Implemented in native code; of these, login and toLogout are called from the callbacks
	 * above.
	 */
	public native void toLogout();
	public native void payFail();
	public native void payCancel();
	public native void login(String sid);
	
	
}
