// Stand-in for Minecraft's Enchantment: its name, its highest level and the items it fits.
package net.minecraft;

import java.util.Set;

public record class_1887(class_2561 comp_2686, int maxLevel, Set<class_1792> items) {
	public int method_8183() {
		return maxLevel;
	}

	public boolean method_8192(class_1799 stack) {
		return items.contains(stack.getItem());
	}
}
