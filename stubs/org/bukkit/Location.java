// Stand-in for the Bukkit 1.7 API (stubs/): only what BimmrsMobs calls, not Bukkit's own code.
package org.bukkit;

import org.bukkit.block.Block;

public class Location {
	private final World world;
	private double x, y, z;

	public Location(World world, double x, double y, double z) {
		this.world = world;
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public World getWorld() {
		return world;
	}

	public double getX() {
		return x;
	}

	public double getZ() {
		return z;
	}

	public Block getBlock() {
		return new Block(new Location(world, Math.floor(x), Math.floor(y), Math.floor(z)));
	}

	public Chunk getChunk() {
		return new Chunk(world, (int) Math.floor(x) >> 4, (int) Math.floor(z) >> 4);
	}

	public Location add(double x, double y, double z) {
		this.x += x;
		this.y += y;
		this.z += z;
		return this;
	}

	public Location clone() {
		return new Location(world, x, y, z);
	}

	/**
	 * This stub gives just "(x, y, z)", while Bukkit's text also names world, pitch and yaw.
	 */
	public String toString() {
		return "(" + x + ", " + y + ", " + z + ")";
	}
}
