// Stand-in for the Bukkit 1.7 API (stubs/): only what BimmrsMobs calls, not Bukkit's own code.
package org.bukkit.command;

public interface CommandSender {
	void sendMessage(String message);
}
