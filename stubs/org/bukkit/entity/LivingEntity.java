// Stand-in for the Bukkit 1.7 API (stubs/): only what BimmrsMobs calls, not Bukkit's own code.
package org.bukkit.entity;

import org.bukkit.inventory.EntityEquipment;
import org.bukkit.potion.PotionEffect;

public interface LivingEntity extends Entity {
	String getCustomName();

	void setCustomName(String name);

	void setCustomNameVisible(boolean flag);

	double getHealth();

	void setHealth(double health);

	double getMaxHealth();

	void setMaxHealth(double health);

	EntityEquipment getEquipment();

	boolean addPotionEffect(PotionEffect effect);

	void setCanPickupItems(boolean pickup);

	Entity getLeashHolder();

	boolean setLeashHolder(Entity holder);
}
