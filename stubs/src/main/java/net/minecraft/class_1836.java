// Stand-in for Minecraft's TooltipType: passed through to appendTooltip.
package net.minecraft;

public interface class_1836 {
}
