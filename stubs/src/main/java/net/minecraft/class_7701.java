// Stand-in for Minecraft's FeatureFlags; field_40182, the vanilla features, also stands for the feature set.
package net.minecraft;

public final class class_7701 {
	public static final class_7701 field_40182 = new class_7701();
}
