// Stand-in for Minecraft's NbtCompound: named tags (numbers, strings, lists and compounds).
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public class class_2487 {
	private final Map<String, Object> tags = new LinkedHashMap<>();

	public void put(String key, Object value) {
		tags.put(key, value);
	}

	@SuppressWarnings("unchecked")
	public <T> T get(String key) {
		return (T) tags.get(key);
	}

	public Set<String> keys() {
		return tags.keySet();
	}
}
