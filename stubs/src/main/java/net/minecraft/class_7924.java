// Stand-in for Minecraft's RegistryKeys: the keys of the registries the mod names.
package net.minecraft;

/**
 * Only five registry keys, whereas Minecraft's RegistryKeys declares many more.
 */
public final class class_7924 {
	public static final class_5321<class_2378<class_2248>> field_41254 = class_5321.ofRegistry("block");
	public static final class_5321<class_2378<class_1792>> field_41197 = class_5321.ofRegistry("item");
	public static final class_5321<class_2378<class_2591<?>>> field_41255 = class_5321.ofRegistry("block_entity_type");
	public static final class_5321<class_2378<class_3917<?>>> field_41207 = class_5321.ofRegistry("menu");
	public static final class_5321<class_2378<class_1887>> field_41265 = class_5321.ofRegistry("enchantment");
}
