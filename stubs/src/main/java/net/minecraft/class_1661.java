// Stand-in for Minecraft's PlayerInventory: 36 main slots, 0-8 the hotbar.
package net.minecraft;

public class class_1661 extends class_1277 {
	public class_1661() {
		super(36);
	}
}
