package MelnoVio;

//******************************************************************************
//File Name      			: ConfigValue.java
//Class Behaviour			: The application's own values: its id for the ad controller and the About screen's texts
//Class Type 				: Normal
//******************************************************************************
public class ConfigValue {

	public static String appId = "MelnoVio";
	public static String appName = "MelnoVio";
	public static String appInfo = "Space Shooter Version 1.0";
	public static String developerName = "MelnoVio Developers";
}
