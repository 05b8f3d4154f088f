// Stand-in for Minecraft's ServerPlayerEntity: opens screen handlers and keeps its client in step.
package net.minecraft;

public class class_3222 extends class_1657 {
	/** Host: the client of this player, set by class_310. */
	public class_310 client;
	private int syncId;

	public class_3222(String name, class_5455 registries) {
		super(name, registries);
	}

	@Override
	public void method_7316(int levels) {
		super.method_7316(levels);
		sync();
	}

	/** Makes the handler with createMenu; the client then builds its copy and opens its screen. */
	@Override
	public void method_17355(class_3908 factory) {
		syncId = syncId % 100 + 1;
		class_1703 handler = factory.createMenu(syncId, getInventory(), this);
		if (handler == null) return;
		field_7512 = handler;
		if (client != null) handler.remote = class_3929.open(handler.getType(), client, syncId, factory.method_5476());
		handler.method_7623();
		sync();
	}

	/** Copies the experience level and game mode to the client player, as the game's packets do (host). */
	public void sync() {
		if (client == null) return;
		client.field_1724.field_7520 = field_7520;
		client.field_1724.creative = creative;
	}
}
