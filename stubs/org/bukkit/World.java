// Stand-in for the Bukkit 1.7 API (stubs/): only what BimmrsMobs calls, not Bukkit's own code.
package org.bukkit;

import java.util.List;

import org.bukkit.block.Biome;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.inventory.ItemStack;

public interface World {
	Entity spawnEntity(Location location, EntityType type);

	<T extends Entity> T spawn(Location location, Class<T> clazz);

	List<Entity> getEntities();

	Biome getBiome(int x, int z);

	void dropItemNaturally(Location location, ItemStack item);

	void playSound(Location location, Sound sound, float volume, float pitch);

	void playEffect(Location location, Effect effect, int data);

	boolean createExplosion(Location location, float power);
}
