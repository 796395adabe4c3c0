// Stand-in for the Bukkit 1.7 API (stubs/): only what BimmrsMobs calls, not Bukkit's own code.
package org.bukkit.entity;

public interface Horse extends Creature {
	public enum Variant {
		UNDEAD_HORSE, SKELETON_HORSE
	}

	Variant getVariant();

	void setVariant(Variant variant);
}
