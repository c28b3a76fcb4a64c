/*
 * Stand-in for the UC game SDK, which no registry serves: only the members that
 * CommonSdkManager and UCSDKManager call.
 */
package cn.uc.gamesdk.info;

public class PaymentInfo {
	private float amount;
	private String customInfo;
	private int serverId;
	private String roleId;
	private boolean allowContinuousPay;

	public void setAmount(float amount)
	{
		this.amount = amount;
	}

	public void setCustomInfo(String customInfo)
	{
		this.customInfo = customInfo;
	}

	public void setServerId(int serverId)
	{
		this.serverId = serverId;
	}

	public void setRoleId(String roleId)
	{
		this.roleId = roleId;
	}

	public void setAllowContinuousPay(boolean allowContinuousPay)
	{
		this.allowContinuousPay = allowContinuousPay;
	}

	@Override
	public String toString()
	{
		return "amount=" + amount + " customInfo=" + customInfo + " serverId=" + serverId + " roleId=" + roleId
				+ " allowContinuousPay=" + allowContinuousPay;
	}
}
