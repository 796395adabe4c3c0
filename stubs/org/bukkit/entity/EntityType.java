// Stand-in for the Bukkit 1.7 API (stubs/): only what BimmrsMobs calls, not Bukkit's own code.
package org.bukkit.entity;

import org.bukkit.entity.minecart.StorageMinecart;

public enum EntityType {
	PLAYER(Player.class), ZOMBIE(Zombie.class), PIG_ZOMBIE(Zombie.class), SKELETON(Skeleton.class), PIG(Pig.class),
	CHICKEN(Chicken.class), SQUID(Squid.class), SHEEP(Sheep.class), WOLF(Wolf.class), HORSE(Horse.class),
	MINECART_CHEST(StorageMinecart.class);

	private final Class<? extends Entity> clazz;

	private EntityType(Class<? extends Entity> clazz) {
		this.clazz = clazz;
	}

	public Class<? extends Entity> getEntityClass() {
		return clazz;
	}
}
