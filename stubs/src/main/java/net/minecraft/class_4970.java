// Stand-in for Minecraft's AbstractBlock: the block settings and the use hook.
package net.minecraft;

public abstract class class_4970 {
	/** PASS unless the block overrides it. */
	protected class_1269 method_55766(class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_3965 hit) {
		return class_1269.field_5811;
	}

	/** Block settings; nothing here reads them back. */
	public static class class_2251 {
		public static class_2251 method_9637() {
			return new class_2251();
		}

		public class_2251 method_63500(class_5321<class_2248> key) {
			return this;
		}

		public class_2251 method_9632(float strength) {
			return this;
		}
	}
}
