/*
 * Defines a skeleton rider with a default health of 15; set mounts it on a freshly spawned pig so
 * the two act as one mob. isHog recognizes the pig by its entity type and a fixed custom name.
 * onMobDeath links the pair: when either one dies, the other is killed if still alive. Each death
 * plays a sound and a flame effect and clears the vanilla drops, but only the rider can give
 * configured drops and 15 experience. onMobHit and onMobTarget set the pig's target to whatever
 * the rider is hit by or targets.
 */
package me.dorvivo.bimmrsmobs.Mobs;

import me.dorvivo.bimmrsmobs.BimmrsMobs;

import org.bukkit.Bukkit;
import org.bukkit.Effect;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Pig;
import org.bukkit.entity.Player;
import org.bukkit.entity.Skeleton;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.EntityDeathEvent;
import org.bukkit.event.entity.EntityTargetEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class HogRider extends Mob implements Listener{
	public HogRider() {
		super(EntityType.SKELETON, "HogRider",15);
		Bukkit.getServer().getPluginManager().registerEvents(this, BimmrsMobs.me);
	}
	
	// The pig spawned as the rider's mount
	public boolean isHog(Entity entity){
		// Any failure, such as a non-living entity or a pig with no custom name, counts as not a
		// hog.
		try{
			
			if (!entity.getType().equals(EntityType.PIG)) return false;
			// The compared name must be the one given to the pig in set, matched regardless of
			// case.
			if (!((LivingEntity) entity).getCustomName().equalsIgnoreCase("\ufffd8HogRiderB")) return false;
		}catch (Exception error){
			return false;
		}
		return true;
	}
	
	@EventHandler(priority = EventPriority.HIGH)
	public void onMobDeath(EntityDeathEvent event) {
		final Entity entity = event.getEntity();
		if (is(event.getEntity())){
			// Killing the mount fires its own death event, and that event is handled by the hog
			// branch below.
			if (event.getEntity().getVehicle() != null)
				if (!event.getEntity().getVehicle().isDead()){
					LivingEntity pig= (LivingEntity) event.getEntity().getVehicle();
					pig.setHealth(0);
					
				}
	
			Location loc = event.getEntity().getLocation();

			try {
				loc.getWorld().playSound(loc, Sound.GHAST_FIREBALL, 1.0f, 1.0f);
				loc.getWorld().playEffect(loc, Effect.MOBSPAWNER_FLAMES, 1);
				event.getDrops().clear();
				// Only the rider's death can yield configured drops, and only when an entity
				// attack killed it.
				if (entity.getLastDamageCause().getCause().equals(EntityDamageEvent.DamageCause.ENTITY_ATTACK)){
					for (ItemStack im : createDrops()){
						entity.getWorld().dropItemNaturally(entity.getLocation(), im);
						}
					event.setDroppedExp(15);
				}
			} catch (Exception e) {}
		}
		if (isHog(event.getEntity())){
			// The rider dies along with its mount; setHealth(0) sends its death through the rider
			// branch above.
			if (event.getEntity().getPassenger() != null)
				if (!event.getEntity().getPassenger().isDead()){
					LivingEntity rider= (LivingEntity) event.getEntity().getPassenger();
					rider.setHealth(0);
					
				}
	
			Location loc = event.getEntity().getLocation();

			try {
				loc.getWorld().playSound(loc, Sound.GHAST_FIREBALL, 1.0f, 1.0f);
				loc.getWorld().playEffect(loc, Effect.MOBSPAWNER_FLAMES, 1);
				event.getDrops().clear();
				// The mount gives neither items nor experience.
				event.setDroppedExp(0);
			} catch (Exception e) {}
		}
	}
	@EventHandler(priority = EventPriority.HIGH)
	public void onMobHit(EntityDamageByEntityEvent event) {
		
		if (is(event.getEntity())){
			if (event.getDamager() instanceof Player){
				// This requires the rider to be mounted on a pig, because the vehicle is cast and
				// used directly.
				Pig pig = (Pig) event.getEntity().getVehicle();
				pig.setTarget((LivingEntity) event.getDamager());
			}
		}
	}
	
	@EventHandler(priority = EventPriority.HIGH)
	public void onMobTarget(EntityTargetEvent event) {
		
		if (is(event.getEntity())){
			System.out.println("Targeted");
			Pig pig = (Pig) event.getEntity().getVehicle();
			// The pig takes over whatever target the rider has, so the mount carries the rider
			// toward it.
			pig.setTarget((LivingEntity) event.getTarget());
		}
	}


	
	@Override
	public void set(Entity entity) {
		Skeleton rider = (Skeleton) entity;
		
		rider.getEquipment().setHelmetDropChance(0.0f);
		rider.getEquipment().setChestplateDropChance(0.0f);
		rider.getEquipment().setLeggingsDropChance(0.0f);
		rider.getEquipment().setBootsDropChance(0.0f);
		rider.getEquipment().setItemInHandDropChance(0.0f);
		rider.setCanPickupItems(false);
		
		rider.getEquipment().setItemInHand(new ItemStack(Material.DIAMOND_AXE));

		// Only the rider's own stats are set up to this point; everything from the pig spawn
		// onward builds the mount.
		rider.addPotionEffect(new PotionEffect(PotionEffectType.FIRE_RESISTANCE, Integer.MAX_VALUE, 10));
		
		
		// Spawn the mount and put the rider on it
		Pig pig = (Pig)rider.getWorld().spawnEntity(rider.getLocation(), EntityType.PIG);
		// The pig gets its own fire resistance, speed III and 15 health, separate from the rider's
		// stats.
		pig.addPotionEffect(new PotionEffect(PotionEffectType.FIRE_RESISTANCE, Integer.MAX_VALUE, 10));
		pig.addPotionEffect(new PotionEffect(PotionEffectType.SPEED, Integer.MAX_VALUE, 2));
		pig.setCustomName("\ufffd8HogRiderB");
		// The mount's name is hidden, so the name serves only to identify the pig in isHog.
		pig.setCustomNameVisible(false);
		pig.setMaxHealth(15);
		pig.setHealth(15);
		// setPassenger places the rider on the pig, which creates the vehicle and passenger link
		// that the handlers follow.
		pig.setPassenger(rider);
		
		
	}

}
