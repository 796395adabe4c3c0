/*
 * Turns some natural creature spawns into custom mobs by choosing one matching mob at random.
 */
package me.dorvivo.bimmrsmobs;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import me.dorvivo.bimmrsmobs.Mobs.Mob;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.CreatureSpawnEvent;
import org.bukkit.event.entity.CreatureSpawnEvent.SpawnReason;

public class NaturalSpawn implements Listener{
	BimmrsMobs plugin;

	public NaturalSpawn(BimmrsMobs plugin){
		this.plugin = plugin;
	}

	@EventHandler
	public void mobSpawn(CreatureSpawnEvent e){
		// CUSTOM, BREEDING and SPAWNER spawns are left alone; leaving out CUSTOM also skips
		// entities spawned by plugin code.
		if(e.getSpawnReason() != SpawnReason.CUSTOM && e.getSpawnReason() != SpawnReason.BREEDING && e.getSpawnReason() != SpawnReason.SPAWNER){
			List<Mob> possible = new ArrayList<Mob>();
			for(Mob mob: plugin.mobs){
				if(mob.possibleSpawnOn(e.getEntity()))
					possible.add(mob);
			}
			// With three candidates, nextInt(3) picks index 0, 1 or 2 with equal odds; a single
			// candidate is used directly.
			if(possible.size() > 1){
				Random r = new Random(System.currentTimeMillis());
				int i = r.nextInt(possible.size());
				possible.get(i).create(e.getEntity());
			}else if(possible.size() == 1){
				possible.get(0).create(e.getEntity());
			}
		}
	}



}
