// Stand-in for the Bukkit 1.7 API (stubs/): only what BimmrsMobs calls, not Bukkit's own code.
package org.bukkit;

public final class Color {
	private final int red, green, blue;

	private Color(int red, int green, int blue) {
		this.red = red;
		this.green = green;
		this.blue = blue;
	}

	/**
	 * There is no range check here, unlike Bukkit, which rejects values outside 0 to 255.
	 */
	public static Color fromRGB(int red, int green, int blue) {
		return new Color(red, green, blue);
	}

	public String toString() {
		return "rgb(" + red + "," + green + "," + blue + ")";
	}
}
