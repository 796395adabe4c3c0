/*
 * Defines a zombie mob that spawns a chain of three leashed baby zombies when it is set up and
 * passes its attack target on to them. set tags each son with ZombieFather Son metadata and
 * leashes son1 to the father, son2 to son1 and son3 to son2. The target handler uses that tag to
 * find sons in the father's chunk, and the death handler replaces the father's drops with
 * createDrops items and 15 experience after a direct attack.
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
import org.bukkit.entity.Zombie;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.EntityDeathEvent;
import org.bukkit.event.entity.EntityTargetEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.metadata.FixedMetadataValue;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class ZombieFather extends Mob implements Listener{
	
	public ZombieFather(){
		super (EntityType.ZOMBIE, "ZombieFather", 20);
		Bukkit.getServer().getPluginManager().registerEvents(this, BimmrsMobs.me);
	}

	@EventHandler(priority = EventPriority.HIGH)
	public void onMobDeath(EntityDeathEvent event){
		Entity entity = event.getEntity();
	    // Drops are cleared before the cause test, so deaths from other causes drop nothing; a
	    // null last damage cause is swallowed by the empty catch.
	    if(is(event.getEntity())){
		Location loc = event.getEntity().getLocation();
		try{
			loc.getWorld().playSound(loc, Sound.GHAST_FIREBALL, 1, 1);
			loc.getWorld().playEffect(loc, Effect.MOBSPAWNER_FLAMES, 1);
			event.getDrops().clear();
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
		Zombie father = (Zombie)entity;
		
        // Drop chances of 0 keep the father's worn equipment out of its death drops, and item
        // pickup is turned off.
        father.getEquipment().setHelmetDropChance(0);
        father.getEquipment().setChestplateDropChance(0);
        father.getEquipment().setLeggingsDropChance(0);
        father.getEquipment().setBootsDropChance(0);
        father.getEquipment().setItemInHandDropChance(0);
        father.setCanPickupItems(false);
        
		father.addPotionEffect(new PotionEffect(PotionEffectType.WATER_BREATHING, Integer.MAX_VALUE, 10));
		father.addPotionEffect(new PotionEffect(PotionEffectType.INCREASE_DAMAGE, Integer.MAX_VALUE, 1));
		father.addPotionEffect(new PotionEffect(PotionEffectType.FIRE_RESISTANCE,Integer.MAX_VALUE, 10));
		
		father.setMetadata("ZombieFather", new FixedMetadataValue(BimmrsMobs.me,"uh..."));
		
		// Each son spawns at the father's location and is cast to Zombie because spawnEntity
		// returns a plain Entity.
		Zombie son1 = (Zombie) father.getWorld().spawnEntity(father.getLocation(), EntityType.ZOMBIE);
		son1.setMetadata("ZombieFather Son", new FixedMetadataValue(BimmrsMobs.me,"uh..."));
		son1.setBaby(true);
		// Leashing each son to the one before it forms a chain: father, son1, son2, son3.
		son1.setLeashHolder(father);
		
		Zombie son2 = (Zombie) father.getWorld().spawnEntity(father.getLocation(), EntityType.ZOMBIE);
		son2.setMetadata("ZombieFather Son", new FixedMetadataValue(BimmrsMobs.me,"uh..."));
		son2.setBaby(true);
		son2.setLeashHolder(son1);
		
		Zombie son3 = (Zombie) father.getWorld().spawnEntity(father.getLocation(), EntityType.ZOMBIE);
		son3.setMetadata("ZombieFather Son", new FixedMetadataValue(BimmrsMobs.me,"uh..."));
		son3.setBaby(true);
		son3.setLeashHolder(son2);
	}
	
	// The sons in the same chunk take over the father's target
	@EventHandler
	public void ZombiesTarget(EntityTargetEvent e) {
		// A target that is itself a son is ignored, so the sons are never told to target each
		// other. Only the father's current chunk is scanned, so sons standing in another chunk
		// keep their own target. Every tagged entity there is cast to Zombie, and the target to
		// LivingEntity.
		if(is(e.getEntity()) && e.getTarget() != null)
			if(!e.getTarget().hasMetadata("ZombieFather Son"))
				for(Entity en: e.getEntity().getLocation().getChunk().getEntities())
					if(en.hasMetadata("ZombieFather Son"))
						((Zombie)en).setTarget((LivingEntity) e.getTarget());
	}

}
