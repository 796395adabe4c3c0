// Stand-in for the Bukkit 1.7 API (stubs/): only what BimmrsMobs calls, not Bukkit's own code.
package org.bukkit.inventory;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class PlayerInventory {
	private static final String[] ARMOR = { "_BOOTS", "_LEGGINGS", "_CHESTPLATE", "_HELMET" };
	private final ItemStack[] contents = new ItemStack[36];
	private final ItemStack[] armor = new ItemStack[4];

	public ItemStack[] getContents() {
		return contents;
	}

	public ItemStack[] getArmorContents() {
		return armor;
	}

	// Armour is worn when its slot is free; anything else takes the first free slot
	public void addItem(ItemStack item) {
		for (int i = 0; i < armor.length; i++) {
			// Bukkit's addItem never equips armour; it fills storage slots only.
			if (armor[i] == null && item.getType().name().endsWith(ARMOR[i])) {
				armor[i] = item;
				return;
			}
		}
		contents[Arrays.asList(contents).indexOf(null)] = item;
	}

	public void clear() {
		Arrays.fill(contents, null);
		Arrays.fill(armor, null);
	}

	public String toString() {
		List<ItemStack> items = new ArrayList<ItemStack>(Arrays.asList(contents));
		items.removeAll(Collections.singleton(null));
		return "armour " + Arrays.toString(armor) + ", items " + items;
	}
}
