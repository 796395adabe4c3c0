/*
 * Defines a skeleton-based custom mob with a default health of 15 that registers itself as a
 * listener in its constructor. set dresses it in a leather chestplate, leggings and boots dyed the
 * same red, plus a gold sword, and none of these can drop. It then applies jump, speed, strength,
 * fire resistance and resistance for the int-maximum duration and keeps the skeleton burning. The
 * death handler plays a sound and a flame effect and empties the vanilla drops. It adds the
 * configured drops and 15 experience only when an entity attack caused the death.
 */
package me.dorvivo.bimmrsmobs.Mobs;

import me.dorvivo.bimmrsmobs.BimmrsMobs;

import org.bukkit.Bukkit;
import org.bukkit.Color;
import org.bukkit.Effect;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Skeleton;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.EntityDeathEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.LeatherArmorMeta;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class HellSkeleton extends Mob implements Listener{
	public HellSkeleton() {
		super(EntityType.SKELETON, "HellSkeleton",15);
		Bukkit.getServer().getPluginManager().registerEvents(this, BimmrsMobs.me);
	}
	@EventHandler(priority = EventPriority.HIGH)
	public void onMobDeath(EntityDeathEvent event) {
		Entity entity = event.getEntity();
		if (is(event.getEntity())){
			Location loc = event.getEntity().getLocation();
			try {
				loc.getWorld().playSound(loc, Sound.GHAST_FIREBALL, 1.0f, 1.0f);
				loc.getWorld().playEffect(loc, Effect.MOBSPAWNER_FLAMES, 1);
				event.getDrops().clear();
				// A kill by arrow, fire or fall has a different cause, so such deaths give no
				// items and keep the event's default experience.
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
		Skeleton hellSkeleton = (Skeleton) entity;
		hellSkeleton.getEquipment().setHelmetDropChance(0.0f);
		hellSkeleton.getEquipment().setChestplateDropChance(0.0f);
		hellSkeleton.getEquipment().setLeggingsDropChance(0.0f);
		hellSkeleton.getEquipment().setBootsDropChance(0.0f);
		hellSkeleton.getEquipment().setItemInHandDropChance(0.0f);
		hellSkeleton.setCanPickupItems(false);
		// Each leather piece is dyed the same way: fetch its LeatherArmorMeta, set the color, then
		// write the meta back with setItemMeta so the color reaches the stack.
		ItemStack hellSkeletonLeg = new ItemStack(Material.LEATHER_LEGGINGS, 1);
		LeatherArmorMeta legMeta = (LeatherArmorMeta) hellSkeletonLeg.getItemMeta();
		// RGB 218, 28, 28 is a strong red, reused for all three pieces so they match.
		legMeta.setColor(Color.fromRGB(218, 28, 28));
		hellSkeletonLeg.setItemMeta(legMeta);
		ItemStack hellSkeletonChest = new ItemStack(Material.LEATHER_CHESTPLATE, 1, (short) 32283);
		LeatherArmorMeta chestMeta = (LeatherArmorMeta) hellSkeletonChest.getItemMeta();
		chestMeta.setColor(Color.fromRGB(218, 28, 28));
		hellSkeletonChest.setItemMeta(chestMeta);
		ItemStack hellSkeletonBoots = new ItemStack(Material.LEATHER_BOOTS, 1);
		LeatherArmorMeta bootsMeta = (LeatherArmorMeta) hellSkeletonBoots.getItemMeta();
		bootsMeta.setColor(Color.fromRGB(218, 28, 28));
		hellSkeletonBoots.setItemMeta(bootsMeta);

		hellSkeleton.getEquipment().setChestplate(hellSkeletonChest);
		hellSkeleton.getEquipment().setLeggings(hellSkeletonLeg);
		hellSkeleton.getEquipment().setBoots(hellSkeletonBoots);
		// The sword goes into the hand slot whose drop chance was zeroed above, so it never drops.
		hellSkeleton.getEquipment().setItemInHand(new ItemStack(Material.GOLD_SWORD));

		hellSkeleton.addPotionEffect(new PotionEffect(PotionEffectType.JUMP, Integer.MAX_VALUE, 1));
		// Potion amplifiers count from zero, so 2 here gives speed III, and the 1 used for jump
		// and strength gives level II.
		hellSkeleton.addPotionEffect(new PotionEffect(PotionEffectType.SPEED, Integer.MAX_VALUE, 2));
		hellSkeleton.addPotionEffect(new PotionEffect(PotionEffectType.INCREASE_DAMAGE, Integer.MAX_VALUE, 1));
		hellSkeleton.addPotionEffect(new PotionEffect(PotionEffectType.FIRE_RESISTANCE, Integer.MAX_VALUE, 10));
		hellSkeleton.addPotionEffect(new PotionEffect(PotionEffectType.DAMAGE_RESISTANCE, Integer.MAX_VALUE, 2));
		// The fire timer at the int maximum keeps the skeleton alight, and the fire resistance
		// above makes the fire harmless.
		hellSkeleton.setFireTicks(Integer.MAX_VALUE);
		
	}

}
