package gu.android;

public final class AppVersion {
	public static String vid="104";
	/**
	 * The L suffix is required because this value exceeds int range.
	 */
	public static long time = 1755064179036L;
	public static int versionCode = 10001;
	public static String versionName = "1.0.1";
}
