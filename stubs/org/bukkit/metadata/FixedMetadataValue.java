// Stand-in for the Bukkit 1.7 API (stubs/): only what BimmrsMobs calls, not Bukkit's own code.
package org.bukkit.metadata;

import org.bukkit.plugin.Plugin;

public class FixedMetadataValue implements MetadataValue {
	private final Object value;

	public FixedMetadataValue(Plugin owningPlugin, Object value) {
		// owningPlugin is ignored here.
		this.value = value;
	}

	public Object value() {
		return value;
	}

	public String toString() {
		return String.valueOf(value);
	}
}
