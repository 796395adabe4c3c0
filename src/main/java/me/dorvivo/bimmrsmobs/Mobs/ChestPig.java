/*
 * Defines a pig that carries a chest minecart as its passenger. set spawns the minecart and seats
 * it on the pig. The death handler removes the minecart and swaps vanilla drops for custom ones,
 * with 15 experience on melee kills. isCart recognizes such a minecart by its mount's custom name.
 */
package me.dorvivo.bimmrsmobs.Mobs;

import me.dorvivo.bimmrsmobs.BimmrsMobs;

import org.bukkit.Bukkit;
import org.bukkit.Effect;
import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Pig;
import org.bukkit.entity.minecart.StorageMinecart;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.EntityDeathEvent;
import org.bukkit.inventory.ItemStack;

public class ChestPig extends Mob implements Listener{

	public ChestPig(){
		super(EntityType.PIG,"ChestPig", 15);

		Bukkit.getServer().getPluginManager().registerEvents(this, BimmrsMobs.me);
	}

	public boolean isCart(Entity entity){
		try{
			if(entity.getType() != EntityType.MINECART_CHEST) return false;
			// Any exception, such as a missing or non-living vehicle or a vehicle with no custom
			// name, returns false.
			if(!((LivingEntity)entity.getVehicle()).getCustomName().equalsIgnoreCase("\ufffd8ChestPig")) return false;
			return true;
		}catch(Exception error){
			return false;
		}
	}

	@EventHandler(priority = EventPriority.HIGH)
	public void onMobDeath(EntityDeathEvent event){
		Entity entity = event.getEntity();
		if (is(event.getEntity())) {
			if (event.getEntity().getPassenger() != null) {
				// The minecart is removed rather than left standing when the pig dies.
				event.getEntity().getPassenger().remove();
			}
			Location loc = event.getEntity().getLocation();
			try{
				loc.getWorld().playSound(loc, Sound.GHAST_FIREBALL, 1.0F, 1.0F);
				loc.getWorld().playEffect(loc, Effect.MOBSPAWNER_FLAMES, 1);
				// Drops are cleared first, so deaths that are not melee leave nothing; any
				// exception in this block is swallowed.
				event.getDrops().clear();

				if(entity.getLastDamageCause().getCause().equals(EntityDamageEvent.DamageCause.ENTITY_ATTACK)){
					for(ItemStack im : createDrops()){
						entity.getWorld().dropItemNaturally(entity.getLocation(), im);
					}

					event.setDroppedExp(15);
				}
			}catch(Exception e){}
		}
	}


	@Override
	public void set(Entity entity){
		Pig pig = (Pig) entity;
		pig.getEquipment().setHelmetDropChance(0);
		pig.getEquipment().setChestplateDropChance(0);
		pig.getEquipment().setLeggingsDropChance(0);
		pig.getEquipment().setBootsDropChance(0);
		pig.getEquipment().setItemInHandDropChance(0);


		// spawn with a class returns a typed StorageMinecart, which avoids the cast that
		// spawnEntity would need.
		StorageMinecart minecart = entity.getWorld().spawn(entity.getLocation(), StorageMinecart.class);
		pig.setPassenger(minecart);

	}
}
