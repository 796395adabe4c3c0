// Stand-in for the Bukkit 1.7 API (stubs/): only what BimmrsMobs calls, not Bukkit's own code.
package org.bukkit.entity;

public interface Creature extends LivingEntity {
	LivingEntity getTarget();

	void setTarget(LivingEntity target);
}
