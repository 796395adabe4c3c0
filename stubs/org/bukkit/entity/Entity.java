// Stand-in for the Bukkit 1.7 API (stubs/): only what BimmrsMobs calls, not Bukkit's own code.
package org.bukkit.entity;

import java.util.List;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.metadata.MetadataValue;
import org.bukkit.plugin.Plugin;

public interface Entity {
	int getEntityId();

	EntityType getType();

	Location getLocation();

	World getWorld();

	Entity getPassenger();

	boolean setPassenger(Entity passenger);

	Entity getVehicle();

	boolean isDead();

	void remove();

	void setFireTicks(int ticks);

	EntityDamageEvent getLastDamageCause();

	void setLastDamageCause(EntityDamageEvent event);

	void setMetadata(String key, MetadataValue value);

	List<MetadataValue> getMetadata(String key);

	boolean hasMetadata(String key);

	void removeMetadata(String key, Plugin owningPlugin);
}
