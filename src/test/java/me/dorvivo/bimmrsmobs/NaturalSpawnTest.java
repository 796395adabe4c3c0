/*
 * Checks natural-spawn replacement with a config in which Lich replaces skeletons and HellHound
 * replaces pig zombies. Each has chance 100 and applies only in Mushroom Island.
 */
package me.dorvivo.bimmrsmobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.bukkit.block.Biome;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Wolf;
import org.bukkit.event.entity.CreatureSpawnEvent.SpawnReason;
import org.junit.Before;
import org.junit.Test;

public class NaturalSpawnTest extends PluginTest {
	@Before
	public void startInMushroomIsland() throws Exception {
		start("Lich:\n  Spawn Chance: 100\n  Biomes: [Mushroom Island]\n  Replace Mob: [Skeleton]\n"
				+ "HellHound:\n  Spawn Chance: 100\n  Biomes: [Mushroom Island]\n  Replace Mob: [Pig Zombie]\n");
		server.setBiome(Biome.MUSHROOM_ISLAND);
	}

	private Entity spawn(EntityType type, SpawnReason reason) {
		return server.spawn(steve.getLocation(), type, reason);
	}

	@Test
	public void aNaturalSpawnBecomesTheMobOfItsTypeOrAnother() {
		Entity skeleton = spawn(EntityType.SKELETON, SpawnReason.NATURAL);
		// A spawn of the mob's own type is kept and simply marked as a Lich.
		assertTrue(skeleton.hasMetadata("Lich"));
		Entity pigZombie = spawn(EntityType.PIG_ZOMBIE, SpawnReason.SPAWNER_EGG);
		// A spawn of another type is killed and a HellHound wolf appears in its place, and
		// SPAWNER_EGG counts as a replaceable reason.
		assertTrue(pigZombie.isDead());
		assertTrue(find("HellHound") instanceof Wolf);
	}

	@Test
	public void customBreedingSpawnerOtherBiomesAndOtherTypesAreLeftAlone() {
		for (SpawnReason reason : new SpawnReason[] { SpawnReason.CUSTOM, SpawnReason.BREEDING, SpawnReason.SPAWNER })
			assertFalse(spawn(EntityType.SKELETON, reason).hasMetadata("Lich"));
		spawn(EntityType.SHEEP, SpawnReason.NATURAL);
		server.setBiome(Biome.OCEAN);
		spawn(EntityType.SKELETON, SpawnReason.NATURAL);
		assertNull(find("Lich"));
		// There are six entities: the player, the three untouched skeletons, the sheep and the
		// ocean skeleton.
		assertEquals(6, server.getEntities().size());
	}
}
