/*
 * Reads the menu and game images from the application's resources into static fields shared by the
 * screens. loadImages is called once during startup, before the canvases are made. An IOException
 * stops loading at the file that failed. The images after that file stay null, and the error is
 * only printed.
 */
package MelnoVio;

import java.io.IOException;

import javax.microedition.lcdui.Image;

//******************************************************************************
//File Name      			: ImageLoder.java
//Class Behaviour			: Holds the images of the menus and the game
//Class Type 				: Normal
//******************************************************************************
public class ImageLoder {

	public static Image Main, Player, PlayerBullet, Power, SPower, blast,
			decorator, fireani, info, pause, space_bg;
	/**
	 * Index i holds /Game/objectfalling<i>.png, so there are seven files, numbered 0 to 6.
	 */
	public static Image[] objectfalling = new Image[7];
	public static Image[] menu = new Image[2];
	public static Image[] batton = new Image[2];

	static void loadImages() {
		try {
			Player = Image.createImage("/Game/Player.png");
			PlayerBullet = Image.createImage("/Game/PlayerBullet.png");
			Power = Image.createImage("/Game/Power.png");
			SPower = Image.createImage("/Game/SPower.png");
			blast = Image.createImage("/Game/blast.png");
			decorator = Image.createImage("/Game/decorator.png");
			fireani = Image.createImage("/Game/fireani.png");
			info = Image.createImage("/Game/info.png");
			pause = Image.createImage("/Game/pause.png");
			space_bg = Image.createImage("/Game/space_bg.png");
			for (int i = 0; i < objectfalling.length; i++) {
				objectfalling[i] = Image.createImage("/Game/objectfalling" + i + ".png");
			}
			// The bound 2 matches the length of both arrays, giving menu0/batton0 and
			// menu1/batton1.
			for (int i = 0; i < 2; i++) {
				menu[i] = Image.createImage("/MainCavas/menu" + i + ".png");
				batton[i] = Image.createImage("/MainCavas/batton" + i + ".png");
			}
		} catch (IOException e) {
			System.out.println("ImageLoder ==> " + e);
		}
	}
}
