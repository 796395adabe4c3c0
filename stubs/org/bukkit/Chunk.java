// Stand-in for the Bukkit 1.7 API (stubs/): only what BimmrsMobs calls, not Bukkit's own code.
package org.bukkit;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.entity.Entity;

public class Chunk {
	private final World world;
	private final int x, z;

	public Chunk(World world, int x, int z) {
		this.world = world;
		this.x = x;
		this.z = z;
	}

	public Entity[] getEntities() {
		List<Entity> inChunk = new ArrayList<Entity>();
		for (Entity entity : world.getEntities()) {
			Chunk chunk = entity.getLocation().getChunk();
			if (chunk.x == x && chunk.z == z) inChunk.add(entity);
		}
		return inChunk.toArray(new Entity[0]);
	}
}
