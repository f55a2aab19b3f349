package MelnoVio;

//******************************************************************************
//File Name      			: TrigonometricFunctions.java
//Class Behaviour			: Sine and cosine of each whole degree, times 10000
//Class Type 				: Normal
//******************************************************************************
public class TrigonometricFunctions {

	public static final int[] SIN = new int[360];
	public static final int[] COS = new int[360];

	static {
		for (int i = 0; i < 360; i++) {
			SIN[i] = (int) Math.floor(Math.sin(Math.toRadians(i)) * 10000 + 0.5);
			COS[i] = (int) Math.floor(Math.cos(Math.toRadians(i)) * 10000 + 0.5);
		}
	}
}
