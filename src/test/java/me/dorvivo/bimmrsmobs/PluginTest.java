package me.dorvivo.bimmrsmobs;

import java.io.File;
import java.nio.file.Files;

import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.junit.Rule;
import org.junit.rules.TemporaryFolder;

import standin.StandInServer;

// Starts the stand-in server, which loads the plug-in from plugin.yml as the console does
public abstract class PluginTest {
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();
	protected StandInServer server;
	protected Player steve;

	// config, when given, is written to the data folder's config.yml first
	protected void start(String config) throws Exception {
		// Without a config the plug-in writes its own defaults on start.
		if (config != null) {
			File data = new File(folder.getRoot(), "BimmrsMobs");
			data.mkdirs();
			Files.write(new File(data, "config.yml").toPath(), config.getBytes("UTF-8"));
		}
		// Each call builds a new server, so a second start reloads the config file from disk.
		server = new StandInServer(folder.getRoot());
		steve = server.getPlayer();
	}

	// An operator spawns the mob with /BMobs
	protected <T extends Entity> T spawn(String mob, Class<T> type) {
		// The player is made an operator every time, because the command answers only with its
		// usage without permission.
		server.run("op");
		steve.performCommand("BMobs " + mob);
		return type.cast(find(mob));
	}

	/**
	 * Returns the first entity carrying that metadata key, or null if there is none.
	 */
	protected Entity find(String metadata) {
		for (Entity entity : server.getEntities()) {
			if (entity.hasMetadata(metadata)) return entity;
		}
		return null;
	}
}
