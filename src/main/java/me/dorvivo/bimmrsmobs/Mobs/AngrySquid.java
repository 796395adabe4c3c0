/*
 * Defines a squid mob that carries a zombie rider. set prepares a spawned squid and seats a
 * heavily protected zombie on it. The target handler makes the squid follow the rider's target,
 * and the death handler removes the rider and replaces the vanilla drops. The constructor
 * registers the instance as a listener, so each instance handles events on its own.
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
import org.bukkit.entity.Squid;
import org.bukkit.entity.Zombie;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.EntityDeathEvent;
import org.bukkit.event.entity.EntityTargetEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class AngrySquid extends Mob implements Listener{

	public AngrySquid(){
		super(EntityType.SQUID,"AngrySquid",0);

		Bukkit.getServer().getPluginManager().registerEvents(this, BimmrsMobs.me);
	}

	@EventHandler(priority = EventPriority.HIGH)
	public void onMobTarget(EntityTargetEvent event) {
		// This fires for the zombie, not the squid; the squid is pointed at whatever the rider
		// chose.
		if (isRider(event.getEntity())) {
			System.out.println("AngrySquid Targeting");
			Squid squid = (Squid)event.getEntity().getVehicle();
			squid.setTarget((LivingEntity)event.getTarget());
		}
	}

	@EventHandler(priority = EventPriority.HIGH)
	public void onMobDeath(EntityDeathEvent event){
		Entity entity = event.getEntity();
		if (is(event.getEntity())) {
			// The rider is removed so it does not outlive its mount.
			if (event.getEntity().getPassenger() != null) {
				System.out.println("Removing Rider");
				event.getEntity().getPassenger().remove();
			}
			Location loc = event.getEntity().getLocation();
			try{
				loc.getWorld().playSound(loc, Sound.GHAST_FIREBALL, 1.0F, 1.0F);
				loc.getWorld().playEffect(loc, Effect.MOBSPAWNER_FLAMES, 1);

				// Vanilla drops are always cleared, but custom drops and 15 experience follow only
				// for ENTITY_ATTACK deaths. A null last damage cause throws, and the catch ends
				// the block with no drops.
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


	public boolean isRider(Entity entity){
		try{
			if(entity.getType() != EntityType.ZOMBIE) return false;
			// Any failure here, such as no vehicle, a non-living vehicle or one without a custom
			// name, lands in the catch and counts as not a rider.
			if(!((LivingEntity)entity.getVehicle()).getCustomName().equalsIgnoreCase("\ufffd8\ufffdlAngrySquid")) return false;
			return true;
		}catch(Exception error){
			return false;
		}
	}

	@Override
	public void set(Entity entity){
		Squid squid = (Squid) entity;
		// Zero drop chances keep all five equipment slots from dropping on death.
		squid.getEquipment().setHelmetDropChance(0);
		squid.getEquipment().setChestplateDropChance(0);
		squid.getEquipment().setLeggingsDropChance(0);
		squid.getEquipment().setBootsDropChance(0);
		squid.getEquipment().setItemInHandDropChance(0);


		Zombie rider = (Zombie)entity.getWorld().spawnEntity(entity.getLocation(), EntityType.ZOMBIE);
		// A duration of Integer.MAX_VALUE ticks means these effects effectively never expire.
		rider.addPotionEffect(new PotionEffect(PotionEffectType.DAMAGE_RESISTANCE,Integer.MAX_VALUE, 10));
		rider.addPotionEffect(new PotionEffect(PotionEffectType.FIRE_RESISTANCE,Integer.MAX_VALUE, 10));
		rider.addPotionEffect(new PotionEffect(PotionEffectType.WATER_BREATHING,Integer.MAX_VALUE, 10));

		squid.setPassenger(rider);


	}
}
