/*
 * Defines a baby zombie riding a chicken, linked in both directions. set turns the spawned zombie
 * into the rider and mounts it on a new chicken tagged with a fixed custom name, which isChicken
 * later matches. The death handler kills whichever partner survives. The hit and target handlers
 * steer the chicken toward the rider's target, or toward a player who struck the rider.
 */
package me.dorvivo.bimmrsmobs.Mobs;

import me.dorvivo.bimmrsmobs.BimmrsMobs;

import org.bukkit.Bukkit;
import org.bukkit.Effect;
import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.entity.Chicken;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.entity.Zombie;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.EntityDeathEvent;
import org.bukkit.event.entity.EntityTargetEvent;
import org.bukkit.inventory.ItemStack;

public class ChickenRider extends Mob implements Listener{

	public ChickenRider(){
		super(EntityType.ZOMBIE,"ChickenRider",15);

		Bukkit.getServer().getPluginManager().registerEvents(this, BimmrsMobs.me);
	}

	public boolean isChicken(Entity entity){
		try{
			if(entity.getType() != EntityType.CHICKEN) return false;
			// Matches the exact name given in set; a missing name throws, and the catch returns
			// false.
			if(!((LivingEntity)entity).getCustomName().equalsIgnoreCase("\ufffd8ChickenRiderB")) return false;
			return true;
		}catch(Exception error){
			return false;
		}
	}

	@EventHandler(priority = EventPriority.HIGH)
	public void onMobDeath(EntityDeathEvent event){
		Entity entity = event.getEntity();
		if (is(event.getEntity())) {
			if (event.getEntity().getVehicle() != null) {
				// Killing the mount fires its own death event, which the isChicken branch below
				// handles; the isDead checks keep each side from killing a partner that is already
				// dead.
				if (!event.getEntity().getVehicle().isDead()) {
					LivingEntity chicken = (LivingEntity) event.getEntity().getVehicle();
					chicken.setHealth(0);
				}
			}
			Location loc = event.getEntity().getLocation();
			try {
				loc.getWorld().playSound(loc, Sound.GHAST_FIREBALL, 1.0F, 1.0F);
				loc.getWorld().playEffect(loc, Effect.MOBSPAWNER_FLAMES, 1);
				event.getDrops().clear();

				// Custom drops and 15 experience are given only for melee kills of the rider.
				if (entity.getLastDamageCause().getCause().equals(EntityDamageEvent.DamageCause.ENTITY_ATTACK)) {
					for (ItemStack im : createDrops()) {
						entity.getWorld().dropItemNaturally(entity.getLocation(), im);
					}

					event.setDroppedExp(15);
				}
			} catch (Exception e) {
			}
		}
		if (isChicken(event.getEntity())) {
			if (event.getEntity().getPassenger() != null) {
				if (!event.getEntity().getPassenger().isDead()) {
					LivingEntity rider = (LivingEntity) event.getEntity().getPassenger();
					rider.setHealth(0);
				}
			}
			Location loc = event.getEntity().getLocation();
			try {
				loc.getWorld().playSound(loc, Sound.GHAST_FIREBALL, 1.0F, 1.0F);
				loc.getWorld().playEffect(loc, Effect.MOBSPAWNER_FLAMES, 1);
				// The chicken drops nothing and gives no experience, whatever killed it.
				event.getDrops().clear();
				event.setDroppedExp(0);
			} catch (Exception e) {
			}
		}
	}

	@EventHandler(priority = EventPriority.HIGH)
	public void onMobHit(EntityDamageByEntityEvent event) {
		if (is(event.getEntity())) {
			// Only hits by players send the chicken toward the attacker.
			if (event.getDamager() instanceof Player) {
				Chicken chicken = (Chicken)event.getEntity().getVehicle();
				chicken.setTarget((LivingEntity) event.getDamager());
			}
		}
	}

	@EventHandler(priority = EventPriority.HIGH)
	public void onMobTarget(EntityTargetEvent event) {
		if (is(event.getEntity())) {
			// Copies the rider's target onto the chicken, so the mount carries the rider toward
			// it.
			Chicken chicken = (Chicken)event.getEntity().getVehicle();
			chicken.setTarget((LivingEntity) event.getTarget());
		}
	}

	@Override
	public void set(Entity entity){
		Zombie rider = (Zombie) entity;
		rider.getEquipment().setHelmetDropChance(0);
		rider.getEquipment().setChestplateDropChance(0);
		rider.getEquipment().setLeggingsDropChance(0);
		rider.getEquipment().setBootsDropChance(0);
		rider.getEquipment().setItemInHandDropChance(0);
		// Item pickup is turned off so the rider cannot gain gear while riding.
		rider.setCanPickupItems(false);
		rider.setBaby(true);

		Chicken chicken = (Chicken)rider.getWorld().spawnEntity(rider.getLocation(), EntityType.CHICKEN);
		chicken.setCustomName("\ufffd8ChickenRiderB");
		// The name is hidden but still set, because isChicken identifies the mount by it.
		chicken.setCustomNameVisible(false);
		// Max health is raised before health, because setHealth above the current maximum throws.
		chicken.setMaxHealth(15);
		chicken.setHealth(15);


		chicken.setPassenger(rider);


	}
}
