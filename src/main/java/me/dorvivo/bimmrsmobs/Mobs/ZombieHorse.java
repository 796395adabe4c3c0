/*
 * Defines a custom horse that registers itself for events on construction and makes each horse it
 * sets up an undead variant. When an entity accepted by the inherited is check dies, it plays a
 * sound and a flame effect and clears the vanilla drops. Only a death from a direct entity attack
 * then drops the inherited createDrops items and sets experience to 15.
 */
package me.dorvivo.bimmrsmobs.Mobs;

import me.dorvivo.bimmrsmobs.BimmrsMobs;

import org.bukkit.Bukkit;
import org.bukkit.Effect;
import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Horse;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.EntityDeathEvent;
import org.bukkit.inventory.ItemStack;

public class ZombieHorse extends Mob implements Listener{
	
	public ZombieHorse(){
		super (EntityType.HORSE, "ZombieHorse", 0);
		// Each constructed instance registers its own listener, so BimmrsMobs.me must be set
		// before any ZombieHorse is created.
		Bukkit.getServer().getPluginManager().registerEvents(this, BimmrsMobs.me);
	}

	@EventHandler(priority = EventPriority.HIGH)
	public void onMobDeath(EntityDeathEvent event){
		Entity entity = event.getEntity();
	    if(is(event.getEntity())){
		Location loc = event.getEntity().getLocation();
		try{
			loc.getWorld().playSound(loc, Sound.GHAST_FIREBALL, 1, 1);
			loc.getWorld().playEffect(loc, Effect.MOBSPAWNER_FLAMES, 1);
			// Drops are cleared before the cause test, so other deaths end with no item drops and
			// the event's default experience.
			event.getDrops().clear();
			// If getLastDamageCause returns null, the resulting exception is caught and ignored
			// after the drops were cleared.
			if(entity
					.getLastDamageCause()
					.getCause()
					.equals(EntityDamageEvent.DamageCause.ENTITY_ATTACK)){
				for(ItemStack im : createDrops()){
					entity
					.getWorld().dropItemNaturally(
							entity.getLocation(), im);
				}
				event.setDroppedExp(15);
			}
		}catch(Exception e){
		}
	    }
	}
	
	@Override
	public void set(Entity entity) {
		// The cast requires a Horse; any other entity throws ClassCastException.
		Horse horse = (Horse)entity;
		horse.setVariant(Horse.Variant.UNDEAD_HORSE);
	}
	
	
}
