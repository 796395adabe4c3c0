/*
 * Defines a skeleton-based custom mob. The constructor registers each instance as an event
 * listener. set dresses and buffs a spawned skeleton. The death handler always clears the normal
 * drops, and it adds the mob's own drops and experience only when the killing damage was an entity
 * attack. The is check and createDrops come from the Mob base class.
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

public class Lich extends Mob implements Listener{
	public Lich() {
		super(EntityType.SKELETON, "Lich",20);
		// Because it registers itself, this listener sees every entity death on the server and
		// relies on is to filter them.
		Bukkit.getServer().getPluginManager().registerEvents(this, BimmrsMobs.me);
	}
	@EventHandler(priority = EventPriority.HIGH)
	public void onMobDeath(EntityDeathEvent event) {
		Entity entity = event.getEntity();
		// Deaths of other entities are left untouched and keep their normal drops.
		if (is(event.getEntity())){
			Location loc = event.getEntity().getLocation();
			// When no last damage cause is recorded, getCause throws inside this try and the catch
			// swallows it, so the mob dies with no drops at all.
			try {
				loc.getWorld().playSound(loc, Sound.GHAST_FIREBALL, 1.0f, 1.0f);
				loc.getWorld().playEffect(loc, Effect.MOBSPAWNER_FLAMES, 1);
				// Clearing happens before the cause check, so a death from any cause loses the
				// vanilla skeleton drops.
				event.getDrops().clear();
				if (entity.getLastDamageCause().getCause().equals(EntityDamageEvent.DamageCause.ENTITY_ATTACK)){
					for (ItemStack im : createDrops()){
						entity.getWorld().dropItemNaturally(entity.getLocation(), im);
						}
					// Attack kills get a fixed 15 experience, while other deaths keep whatever
					// experience the event already held.
					event.setDroppedExp(15);
				}
			} catch (Exception e) {}
		}
	}


	
	@Override
	public void set(Entity entity) {
		Skeleton lich = (Skeleton) entity;
		// Zero chances keep the equipment set below from dropping on death.
		lich.getEquipment().setHelmetDropChance(0.0f);
		lich.getEquipment().setChestplateDropChance(0.0f);
		lich.getEquipment().setLeggingsDropChance(0.0f);
		lich.getEquipment().setBootsDropChance(0.0f);
		lich.getEquipment().setItemInHandDropChance(0.0f);
		// This stops it from picking up items and swapping out the gear set below.
		lich.setCanPickupItems(false);
		
		// A dark robe, a wither skull and a blaze rod for a staff
		ItemStack robe = new ItemStack(Material.LEATHER_CHESTPLATE, 1);
		LeatherArmorMeta robeMeta = (LeatherArmorMeta) robe.getItemMeta();
		robeMeta.setColor(Color.fromRGB(64, 16, 96));
		robe.setItemMeta(robeMeta);

		lich.getEquipment().setHelmet(new ItemStack(Material.SKULL_ITEM, 1, (short) 1));
		lich.getEquipment().setChestplate(robe);
		lich.getEquipment().setItemInHand(new ItemStack(Material.BLAZE_ROD, 1));

		// Integer.MAX_VALUE ticks makes each effect last practically forever, and amplifiers count
		// from 0, so SPEED 1 is level II and DAMAGE_RESISTANCE 2 is level III.
		lich.addPotionEffect(new PotionEffect(PotionEffectType.SPEED, Integer.MAX_VALUE, 1));
		lich.addPotionEffect(new PotionEffect(PotionEffectType.FIRE_RESISTANCE, Integer.MAX_VALUE, 10));
		lich.addPotionEffect(new PotionEffect(PotionEffectType.DAMAGE_RESISTANCE, Integer.MAX_VALUE, 2));
		lich.addPotionEffect(new PotionEffect(PotionEffectType.WATER_BREATHING, Integer.MAX_VALUE, 10));
		
	}

}
