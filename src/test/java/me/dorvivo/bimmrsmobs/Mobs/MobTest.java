/*
 * Exercises the custom mobs as spawned by /BMobs. It checks each mob's setup and companions, and
 * that an attack kill drops the configured drops and experience while other deaths drop nothing.
 * It also checks that riders, mounts and carts die or are removed together, and that targets
 * spread between riders, mounts and the zombie father's chain of sons. Every test starts with a
 * HellSkeleton config whose drops are certain, so the drop assertions are predictable.
 */
package me.dorvivo.bimmrsmobs.Mobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import me.dorvivo.bimmrsmobs.PluginTest;

import org.bukkit.Material;
import org.bukkit.entity.Chicken;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Horse;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Pig;
import org.bukkit.entity.Sheep;
import org.bukkit.entity.Skeleton;
import org.bukkit.entity.Squid;
import org.bukkit.entity.Zombie;
import org.bukkit.entity.minecart.StorageMinecart;
import org.bukkit.event.entity.EntityDamageEvent.DamageCause;
import org.junit.Before;
import org.junit.Test;

public class MobTest extends PluginTest {
	@Before
	public void startWithCertainDrops() throws Exception {
		// '1/4' blanks the default drop that comes up by chance
		start("HellSkeleton:\n  Drops:\n    '1/1': [BONE 2, GOLD_INGOT 1]\n    '0/1': [DIAMOND 1]\n    '1/4': []\n");
	}

	private void attack(LivingEntity entity) {
		// 100 damage from the player as an entity attack kills any of these mobs outright, and
		// this is the cause that earns custom drops.
		server.damage(entity, steve, DamageCause.ENTITY_ATTACK, 100);
	}

	@Test
	public void eachMobGetsItsSetupAndCompanions() {
		Skeleton hogRider = spawn("HogRider", Skeleton.class);
		assertEquals("\ufffd8\ufffdlHogRider", hogRider.getCustomName());
		assertEquals(15, hogRider.getMaxHealth(), 0);
		assertTrue(hogRider.getVehicle() instanceof Pig);
		Zombie chickenRider = spawn("ChickenRider", Zombie.class);
		assertTrue(chickenRider.isBaby() && chickenRider.getVehicle() instanceof Chicken);
		assertTrue(spawn("AngrySquid", Squid.class).getPassenger() instanceof Zombie);
		assertTrue(spawn("ChestPig", Pig.class).getPassenger() instanceof StorageMinecart);
		assertEquals(Material.BLAZE_ROD, spawn("Lich", Skeleton.class).getEquipment().getItemInHand().getType());
		assertEquals(Horse.Variant.SKELETON_HORSE, spawn("SkeletonHorse", Horse.class).getVariant());
		assertEquals(Horse.Variant.UNDEAD_HORSE, spawn("ZombieHorse", Horse.class).getVariant());
		assertEquals("jeb_", spawn("RainbowSheep", Sheep.class).getCustomName());
		Entity holder = spawn("ZombieFather", Zombie.class);
		int sons = 0;
		// The sons form a leash chain: the father holds the first son and each son holds the next,
		// so this loop relies on getEntities listing them in spawn order.
		for (Entity son : server.getEntities()) {
			if (!son.hasMetadata("ZombieFather Son")) continue;
			assertTrue(((Zombie) son).isBaby());
			assertEquals(holder, ((Zombie) son).getLeashHolder());
			holder = son;
			sons++;
		}
		assertEquals(3, sons);
	}

	@Test
	public void aKilledMobDropsItsCertainDropsAndExpInsteadOfItsOwn() {
		attack(spawn("HellSkeleton", Skeleton.class));
		assertEquals("[BONE x 2, GOLD_INGOT x 1]", server.ground.toString());
		// The 15 experience replaces the vanilla amount on an attack kill.
		assertEquals(15, server.exp);
	}

	@Test
	public void aMobNotKilledByAnAttackDropsNothing() {
		// A fall with no damager still kills, but with no entity attack no custom drops appear,
		// and the vanilla drops are gone too.
		server.damage(spawn("HellSkeleton", Skeleton.class), null, DamageCause.FALL, 100);
		assertTrue(server.ground.isEmpty());
	}

	@Test
	public void ridersAndMountsDieTogetherAndCartsAndRidersAreRemoved() {
		Skeleton hogRider = spawn("HogRider", Skeleton.class);
		// Killing the rider must also kill the pig it rides.
		attack(hogRider);
		Chicken chicken = (Chicken) spawn("ChickenRider", Zombie.class).getVehicle();
		// Killing the chicken mount must also kill its baby zombie rider.
		attack(chicken);
		Entity cart = spawn("ChestPig", Pig.class).getPassenger();
		// The cart and the squid's rider are checked below after their carriers die.
		attack((LivingEntity) find("ChestPig"));
		Entity rider = spawn("AngrySquid", Squid.class).getPassenger();
		attack((LivingEntity) find("AngrySquid"));
		for (Entity entity : Arrays.asList(hogRider.getVehicle(), chicken.getPassenger(), cart, rider))
			assertTrue(entity + " is dead", entity.isDead());
		// Only the player remains, so the dead riders, mounts and carts were all removed from the
		// world.
		assertEquals(Arrays.asList(steve), server.getEntities());
	}

	@Test
	public void mountsSquidsAndSonsTakeTheRidersOrFathersTarget() {
		Pig pig = (Pig) spawn("HogRider", Skeleton.class).getVehicle();
		// A target given to the rider should pass down to its pig.
		server.target(find("HogRider"), steve);
		Zombie chickenRider = spawn("ChickenRider", Zombie.class);
		// Here damage from the player, not a target event, sets the chicken's target.
		server.damage(chickenRider, steve, DamageCause.ENTITY_ATTACK, 1);
		Squid squid = spawn("AngrySquid", Squid.class);
		// A target taken by the squid's zombie rider should pass down to the squid.
		server.target(squid.getPassenger(), steve);
		// The father's target should reach every son in the chain.
		server.target(spawn("ZombieFather", Zombie.class), steve);
		assertEquals(steve, pig.getTarget());
		assertEquals(steve, ((Chicken) chickenRider.getVehicle()).getTarget());
		assertEquals(steve, squid.getTarget());
		for (Entity son : server.getEntities())
			if (son.hasMetadata("ZombieFather Son")) assertEquals(steve, ((Zombie) son).getTarget());
	}
}
