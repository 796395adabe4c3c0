// Stand-in for the Bukkit 1.7 API (stubs/): only what BimmrsMobs calls, not Bukkit's own code.
package org.bukkit.entity;

import java.util.HashSet;

import org.bukkit.block.Block;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.PlayerInventory;

public interface Player extends LivingEntity, CommandSender {
	boolean hasPermission(String name);

	boolean performCommand(String command);

	Block getTargetBlock(HashSet<Byte> transparent, int maxDistance);

	PlayerInventory getInventory();
}
