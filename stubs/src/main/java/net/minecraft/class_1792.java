// Stand-in for Minecraft's Item: its registry key, how many stack, and its tooltip hook.
package net.minecraft;

import java.util.function.Consumer;

public class class_1792 {
	private final class_5321<class_1792> key;
	private final int maxCount;

	/**
	 * Unlike Minecraft's Item, which throws when the settings carry no id, this stub keeps a null
	 * key.
	 */
	public class_1792(class_1793 settings) {
		this.key = settings.key;
		this.maxCount = settings.maxCount;
	}

	/** Host helpers. */
	public class_5321<class_1792> key() {
		return key;
	}

	public int maxCount() {
		return maxCount;
	}

	public void method_67187(class_1799 stack, class_9635 context, class_10712 displayComponent, Consumer<class_2561> textConsumer, class_1836 type) {
	}

	public static class class_1793 {
		private class_5321<class_1792> key;
		private int maxCount = 64;

		public class_1793 method_63686(class_5321<class_1792> key) {
			this.key = key;
			return this;
		}

		public class_1793 method_7889(int maxCount) {
			this.maxCount = maxCount;
			return this;
		}
	}

	public interface class_9635 {
	}
}
