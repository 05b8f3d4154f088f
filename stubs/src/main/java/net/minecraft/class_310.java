// Stand-in for Minecraft's MinecraftClient: the client's player and open screen, connected to a server player.
package net.minecraft;

public class class_310 {
	private static class_310 instance;
	public final class_746 field_1724;
	/** Host: the text renderer and the open screen. */
	public final class_327 textRenderer = new class_327();
	public class_437 currentScreen;

	public class_310(class_3222 player) {
		instance = this;
		field_1724 = new class_746(player);
		player.client = this;
		player.sync();
	}

	public static class_310 getInstance() {
		return instance;
	}

	/** Opens a screen at the scaled size of the default 854x480 window. */
	public void setScreen(class_437 screen) {
		currentScreen = screen;
		screen.method_25423(this, 427, 240);
	}
}
