/*
 * Loads one mob's spawn settings from the plugin config, keyed by the mob's name with chat colors
 * stripped. The constructor reads the spawn chance, the allowed biomes, the mobs it may replace
 * and the drop lists, and it normalizes and checks names against the Biome and EntityType enums.
 * It reads BimmrsMobs.me, so it can only run after the plugin is enabled.
 */
package me.dorvivo.bimmrsmobs;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import me.dorvivo.bimmrsmobs.Mobs.Mob;

import org.bukkit.ChatColor;
import org.bukkit.block.Biome;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.EntityType;

public class MobSettings {
	
	private Mob mob;
	
	private int chance;
	private String name;
	private List<String> replaceMobs;
	private List<String> biomes;
	private HashMap<String, List<String>> items;

	
	public MobSettings(Mob m) {
		this.mob = m;
		this.biomes = new ArrayList<String>();
		this.replaceMobs = new ArrayList<String>();
		this.items = new HashMap<String, List<String>>();
		name = ChatColor.stripColor(m.getName());
		
		FileConfiguration config = BimmrsMobs.me.getConfig();
		// getInt yields 0 when the key is absent.
		chance = config.getInt(name+".Spawn Chance");
		
		if(config.getStringList(name+".Biomes") != null){
			for(String biome : config.getStringList(name+".Biomes")){
				// Example: "desert hills" becomes "Desert_hills", which valueOf accepts once it is
				// upper-cased.
				biome = StringUtil.getCapitalized(biome.replaceAll(" ", "_"));
				
				// An "all" entry adds every biome and ignores any entries after it.
				if(biome.equalsIgnoreCase("all")){
					for(Biome b : Biome.values()){
						biomes.add(StringUtil.getCapitalized(b.name()));
					}
					break;
				}
				
				// An unknown name makes valueOf throw IllegalArgumentException, which is
				// swallowed, so that entry is simply skipped.
				try{
					if(Biome.valueOf(biome.toUpperCase()) != null){
						biomes.add(biome);
					}
				}catch(IllegalArgumentException e){}
				
			}
		}
		
		
		if(config.getStringList(name+".Replace Mob") != null){
			for(String mobN : config.getStringList(name+".Replace Mob")){
				String mobName = StringUtil.getCapitalized(mobN.replaceAll(" ", "_"));
				// An "all" entry adds every entity type and stops reading, just as for biomes.
				if(mobName.equalsIgnoreCase("all")){
					for(EntityType e : EntityType.values()){
						replaceMobs.add(StringUtil.getCapitalized(e.name()));
					}
					break;
				}
				try{
					if(EntityType.valueOf(mobName.toUpperCase()) != null){
						replaceMobs.add(mobName);
					}
				}catch(IllegalArgumentException e){}
				
			}
		}
		
		// getKeys(true) lists nested paths too; skipping any path that contains a dot keeps only
		// direct children, so "Common" is kept and "Common.Sub" is dropped.
		if(config.get(name+".Drops") != null)
		for(String path : config.getConfigurationSection(name+".Drops").getKeys(true)){
			if(path.contains(".")) continue;
			List<String> drops = config.getStringList(name+".Drops."+path);
			items.put(path, drops);
		}
	}

	public List<String> getBiomes() {
		return biomes;
	}
	
	public int getChance() {
		return chance;
	}
	
	public HashMap<String, List<String>> getItems() {
		return items;
	}
	
	public Mob getMob() {
		return mob;
	}
	
	public String getName() {
		return name;
	}
	
	public List<String> getReplaceMobs() {
		return replaceMobs;
	}

	public void setBiomes(List<String> biomes) {
		this.biomes = biomes;
	}

	public void setChance(int chance) {
		this.chance = chance;
	}

	

	public void setItems(HashMap<String, List<String>> items) {
		this.items = items;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setReplaceMobs(List<String> replaceMobs) {
		this.replaceMobs = replaceMobs;
	}
	

}
