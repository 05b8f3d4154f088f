// Stand-in for Minecraft's Items: the game's items that the jobs use, registered under their ids.
package net.minecraft;

public final class class_1802 {
	public static final class_1792 DIAMOND_SWORD = register("diamond_sword", 1);
	public static final class_1792 DIAMOND_PICKAXE = register("diamond_pickaxe", 1);
	public static final class_1792 STICK = register("stick", 64);

	private static class_1792 register(String path, int maxCount) {
		class_5321<class_1792> key = class_5321.method_29179(class_7924.field_41197, class_2960.method_60655("minecraft", path));
		return class_2378.method_39197(class_7923.field_41178, key, new class_1792(new class_1792.class_1793().method_63686(key).method_7889(maxCount)));
	}
}
