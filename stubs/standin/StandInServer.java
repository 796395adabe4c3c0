// Stand-in for a Bukkit 1.7 server (stubs/): one world and one player, Steve, played from a console; no ticks, movement or physics.
package standin;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.Effect;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.Sound;
import org.bukkit.World;
import org.bukkit.block.Biome;
import org.bukkit.command.Command;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.event.entity.CreatureSpawnEvent;
import org.bukkit.event.entity.CreatureSpawnEvent.SpawnReason;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.EntityDamageEvent.DamageCause;
import org.bukkit.event.entity.EntityDeathEvent;
import org.bukkit.event.entity.EntityTargetEvent;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class StandInServer implements Server, World {
	private final PluginManager pluginManager = new PluginManager();
	private final List<Entity> entities = new ArrayList<Entity>();
	private final Map<String, Map<String, Object>> commands, permissions;
	private final JavaPlugin plugin;
	private final Player steve;
	private Biome biome = Biome.PLAINS;
	public final List<ItemStack> ground = new ArrayList<ItemStack>();
	public final List<String> messages = new ArrayList<String>();
	public int exp;

	// Loads the plug-in named by plugin.yml, with its data folder in pluginsFolder, and enables it
	@SuppressWarnings("unchecked")
	public StandInServer(File pluginsFolder) throws Exception {
		Bukkit.setServer(this);
		steve = (Player) new EntityHandler(this, EntityType.PLAYER, Player.class, new Location(this, 0, 64, 0)).proxy;
		entities.add(steve);
		Map<String, Object> description = (Map<String, Object>) new Yaml().load(getClass().getClassLoader().getResourceAsStream("plugin.yml"));
		commands = (Map<String, Map<String, Object>>) description.get("commands");
		permissions = (Map<String, Map<String, Object>>) description.get("permissions");
		plugin = (JavaPlugin) Class.forName((String) description.get("main")).newInstance();
		plugin.init(new File(pluginsFolder, (String) description.get("name")));
		System.out.println("Enabling " + description.get("name"));
		plugin.onEnable();
	}

	public JavaPlugin getPlugin() {
		return plugin;
	}

	public Player getPlayer() {
		return steve;
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	public List<Entity> getEntities() {
		return entities;
	}

	/**
	 * Ignores x and z and gives the one biome of the whole world, where Bukkit gives the biome of
	 * that column.
	 */
	public Biome getBiome(int x, int z) {
		return biome;
	}

	public void setBiome(Biome biome) {
		this.biome = biome;
	}

	public Entity spawnEntity(Location location, EntityType type) {
		return spawn(location, type, SpawnReason.CUSTOM);
	}

	public <T extends Entity> T spawn(Location location, Class<T> clazz) {
		for (EntityType type : EntityType.values()) {
			if (type.getEntityClass() == clazz) return clazz.cast(spawnEntity(location, type));
		}
		throw new IllegalArgumentException("No entity type for " + clazz);
	}

	public Entity spawn(Location location, EntityType type, SpawnReason reason) {
		Entity entity = (Entity) new EntityHandler(this, type, type.getEntityClass(), location).proxy;
		entities.add(entity);
		// A cancelled spawn event still leaves the entity in the world, where Bukkit would not
		// spawn it.
		if (entity instanceof LivingEntity) pluginManager.callEvent(new CreatureSpawnEvent((LivingEntity) entity, reason));
		return entity;
	}

	/**
	 * Only keeps the item in the ground list, where Bukkit spawns an item entity near the
	 * location.
	 */
	public void dropItemNaturally(Location location, ItemStack item) {
		ground.add(item);
	}

	public void playSound(Location location, Sound sound, float volume, float pitch) {
		System.out.println("Sound " + sound + " at " + location);
	}

	public void playEffect(Location location, Effect effect, int data) {
		System.out.println("Effect " + effect + " at " + location);
	}

	/**
	 * Only prints and always gives false, where Bukkit breaks blocks and hurts entities and gives
	 * false only when the explosion is cancelled.
	 */
	public boolean createExplosion(Location location, float power) {
		System.out.println("Explosion of " + power + " at " + location);
		return false;
	}

	void message(String message) {
		messages.add(message);
		System.out.println("To Steve: " + message);
	}

	boolean hasPermission(boolean op, String name) {
		// Reads only true, false and op, so a "not op" default acts as op here, unlike Bukkit,
		// where it grants non-ops only.
		Object value = permissions.containsKey(name) ? permissions.get(name).get("default") : "op";
		return Boolean.TRUE.equals(value) || op && !Boolean.FALSE.equals(value);
	}

	// A command typed by the player goes to the plug-in when its name or an alias matches
	boolean dispatch(Player player, String line) {
		String[] words = line.trim().split(" +");
		for (Map.Entry<String, Map<String, Object>> command : commands.entrySet()) {
			List<Object> names = new ArrayList<Object>(Arrays.asList(command.getKey()));
			Object aliases = command.getValue().get("aliases");
			if (aliases instanceof List) names.addAll((List<?>) aliases);
			else if (aliases != null) names.add(aliases);
			for (Object name : names) {
				// A false result is only passed back, where Bukkit would also show the command's
				// usage to the player.
				if (name.toString().equalsIgnoreCase(words[0]))
					return plugin.onCommand(player, new Command(command.getKey()), words[0], Arrays.copyOfRange(words, 1, words.length));
			}
		}
		player.sendMessage("Unknown command. Type \"/help\" for help.");
		return false;
	}

	// The damage is dealt unless a handler cancels its event
	public void damage(LivingEntity victim, Entity damager, DamageCause cause, double amount) {
		EntityDamageEvent event = damager == null ? new EntityDamageEvent(victim, cause, amount) : new EntityDamageByEntityEvent(damager, victim, cause, amount);
		pluginManager.callEvent(event);
		if (event.isCancelled()) {
			System.out.println("The damage to " + victim + " was cancelled");
			return;
		}
		victim.setLastDamageCause(event);
		// Takes the raw damage with no armour reduction, unlike Bukkit.
		victim.setHealth(Math.max(0, victim.getHealth() - event.getDamage()));
	}

	public void target(Entity entity, LivingEntity target) {
		EntityTargetEvent event = new EntityTargetEvent(entity, target);
		pluginManager.callEvent(event);
		if (!event.isCancelled()) EntityHandler.of(entity).state.put("Target", target);
	}

	// At 0 health: the death event, then its drops fall; a player loses his inventory and respawns
	void die(LivingEntity entity) {
		EntityHandler handler = EntityHandler.of(entity);
		handler.state.put("Dead", true);
		List<ItemStack> drops = new ArrayList<ItemStack>();
		EntityDeathEvent event;
		if (entity instanceof Player) {
			PlayerInventory inventory = ((Player) entity).getInventory();
			for (ItemStack item : inventory.getContents()) if (item != null) drops.add(item);
			for (ItemStack item : inventory.getArmorContents()) if (item != null) drops.add(item);
			event = new PlayerDeathEvent((Player) entity, drops, 0);
		} else {
			// Drops every equipped item whatever its drop chance and no loot of the mob's own,
			// where Bukkit rolls each equipment slot against its drop chance.
			for (Object item : EntityHandler.of(entity.getEquipment()).state.values()) if (item instanceof ItemStack) drops.add((ItemStack) item);
			event = new EntityDeathEvent(entity, drops, 5);
		}
		pluginManager.callEvent(event);
		ground.addAll(event.getDrops());
		exp += event.getDroppedExp();
		System.out.println(entity + " died, dropping " + event.getDrops() + " and " + event.getDroppedExp() + " exp");
		if (entity instanceof Player) {
			((Player) entity).getInventory().clear();
			handler.state.put("Dead", false);
			handler.state.put("Health", entity.getMaxHealth());
		} else {
			entity.remove();
		}
	}

	private Entity entity(String id) {
		for (Entity entity : entities) {
			if (String.valueOf(entity.getEntityId()).equals(id)) return entity;
		}
		throw new IllegalArgumentException("No entity " + id);
	}

	public void run(String line) {
		String[] words = line.trim().split(" +");
		if (line.startsWith("/")) {
			steve.performCommand(line.substring(1));
			return;
		}
		switch (words[0]) {
		case "op":
		case "deop":
			EntityHandler.of(steve).state.put("Op", words[0].equals("op"));
			break;
		case "biome":
			biome = Biome.valueOf(words[1].toUpperCase());
			break;
		case "spawn":
			spawn(steve.getLocation().add(1, 0, 0), EntityType.valueOf(words[1].toUpperCase()),
					words.length > 2 ? SpawnReason.valueOf(words[2].toUpperCase()) : SpawnReason.NATURAL);
			break;
		case "list":
			for (Entity entity : entities) System.out.println(entity + " " + EntityHandler.of(entity).state);
			System.out.println("On the ground: " + ground);
			break;
		case "attack":
			damage((LivingEntity) entity(words[1]), steve, DamageCause.ENTITY_ATTACK, Double.parseDouble(words[2]));
			break;
		case "hurt":
			damage(steve, entity(words[1]), DamageCause.ENTITY_ATTACK, Double.parseDouble(words[2]));
			break;
		case "fall":
			damage((LivingEntity) entity(words[1]), null, DamageCause.FALL, Double.parseDouble(words[2]));
			break;
		case "target":
			target(entity(words[1]), steve);
			break;
		case "give":
			steve.getInventory().addItem(new ItemStack(Material.valueOf(words[1].toUpperCase()), Integer.parseInt(words[2])));
			break;
		default:
			throw new IllegalArgumentException("Unknown verb " + words[0] + ": /<command>, op, deop, biome, spawn, list, attack, hurt, fall, target, give, stop");
		}
	}

	public void stop() {
		plugin.onDisable();
		System.out.println("Stopped");
	}

	public static void main(String[] args) throws Exception {
		StandInServer server = new StandInServer(new File("plugins"));
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		String line;
		while ((line = in.readLine()) != null && !line.trim().equals("stop")) {
			try {
				if (!line.trim().isEmpty()) server.run(line);
			} catch (RuntimeException e) {
				System.out.println("Cannot do '" + line + "': " + (e instanceof ArrayIndexOutOfBoundsException ? "a word is missing" : e.getMessage()));
			}
		}
		server.stop();
	}
}
