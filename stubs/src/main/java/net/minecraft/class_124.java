// Stand-in for Minecraft's Formatting: field_1080 GRAY, field_1063 DARK_GRAY.
package net.minecraft;

public enum class_124 {
	field_1080, field_1063
}
