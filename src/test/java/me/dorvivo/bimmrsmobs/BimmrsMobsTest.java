/*
 * Checks start-up and the /BMobs command through the PluginTest harness. Enabling must write a
 * config with one top-level section per registered mob, in registration order. An operator's
 * command must spawn the named mob one block above the block he looks at. A missing argument, a
 * missing permission or an unknown mob must each answer with the usage and the mob list.
 */
package me.dorvivo.bimmrsmobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import me.dorvivo.bimmrsmobs.Mobs.Mob;

import org.bukkit.Location;
import org.bukkit.entity.Wolf;
import org.junit.Test;
import org.yaml.snakeyaml.Yaml;

public class BimmrsMobsTest extends PluginTest {
	@Test
	public void enableWritesTheConfigWithASectionForEachMob() throws Exception {
		start(null);
		Map<?, ?> config = (Map<?, ?>) new Yaml().load(new FileInputStream(new File(folder.getRoot(), "BimmrsMobs/config.yml")));
		List<String> names = new ArrayList<String>();
		for (Mob mob : ((BimmrsMobs) server.getPlugin()).mobs) names.add(mob.getName());
		// Fourteen mobs are registered, and comparing the key lists also checks that the config
		// keeps their order.
		assertEquals(14, names.size());
		assertEquals(names, new ArrayList<Object>(config.keySet()));
	}

	@Test
	public void anOperatorSpawnsTheMobAboveTheBlockHeLooksAt() throws Exception {
		start(null);
		Wolf hound = spawn("HellHound", Wolf.class);
		Location expected = steve.getTargetBlock(null, 50).getLocation().add(0, 1, 0);
		assertEquals(expected.toString(), hound.getLocation().toString());
		assertEquals(15, hound.getHealth(), 0);
	}

	@Test
	public void noArgumentNoPermissionOrNoMobAnswersWithTheUsage() throws Exception {
		start(null);
		// Before op the player lacks the permission, so nothing spawns but the two usage lines are
		// still sent.
		steve.performCommand("BMobs HellHound");
		assertNull(find("HellHound"));
		server.run("op");
		steve.performCommand("BMobs");
		steve.performCommand("BMobs nothing");
		// Three failed commands, each sending the usage line and then the mob list, make six
		// messages.
		assertEquals(6, server.messages.size());
		for (int i = 0; i < 6; i += 2) {
			assertTrue(server.messages.get(i).endsWith("/BMobs <Mob>"));
			assertTrue(server.messages.get(i + 1).endsWith("AngrySquid, ChestPig, HellHound, HellSkeleton, Wraith, ChickenRider, HauntedArmor, "
					+ "RainbowSheep, Inferno, HogRider, Lich, SkeletonHorse, ZombieFather, ZombieHorse."));
		}
		// Only the player remains, so none of the three commands spawned anything.
		assertEquals(1, server.getEntities().size());
	}
}
