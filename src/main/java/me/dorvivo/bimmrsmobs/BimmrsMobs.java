/*
 * Plugin entry point that keeps a list of custom mob definitions, wires up natural-spawn handling
 * and serves the BMobs command. onEnable stores the instance in the static me field before it
 * builds the list, because each mob constructor registers itself as a listener against that field.
 * The command handler and NaturalSpawn both read the same mobs list, and names are looked up
 * without regard to case.
 */
package me.dorvivo.bimmrsmobs;

import java.util.ArrayList;

import me.dorvivo.bimmrsmobs.Mobs.AngrySquid;
import me.dorvivo.bimmrsmobs.Mobs.ChestPig;
import me.dorvivo.bimmrsmobs.Mobs.ChickenRider;
import me.dorvivo.bimmrsmobs.Mobs.HauntedArmor;
import me.dorvivo.bimmrsmobs.Mobs.HellHound;
import me.dorvivo.bimmrsmobs.Mobs.HellSkeleton;
import me.dorvivo.bimmrsmobs.Mobs.HogRider;
import me.dorvivo.bimmrsmobs.Mobs.Inferno;
import me.dorvivo.bimmrsmobs.Mobs.Lich;
import me.dorvivo.bimmrsmobs.Mobs.Mob;
import me.dorvivo.bimmrsmobs.Mobs.RainbowSheep;
import me.dorvivo.bimmrsmobs.Mobs.SkeletonHorse;
import me.dorvivo.bimmrsmobs.Mobs.Wraith;
import me.dorvivo.bimmrsmobs.Mobs.ZombieFather;
import me.dorvivo.bimmrsmobs.Mobs.ZombieHorse;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.java.JavaPlugin;

public class BimmrsMobs extends JavaPlugin{
	public static Plugin me;
	
	public ArrayList<Mob> mobs = new ArrayList<Mob>();

	/**
	 * Each constructor here registers its own event listeners, so calling this a second time would
	 * register them again and add repeated entries.
	 */
	public void fillArray(){
		mobs.add(new AngrySquid());
		mobs.add(new ChestPig());
		mobs.add(new HellHound());
		mobs.add(new HellSkeleton());
		mobs.add(new Wraith());
		mobs.add(new ChickenRider());  
		mobs.add(new HauntedArmor());
		mobs.add(new RainbowSheep());
		mobs.add(new Inferno());
		mobs.add(new HogRider());
		mobs.add(new Lich());
		mobs.add(new SkeletonHorse());
		mobs.add(new ZombieFather());
		mobs.add(new ZombieHorse());

	}

	public void onDisable(){
	}
	
	public void onEnable(){
		me = this;

		// Copies the defaults bundled in the plugin's config.yml into the live config and writes
		// the result to disk, so keys missing from the saved file are filled in.
		getConfig().options().copyDefaults(true);
		saveConfig(); 

		fillArray();

		getServer().getPluginManager().registerEvents(new NaturalSpawn(this),this);
	}

	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		Player player = null;
		if(sender instanceof Player) player = (Player) sender;

		// Only players reach this branch; a console sender gets no reply, but the method still
		// returns true.
		if(player != null) if(cmd.getName().equalsIgnoreCase("BMobs")){
			if(player.hasPermission("BimmrsMobs.Spawn") && args.length == 1){
				// Spawns the named mob one block above the block the player is looking at,
				// searching up to 50 blocks away.
				if(isMobName(args[0]))
					getMob(args[0]).spawnEntity(player.getTargetBlock(null, 50).getLocation().add(0, 1, 0));
				else
					player.performCommand("BMob");
			}else{
				sender.sendMessage(ChatColor.RED+""+ChatColor.BOLD+"/"+"BMobs <Mob>");
				sender.sendMessage(ChatColor.YELLOW+""+ChatColor.BOLD+"Possible Mobs: "+ChatColor.GRAY+joinListWithComma(mobs));
			}
		}
		// Returning true stops Bukkit from printing the usage text from plugin.yml.
		return true;
	}
	
	public static String joinListWithComma(ArrayList<Mob> list ) { //Joins the mob names with commas and ends with a period.
		StringBuilder string = new StringBuilder();
		// Counting positions lets the last name end with a period; names A, B and C give "A, B,
		// C." and an empty list gives an empty string.
		int i = 0;
		for(Mob m : list) {
			i++;
			string.append(m.getName());
			if(i == list.size()) {
				string.append(".");
			}else{
				string.append(", ");
			}
		}
		return string.toString();
	}
	
	public boolean isMobName(String name){
		if(getMob(name) != null) return true;
		return false;
	}
	
	/**
	 * A linear search that ignores case; the first match wins, and null means no mob has that
	 * name.
	 */
	public Mob getMob(String name){
		for(Mob mob : mobs){
			if(mob.getName().equalsIgnoreCase(name)) return mob;
		}
		return null;
	}

}
