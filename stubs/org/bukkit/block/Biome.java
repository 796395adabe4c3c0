// Stand-in for the Bukkit 1.7 API (stubs/): only what BimmrsMobs calls, not Bukkit's own code.
package org.bukkit.block;

public enum Biome {
	PLAINS, FOREST, TAIGA, SWAMPLAND, ROOFED_FOREST, EXTREME_HILLS, DESERT, SAVANNA, JUNGLE,
	OCEAN, DEEP_OCEAN, RIVER, MUSHROOM_ISLAND, HELL
}
