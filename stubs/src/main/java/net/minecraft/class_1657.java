// Stand-in for Minecraft's PlayerEntity: position, inventory, experience level, game mode and open screen handler.
package net.minecraft;

public abstract class class_1657 {
	public class_1703 field_7512;
	public int field_7520;
	/** Host: the game mode and position. */
	public boolean creative;
	public double x, y, z;
	private final class_1661 inventory = new class_1661();
	private final String name;
	private final class_5455 registries;

	protected class_1657(String name, class_5455 registries) {
		this.name = name;
		this.registries = registries;
	}

	public void method_7316(int levels) {
		field_7520 = Math.max(0, field_7520 + levels);
	}

	public boolean method_68878() {
		return creative;
	}

	public double method_5649(double x, double y, double z) {
		double dx = this.x - x, dy = this.y - y, dz = this.z - z;
		return dx * dx + dy * dy + dz * dz;
	}

	public class_5455 method_56673() {
		return registries;
	}

	public class_2561 method_5477() {
		return class_2561.method_43470(name);
	}

	public class_1661 getInventory() {
		return inventory;
	}

	/** Only the server player opens screens. */
	public void method_17355(class_3908 factory) {
	}
}
