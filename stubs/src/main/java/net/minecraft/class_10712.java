// Stand-in for Minecraft's TooltipDisplayComponent: passed through to appendTooltip.
package net.minecraft;

public final class class_10712 {
}
