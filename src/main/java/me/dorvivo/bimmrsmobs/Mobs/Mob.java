/*
 * Holds what every custom mob shares: an entity type, a display name, a default health and
 * MobSettings, while each subclass supplies set for its own equipment and effects. spawnEntity
 * spawns an entity of the type and hands it to create. create labels the entity with a custom name
 * and with metadata keyed by the name, applies the health and then calls set. createDrops rolls
 * each configured chance entry. possibleSpawnOn decides, from the settings' chance, replaceable
 * mob types and biomes, whether this mob should replace an entity.
 */
package me.dorvivo.bimmrsmobs.Mobs;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Random;

import me.dorvivo.bimmrsmobs.BimmrsMobs;
import me.dorvivo.bimmrsmobs.ItemUtil;
import me.dorvivo.bimmrsmobs.MobSettings;
import me.dorvivo.bimmrsmobs.StringUtil;

import org.bukkit.Location;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.LivingEntity;
import org.bukkit.inventory.ItemStack;
import org.bukkit.metadata.FixedMetadataValue;

public abstract class Mob {
	private EntityType type;
	private String name;
	private double health;
	private MobSettings settings;
	public Mob(EntityType type,String name,double healthDefault){
		this.type = type;
		this.name = name;
		this.health = healthDefault;
		settings = new MobSettings(this);
	}
	public void create(LivingEntity entity){
		// An entity of the wrong type is removed and replaced by a fresh one of this type at the
		// same spot, which comes back through create.
		if (!entity.getType().equals(type)){
			entity.remove();
			spawnEntity(entity.getLocation());
		}else{
			entity.setCustomName("\ufffd8\ufffdl"+name);
			if (health != 0){
				entity.setMaxHealth(health);
				entity.setHealth(health);
			}else{ health = entity.getHealth();}
			entity.setMetadata(name, new FixedMetadataValue(BimmrsMobs.me, "BimmrsMobs"));
			set(entity);
		}
	}
	public abstract void set(Entity entity);
	// Item keys are chances written as "a/b"
	public List<ItemStack> createDrops(){
		List<ItemStack> drops = new ArrayList<ItemStack>();
		for (Map.Entry<String, List<String>> e : settings.getItems().entrySet()){
			Random random = new Random(System.currentTimeMillis()); 
			String chance = e.getKey();
			// For a key "1/4", a is 1 and b is 4; nextInt(4) gives 0 to 3, so the items drop only
			// when r is 0, a 1 in 4 chance.
			int a = Integer.valueOf(chance.split("/")[0]);
			int b = Integer.valueOf(chance.split("/")[1]);
			System.out.println(a+"/"+b);
			int r = random.nextInt(b);
			System.out.println(r);
			if (a > r){
				drops.addAll(ItemUtil.getItemStackList(e.getValue()));
			}
		}
		
		return drops;
	}

	public double getHealth() {
		return health;
	}
	public String getName() {
		return name;
	}
	public MobSettings getSettings() {
		return settings;
	}
	public EntityType getType() {
		return type;
	}
	public boolean is(Entity entity) {
		// The metadata set in create is checked first, so an entity created through create matches
		// even if its custom name no longer equals the bare name.
		if (entity.hasMetadata(name)) return true;
		if (type == entity.getType()) {
			try {
				if (!((LivingEntity) entity).getCustomName().equalsIgnoreCase(name)) return false;
			} catch (Exception error) {return false;}
			return true;
		}
		return false;
	}
	
	public boolean possibleSpawnOn(Entity e){
		Random r = new Random(System.currentTimeMillis());
		
		// With a chance of 30, nextInt(100) gives 0 to 99, so the check passes for 30 of the 100
		// possible values.
		if (settings.getChance() > r.nextInt(100)){
			// Type and biome names are compared after StringUtil.getCapitalized, so the settings
			// must list them in that form.
			if (settings.getReplaceMobs().contains(StringUtil.getCapitalized(e.getType().name()))){
				if (settings.getBiomes().contains(StringUtil.getCapitalized(e.getLocation().getBlock().getBiome().name())))
					return true;
			}
		
		}
		return false;
	}

	
	public void setHealth(double health) {
		this.health = health;
	}
	public void setName(String name) {
		this.name = name;
	}
	public void setType(EntityType type) {
		this.type = type;
	}

	public void spawnEntity(Location location){
		LivingEntity le = (LivingEntity) location.getWorld().spawnEntity(location, type);
		create(le);
		
		
	}
	

}
