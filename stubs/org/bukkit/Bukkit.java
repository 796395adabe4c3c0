// Stand-in for the Bukkit 1.7 API (stubs/): only what BimmrsMobs calls, not Bukkit's own code.
package org.bukkit;

public final class Bukkit {
	private static Server server;

	public static Server getServer() {
		return server;
	}

	/**
	 * Replacing the server is allowed here, unlike Bukkit, which throws once a server has been
	 * set.
	 */
	public static void setServer(Server server) {
		Bukkit.server = server;
	}
}
