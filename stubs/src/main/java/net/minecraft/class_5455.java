// Stand-in for Minecraft's DynamicRegistryManager: the data-driven registries, here the game's enchantments.
package net.minecraft;

import java.util.Set;

public class class_5455 implements class_7225.class_7874 {
	private final class_2378<class_1887> enchantments = new class_2378<>();

	public class_5455() {
		class_1792 sword = class_1802.DIAMOND_SWORD, pickaxe = class_1802.DIAMOND_PICKAXE;
		enchantment("sharpness", "Sharpness", 5, sword);
		enchantment("smite", "Smite", 5, sword);
		enchantment("knockback", "Knockback", 2, sword);
		enchantment("fire_aspect", "Fire Aspect", 2, sword);
		enchantment("looting", "Looting", 3, sword);
		enchantment("efficiency", "Efficiency", 5, pickaxe);
		enchantment("fortune", "Fortune", 3, pickaxe);
		enchantment("unbreaking", "Unbreaking", 3, sword, pickaxe);
	}

	private void enchantment(String path, String name, int maxLevel, class_1792... items) {
		class_5321<class_1887> key = class_5321.method_29179(class_7924.field_41265, class_2960.method_60655("minecraft", path));
		class_2378.method_39197(enchantments, key, new class_1887(class_2561.method_43470(name), maxLevel, Set.of(items)));
	}

	@SuppressWarnings("unchecked")
	public <T> class_2378<T> method_30530(class_5321<? extends class_2378<T>> registry) {
		// Only the enchantment registry exists here, while the game's manager also holds its other
		// data-driven registries, such as biomes.
		if (!registry.equals(class_7924.field_41265)) throw new IllegalStateException("Missing registry " + registry.value());
		return (class_2378<T>) enchantments;
	}

	@Override
	public <T> class_7225<T> getOrThrow(class_5321<? extends class_2378<T>> registry) {
		return method_30530(registry);
	}
}
