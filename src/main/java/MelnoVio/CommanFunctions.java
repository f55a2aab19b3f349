package MelnoVio;

import java.util.Vector;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Image;

//******************************************************************************
//File Name      			: CommanFunctions.java
//Class Behaviour			: Functions shared by the screens: percentages, scaling, text rows
//Class Type 				: Normal
//******************************************************************************
public class CommanFunctions {

	// that percent of the value
	public static double getPercentage(int value, double percent) {
		return value * percent / 100;
	}

	// the image resized to width x height (nearest pixel)
	public static Image scale(Image image, int width, int height) {
		int srcWidth = image.getWidth();
		int srcHeight = image.getHeight();
		int[] src = new int[srcWidth * srcHeight];
		image.getRGB(src, 0, srcWidth, 0, 0, srcWidth, srcHeight);
		int[] dst = new int[width * height];
		for (int y = 0; y < height; y++) {
			for (int x = 0; x < width; x++) {
				dst[y * width + x] = src[(y * srcHeight / height) * srcWidth + x * srcWidth / width];
			}
		}
		return Image.createRGBImage(dst, width, height, true);
	}

	// the text word-wrapped into rows no wider than width; a '#' starts a new row
	public static String[] getTextRows(String text, Font font, int width) {
		Vector rows = new Vector();
		StringBuffer row = new StringBuffer();
		int start = 0;
		while (start <= text.length()) {
			int end = start;
			while (end < text.length() && text.charAt(end) != ' ' && text.charAt(end) != '#') {
				end++;
			}
			String word = text.substring(start, end);
			if (word.length() > 0) {
				if (row.length() > 0 && font.stringWidth(row.toString() + " " + word) > width) {
					rows.addElement(row.toString());
					row.setLength(0);
				}
				if (row.length() > 0) {
					row.append(' ');
				}
				row.append(word);
			}
			if (end >= text.length() || text.charAt(end) == '#') {
				if (row.length() > 0 || end < text.length()) {
					rows.addElement(row.toString());
				}
				row.setLength(0);
			}
			start = end + 1;
		}
		String[] result = new String[rows.size()];
		rows.copyInto(result);
		return result;
	}
}
