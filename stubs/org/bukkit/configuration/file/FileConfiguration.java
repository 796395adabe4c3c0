// Stand-in for the Bukkit 1.7 API (stubs/): only what BimmrsMobs calls, not Bukkit's own code.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

// A YAML configuration (SnakeYAML) read over '.'-separated paths, falling back to its defaults
public class FileConfiguration {
	private final Map<String, Object> values;
	private final Map<String, Object> withDefaults;
	private boolean copyDefaults;

	public FileConfiguration(Map<String, Object> values, Map<String, Object> defaults) {
		this.values = values;
		this.withDefaults = merge(values, defaults);
	}

	@SuppressWarnings("unchecked")
	private static Map<String, Object> merge(Map<String, Object> values, Map<String, Object> defaults) {
		Map<String, Object> merged = new LinkedHashMap<String, Object>(values);
		for (Map.Entry<String, Object> e : defaults.entrySet()) {
			Object value = merged.get(e.getKey());
			if (value == null) merged.put(e.getKey(), e.getValue());
			else if (value instanceof Map && e.getValue() instanceof Map)
				merged.put(e.getKey(), merge((Map<String, Object>) value, (Map<String, Object>) e.getValue()));
		}
		return merged;
	}

	public FileConfiguration options() {
		return this;
	}

	public FileConfiguration copyDefaults(boolean value) {
		copyDefaults = value;
		return this;
	}

	public Object get(String path) {
		Object value = withDefaults;
		for (String key : path.split("\\.")) {
			if (!(value instanceof Map)) return null;
			value = ((Map<?, ?>) value).get(key);
		}
		return value;
	}

	public int getInt(String path) {
		Object value = get(path);
		return value instanceof Number ? ((Number) value).intValue() : 0;
	}

	public List<String> getStringList(String path) {
		List<String> list = new ArrayList<String>();
		Object value = get(path);
		// Here every element becomes text, null as "null", while Bukkit keeps only strings and
		// primitive wrappers.
		if (value instanceof List) for (Object o : (List<?>) value) list.add(String.valueOf(o));
		return list;
	}

	@SuppressWarnings("unchecked")
	public FileConfiguration getConfigurationSection(String path) {
		Object value = get(path);
		return value instanceof Map ? new FileConfiguration((Map<String, Object>) value, new LinkedHashMap<String, Object>()) : null;
	}

	public Set<String> getKeys(boolean deep) {
		Set<String> keys = new LinkedHashSet<String>();
		// Here keys always include the defaults, while Bukkit adds them only when copyDefaults is
		// on.
		addKeys(withDefaults, "", deep, keys);
		return keys;
	}

	private static void addKeys(Map<?, ?> map, String prefix, boolean deep, Set<String> keys) {
		for (Map.Entry<?, ?> e : map.entrySet()) {
			keys.add(prefix + e.getKey());
			if (deep && e.getValue() instanceof Map) addKeys((Map<?, ?>) e.getValue(), prefix + e.getKey() + ".", deep, keys);
		}
	}

	public void save(File file) throws IOException {
		DumperOptions options = new DumperOptions();
		options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
		file.getParentFile().mkdirs();
		Writer writer = new FileWriter(file);
		try {
			new Yaml(options).dump(copyDefaults ? withDefaults : values, writer);
		} finally {
			writer.close();
		}
	}
}
