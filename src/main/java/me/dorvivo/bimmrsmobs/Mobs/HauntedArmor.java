/*
 * Defines a zombie-based custom mob with a default health of 10 that registers itself as an event
 * listener when it is constructed. When the shared Mob.create path calls set, the zombie gets
 * chainmail armor and a stone sword that never drop, fire resistance and invisibility lasting the
 * int maximum, and no item pickup. When a matching entity dies, onMobDeath plays a sound and a
 * flame effect and removes the vanilla drops. Only when the last damage came from an entity attack
 * does it also drop the configured items and 15 experience.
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
import org.bukkit.entity.Zombie;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.EntityDeathEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class HauntedArmor extends Mob implements Listener{
	public HauntedArmor() {
		super(EntityType.ZOMBIE, "HauntedArmor",10);
		// Registration happens in the constructor, so BimmrsMobs.me must already hold the plugin
		// instance when this mob is created.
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
				// Vanilla drops are cleared before the cause check, so a death by fire, a fall or
				// any other cause leaves no items at all.
				event.getDrops().clear();
				// A death with no recorded damage cause makes getLastDamageCause return null; the
				// resulting exception lands in the empty catch and the custom drops are skipped.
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
		
		Zombie armor = (Zombie) entity;
		
		// A drop chance of zero keeps the equipment set below from falling when the zombie dies.
		armor.getEquipment().setHelmetDropChance(0.0f);
		armor.getEquipment().setChestplateDropChance(0.0f);
		armor.getEquipment().setLeggingsDropChance(0.0f);
		armor.getEquipment().setBootsDropChance(0.0f);
		armor.getEquipment().setItemInHandDropChance(0.0f);
		
		armor.setCanPickupItems(false);
		
		armor.addPotionEffect(new PotionEffect(PotionEffectType.FIRE_RESISTANCE, Integer.MAX_VALUE, 5));
		armor.addPotionEffect(new PotionEffect(PotionEffectType.INVISIBILITY, Integer.MAX_VALUE, 1));
		
		
		armor.getEquipment().setHelmet(new ItemStack(Material.CHAINMAIL_HELMET));
		armor.getEquipment().setChestplate(new ItemStack(Material.CHAINMAIL_CHESTPLATE));
		armor.getEquipment().setLeggings(new ItemStack(Material.CHAINMAIL_LEGGINGS));
		armor.getEquipment().setBoots(new ItemStack(Material.CHAINMAIL_BOOTS));
		armor.getEquipment().setItemInHand(new ItemStack(Material.STONE_SWORD));
		armor.setCanPickupItems(false);
		
		
	}

}
