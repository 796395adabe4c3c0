/*
 * Checks that the plugin reads config.yml on each start. Edits saved between starts must take
 * effect. Unknown names in the biome, mob and item lists must be skipped without losing the valid
 * entries.
 */
package me.dorvivo.bimmrsmobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.FileInputStream;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Map;

import org.bukkit.block.Biome;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Skeleton;
import org.bukkit.entity.Wolf;
import org.bukkit.event.entity.EntityDamageEvent.DamageCause;
import org.bukkit.event.entity.CreatureSpawnEvent.SpawnReason;
import org.junit.Test;
import org.yaml.snakeyaml.Yaml;

public class MobSettingsTest extends PluginTest {
	@Test
	@SuppressWarnings("unchecked")
	public void theNextStartUsesTheEditedConfigWithAllBiomesAndMobs() throws Exception {
		start(null);
		File file = new File(folder.getRoot(), "BimmrsMobs/config.yml");
		Map<String, Map<String, Object>> config = (Map<String, Map<String, Object>>) new Yaml().load(new FileInputStream(file));
		// With chance 100 and "all" for both biomes and replaced mobs, any natural spawn anywhere
		// should become a Lich, as the sheep in the jungle shows.
		config.get("Lich").put("Spawn Chance", 100);
		config.get("Lich").put("Biomes", Arrays.asList("all"));
		config.get("Lich").put("Replace Mob", Arrays.asList("all"));
		Files.write(file.toPath(), new Yaml().dump(config).getBytes("UTF-8"));
		// The second start must reread the edited file rather than keep what the first start
		// wrote.
		start(null);
		server.setBiome(Biome.JUNGLE);
		server.spawn(steve.getLocation(), EntityType.SHEEP, SpawnReason.NATURAL);
		assertTrue(find("Lich") instanceof Skeleton);
	}

	@Test
	public void unknownBiomeMobAndItemNamesInTheConfigAreSkipped() throws Exception {
		// NOTHING is no Material, so of the certain '1/1' drops only BONE 2 reaches the ground.
		start("HellHound:\n  Biomes: [Swamp, Hell]\n  Replace Mob: [Dragon, Pig Zombie]\n  Drops:\n    '1/1': [NOTHING 1, BONE 2]\n    '1/4': []\n");
		server.damage(spawn("HellHound", Wolf.class), steve, DamageCause.ENTITY_ATTACK, 100);
		assertEquals("[BONE x 2]", server.ground.toString());
	}
}
