/*
 * Defines a zombie-based custom mob with a default health of 10 that registers itself as a
 * listener in its constructor. set zeroes the equipment drop chances and turns off item pickup. It
 * then makes the zombie invisible and fire resistant and keeps it burning. The death handler plays
 * a sound and a flame effect and clears the vanilla drops. When an entity attack caused the death,
 * it also drops the configured items and 15 experience.
 */
package me.dorvivo.bimmrsmobs.Mobs;

import me.dorvivo.bimmrsmobs.BimmrsMobs;

import org.bukkit.Bukkit;
import org.bukkit.Effect;
import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Zombie;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.EntityDeathEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class Inferno extends Mob implements Listener {
	public Inferno() {
		super(EntityType.ZOMBIE, "Inferno", 10);
		Bukkit.getServer().getPluginManager().registerEvents(this, BimmrsMobs.me);
	}
	@EventHandler(priority = EventPriority.HIGH)
	public void onMobDeath(EntityDeathEvent event) {
		final Entity entity = event.getEntity();
		if (is(event.getEntity())){
			Location loc = event.getEntity().getLocation();
			try {
				loc.getWorld().playSound(loc, Sound.GHAST_FIREBALL, 1.0f, 1.0f);
				loc.getWorld().playEffect(loc, Effect.MOBSPAWNER_FLAMES, 1);
				event.getDrops().clear();
				// Any other cause keeps the vanilla experience but gives no items, because the
				// drops were already cleared.
				if (entity.getLastDamageCause().getCause().equals(EntityDamageEvent.DamageCause.ENTITY_ATTACK)){
					for (ItemStack im : createDrops()){
						entity.getWorld().dropItemNaturally(entity.getLocation(), im);
						}
					event.setDroppedExp(15);
				}
			} catch (Exception e) {}
		}
	}


	
	@Override
	public void set(Entity entity) {
		Zombie inferno = (Zombie) entity;
		inferno.getEquipment().setHelmetDropChance(0.0f);
		inferno.getEquipment().setChestplateDropChance(0.0f);
		inferno.getEquipment().setLeggingsDropChance(0.0f);
		inferno.getEquipment().setBootsDropChance(0.0f);
		inferno.getEquipment().setItemInHandDropChance(0.0f);

		inferno.setCanPickupItems(false);

		// Amplifier 10 only raises the effect level; fire resistance blocks fire damage at any
		// level.
		inferno.addPotionEffect(new PotionEffect(PotionEffectType.FIRE_RESISTANCE, Integer.MAX_VALUE, 10));
		
		// Invisibility hides the zombie's body for the int-maximum duration.
		inferno.addPotionEffect(new PotionEffect(PotionEffectType.INVISIBILITY, Integer.MAX_VALUE, 1));
		
		
		// The fire timer at the int maximum keeps the zombie burning, and the fire resistance
		// above makes the fire harmless.
		inferno.setFireTicks(Integer.MAX_VALUE);
		
		
	}

}
