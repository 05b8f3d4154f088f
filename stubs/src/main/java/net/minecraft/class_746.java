// Stand-in for Minecraft's ClientPlayerEntity: the client's own player, with its own inventory.
package net.minecraft;

public class class_746 extends class_1657 {
	/** Host: the server player at the other end of the connection. */
	public final class_3222 connection;

	public class_746(class_3222 connection) {
		super(connection.method_5477().getString(), connection.method_56673());
		this.connection = connection;
	}
}
