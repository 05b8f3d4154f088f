// Stand-in for Minecraft's BlockState: the state of a block, here just the block.
package net.minecraft;

public record class_2680(class_2248 block) {
}
