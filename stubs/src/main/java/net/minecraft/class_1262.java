// Stand-in for Minecraft's Inventories: saves the non-empty stacks of a list as "Items", each with its "Slot", and reads them back.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public final class class_1262 {
	public static class_2487 method_5426(class_2487 nbt, class_2371<class_1799> stacks, class_7225.class_7874 registries) {
		List<class_2487> items = new ArrayList<>();
		for (int slot = 0; slot < stacks.size(); slot++) {
			class_1799 stack = stacks.get(slot);
			if (stack.method_7960()) continue;
			class_2487 item = new class_2487();
			class_2487 enchantments = new class_2487();
			// Keeps only the id, count and enchantment levels, while the game's item codec writes
			// every data component.
			stack.method_58657().levels().forEach((entry, level) -> enchantments.put(entry.key().value().toString(), level));
			item.put("Slot", slot);
			item.put("id", stack.getItem().key().value().toString());
			item.put("count", stack.method_7947());
			item.put("enchantments", enchantments);
			items.add(item);
		}
		nbt.put("Items", items);
		return nbt;
	}

	/** Fills only the slots found in the data. */
	public static void method_5429(class_2487 nbt, class_2371<class_1799> stacks, class_7225.class_7874 registries) {
		List<class_2487> items = nbt.get("Items");
		if (items == null) return;
		class_7225<class_1887> enchantmentRegistry = registries.getOrThrow(class_7924.field_41265);
		for (class_2487 item : items) {
			int slot = item.get("Slot");
			if (slot < 0 || slot >= stacks.size()) continue;
			class_1799 stack = new class_1799(class_7923.field_41178.get(class_2960.method_12829(item.get("id"))), item.get("count"));
			class_2487 enchantments = item.get("enchantments");
			for (String id : enchantments.keys()) {
				class_5321<class_1887> key = class_5321.method_29179(class_7924.field_41265, class_2960.method_12829(id));
				enchantmentRegistry.method_46746(key).ifPresent(entry -> stack.method_7978(entry, enchantments.<Integer>get(id)));
			}
			stacks.set(slot, stack);
		}
	}
}
