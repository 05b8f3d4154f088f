// Stand-in for Minecraft's Registry: entries keyed by class_5321, kept in registration order; a key registers once.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;
import java.util.stream.Stream;

public class class_2378<T> implements class_7225<T> {
	private final Map<class_5321<T>, class_6880<T>> entries = new LinkedHashMap<>();

	public static <V, T extends V> T method_39197(class_2378<V> registry, class_5321<V> key, T value) {
		if (registry.entries.putIfAbsent(key, new class_6880<>(value, key)) != null) throw new IllegalStateException("Duplicate registration of " + key.value());
		return value;
	}

	@Override
	public Optional<class_6880<T>> method_46746(class_5321<T> key) {
		return Optional.ofNullable(entries.get(key));
	}

	@Override
	public Stream<class_6880<T>> method_42017() {
		return entries.values().stream();
	}

	/** The value registered under an id, or null (host). */
	public T get(class_2960 id) {
		return method_42017().filter(entry -> entry.key().value().equals(id)).map(class_6880::comp_349).findFirst().orElse(null);
	}
}
