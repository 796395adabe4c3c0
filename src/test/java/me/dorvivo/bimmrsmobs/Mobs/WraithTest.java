/*
 * Tests the Wraith's theft. When its hit kills a player, the player's items go to the wraith
 * instead of the ground, and they drop when the wraith dies. It also checks that the wraith
 * ignores fall damage and drops its configured drops when it stole nothing. It steals nothing when
 * another listener cancels the killing hit.
 */
package me.dorvivo.bimmrsmobs.Mobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import me.dorvivo.bimmrsmobs.BimmrsMobs;
import me.dorvivo.bimmrsmobs.PluginTest;

import org.bukkit.Material;
import org.bukkit.entity.Zombie;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDamageEvent.DamageCause;
import org.bukkit.inventory.ItemStack;
import org.junit.Test;

public class WraithTest extends PluginTest {
	@Test
	public void aWraithStealsWhatItsKillingHitTakesAndDropsItAtDeath() throws Exception {
		start(null);
		Zombie wraith = spawn("Wraith", Zombie.class);
		ItemStack bones = new ItemStack(Material.BONE, 5), armour = new ItemStack(Material.CHAINMAIL_HELMET);
		steve.getInventory().addItem(bones);
		steve.getInventory().addItem(armour);
		// 20 damage kills the player, and the empty ground shows his items went to the wraith
		// rather than the floor.
		server.damage(steve, wraith, DamageCause.ENTITY_ATTACK, 20);
		assertTrue(server.ground.isEmpty());
		assertEquals("\ufffd7Your equipment has been stolen by the wraith...", server.messages.get(0));
		server.damage(wraith, steve, DamageCause.ENTITY_ATTACK, 100);
		// containsAll allows the wraith's own drops to land alongside the stolen items.
		assertTrue(server.ground.containsAll(Arrays.asList(bones, armour)));
	}

	@Test
	public void aWraithTakesNoFallDamage() throws Exception {
		start(null);
		Zombie wraith = spawn("Wraith", Zombie.class);
		server.damage(wraith, null, DamageCause.FALL, 5);
		// Health is still 20 after 5 fall damage, so that damage was cancelled entirely.
		assertEquals(20, wraith.getHealth(), 0);
	}

	@Test
	public void aWraithThatStoleNothingDropsItsDrops() throws Exception {
		// '1/2' and '1/4' are blanked, so only the certain ender pearl can drop.
		start("Wraith:\n  Drops:\n    '1/1': [ENDER_PEARL 1]\n    '1/2': []\n    '1/4': []\n");
		server.damage(spawn("Wraith", Zombie.class), steve, DamageCause.ENTITY_ATTACK, 100);
		assertEquals("[ENDER_PEARL x 1]", server.ground.toString());
	}

	// Another plug-in cancels the hit before it lands
	public static class Guard implements Listener {
		@EventHandler(priority = EventPriority.HIGH)
		public void onDamage(EntityDamageByEntityEvent event) {
			event.setCancelled(true);
		}
	}

	@Test
	public void aKillingHitThatIsCancelledStealsNothing() throws Exception {
		start(null);
		Zombie wraith = spawn("Wraith", Zombie.class);
		steve.getInventory().addItem(new ItemStack(Material.BONE, 5));
		// Registered after start, the Guard cancels every entity-on-entity damage event.
		server.getPluginManager().registerEvents(new Guard(), BimmrsMobs.me);
		server.damage(steve, wraith, DamageCause.ENTITY_ATTACK, 20);
		// Neither the player nor the wraith may carry a theft marker when the hit never landed.
		assertFalse(steve.hasMetadata("Killed by Wraith"));
		assertFalse(wraith.hasMetadata("Stolen Items"));
	}
}
