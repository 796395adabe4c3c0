// Stand-in for the Bukkit 1.7 API (stubs/): only what BimmrsMobs calls, not Bukkit's own code.
package org.bukkit.inventory.meta;

import org.bukkit.Color;

public class LeatherArmorMeta implements ItemMeta {
	private Color color;

	public void setColor(Color color) {
		this.color = color;
	}

	public String toString() {
		return String.valueOf(color);
	}
}
