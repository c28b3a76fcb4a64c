/*
 * Stand-in for the UC game SDK, which no registry serves: only the members that
 * CommonSdkManager and UCSDKManager call.
 */
package cn.uc.gamesdk;

public enum UCLogLevel {
	DEBUG
}
