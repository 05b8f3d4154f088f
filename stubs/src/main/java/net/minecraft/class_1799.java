// Stand-in for Minecraft's ItemStack: an item, a count and the enchantments on it.
package net.minecraft;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public final class class_1799 {
	public static final class_1799 field_8037 = new class_1799(null, 0);
	private final class_1792 item;
	private int count;
	private final Map<class_6880<class_1887>, Integer> enchantments = new LinkedHashMap<>();

	public class_1799(class_1792 item, int count) {
		this.item = item;
		this.count = count;
	}

	public boolean method_7960() {
		return item == null || count <= 0;
	}

	public int method_7947() {
		return method_7960() ? 0 : count;
	}

	public void method_7939(int count) {
		this.count = count;
	}

	public class_1799 method_7972() {
		class_1799 copy = new class_1799(item, count);
		copy.enchantments.putAll(enchantments);
		return copy;
	}

	/** Keeps the higher of the old and the new level. */
	public void method_7978(class_6880<class_1887> enchantment, int level) {
		enchantments.merge(enchantment, level, Math::max);
	}

	public class_9304 method_58657() {
		return new class_9304(Collections.unmodifiableMap(enchantments));
	}

	/** Host helpers. */
	public class_1792 getItem() {
		return method_7960() ? null : item;
	}

	public int getMaxCount() {
		return item.maxCount();
	}

	/** Moves up to amount of this stack into a new one. */
	public class_1799 split(int amount) {
		class_1799 part = method_7972();
		part.count = Math.min(amount, count);
		count -= part.count;
		return part;
	}

	/** Same item and enchantments. */
	public boolean canStackWith(class_1799 other) {
		return item == other.item && enchantments.equals(other.enchantments);
	}

	public static boolean areEqual(class_1799 a, class_1799 b) {
		return a.method_7947() == b.method_7947() && (a.method_7960() || a.canStackWith(b));
	}
}
