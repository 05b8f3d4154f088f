// Stand-in for Minecraft's ItemGroups: the key of the Functional tab.
package net.minecraft;

public final class class_7706 {
	public static final class_5321<class_1761> field_40197 = class_5321.method_29179(class_5321.<class_1761>ofRegistry("item_group"), class_2960.method_60655("minecraft", "functional_blocks"));
}
