// Stand-in for the Bukkit 1.7 API (stubs/): only what BimmrsMobs calls, not Bukkit's own code.
package org.bukkit.entity;

public interface Wolf extends Creature {
	void setAngry(boolean angry);

	void setBreed(boolean breed);
}
