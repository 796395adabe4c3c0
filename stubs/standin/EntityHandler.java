// Stand-in for a Bukkit 1.7 server (stubs/): one handler keeps the state of an entity, or of its equipment, behind the Bukkit interfaces.
package standin;

import java.lang.reflect.Array;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.Location;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.inventory.EntityEquipment;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.metadata.MetadataValue;

public class EntityHandler implements InvocationHandler {
	private static int lastId;
	private final StandInServer server;
	private final EntityType type;
	private final int id;
	private final Map<String, List<MetadataValue>> metadata = new LinkedHashMap<String, List<MetadataValue>>();
	private final List<Object> effects = new ArrayList<Object>();
	final Object proxy;
	final Map<String, Object> state = new LinkedHashMap<String, Object>();

	EntityHandler(StandInServer server, EntityType type, Class<?> face, Location location) {
		this.server = server;
		this.type = type;
		this.id = type == null ? 0 : ++lastId;
		proxy = Proxy.newProxyInstance(face.getClassLoader(), new Class<?>[] { face }, this);
		if (type == null) return;
		state.put("Location", location);
		state.put("Metadata", metadata);
		if (proxy instanceof LivingEntity) {
			state.put("Health", 20.0);
			state.put("MaxHealth", 20.0);
			state.put("Effects", effects);
		}
	}

	static EntityHandler of(Object proxy) {
		return (EntityHandler) Proxy.getInvocationHandler(proxy);
	}

	// setX stores X, getX and isX read it; the rest is what a server does
	public Object invoke(Object self, Method method, Object[] args) {
		String name = method.getName();
		Object arg = args == null ? null : args[0];
		switch (name) {
		case "equals": return self == arg;
		case "hashCode": return id;
		case "toString": return type == null ? state.toString() : type + "#" + id;
		case "getType": return type;
		case "getEntityId": return id;
		case "getWorld": return server;
		case "getLocation": return ((Location) state.get("Location")).clone();
		// Ignores its arguments and gives the block one down and three along z, where Bukkit
		// traces the line of sight.
		case "getTargetBlock": return ((Location) state.get("Location")).clone().add(0, -1, 3).getBlock();
		case "getEquipment":
			if (!state.containsKey("Equipment")) state.put("Equipment", new EntityHandler(server, null, EntityEquipment.class, null).proxy);
			break;
		case "getInventory":
			if (!state.containsKey("Inventory")) state.put("Inventory", new PlayerInventory());
			break;
		case "setPassenger":
			of(arg).state.put("Vehicle", self);
			break;
		case "setHealth":
			// Stores any value, where Bukkit throws for health below 0 or above the maximum.
			if ((Double) arg > 0 || Boolean.TRUE.equals(state.get("Dead"))) break;
			state.put("Health", arg);
			server.die((LivingEntity) self);
			return null;
		case "remove":
			state.put("Dead", true);
			server.getEntities().remove(self);
			return null;
		// Keeps effects of a repeated type, where Bukkit keeps one effect per type.
		case "addPotionEffect": return effects.add(arg);
		case "setMetadata":
			// One value per key whatever the plug-in, where Bukkit keeps one per plug-in.
			metadata.put((String) arg, new ArrayList<MetadataValue>(Collections.singletonList((MetadataValue) args[1])));
			return null;
		case "getMetadata": return metadata.containsKey(arg) ? metadata.get(arg) : new ArrayList<MetadataValue>();
		case "hasMetadata": return metadata.containsKey(arg);
		case "removeMetadata":
			metadata.remove(arg);
			return null;
		case "sendMessage":
			server.message((String) arg);
			return null;
		case "performCommand": return server.dispatch((Player) self, (String) arg);
		case "hasPermission": return server.hasPermission(Boolean.TRUE.equals(state.get("Op")), (String) arg);
		}
		if (name.startsWith("set")) {
			state.put(name.substring(3), arg);
			return method.getReturnType() == boolean.class ? true : null;
		}
		Object value = state.get(name.replaceFirst("^(get|is)", ""));
		if (value == null && method.getReturnType().isPrimitive()) return Array.get(Array.newInstance(method.getReturnType(), 1), 0);
		return value;
	}
}
