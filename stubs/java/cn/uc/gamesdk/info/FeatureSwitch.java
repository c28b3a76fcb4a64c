/*
 * Stand-in for the UC game SDK, which no registry serves: only the members that
 * CommonSdkManager and UCSDKManager call.
 */
package cn.uc.gamesdk.info;

public class FeatureSwitch {
	private final boolean showPay;
	private final boolean showAutoLogin;

	public FeatureSwitch(boolean showPay, boolean showAutoLogin)
	{
		this.showPay = showPay;
		this.showAutoLogin = showAutoLogin;
	}

	@Override
	public String toString()
	{
		return "showPay=" + showPay + " showAutoLogin=" + showAutoLogin;
	}
}
