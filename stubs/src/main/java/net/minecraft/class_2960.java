// Stand-in for Minecraft's Identifier: a namespace:path id, equal by value.
package net.minecraft;

public record class_2960(String namespace, String path) {
	public static class_2960 method_60655(String namespace, String path) {
		if (!namespace.matches("[a-z0-9_.-]+") || !path.matches("[a-z0-9_./-]*")) throw new IllegalArgumentException("Invalid id " + namespace + ":" + path);
		return new class_2960(namespace, path);
	}

	/** Null when the string is not a valid id; without a namespace it is minecraft's. */
	public static class_2960 method_12829(String id) {
		int colon = id.indexOf(':');
		try {
			return colon > 0 ? method_60655(id.substring(0, colon), id.substring(colon + 1)) : method_60655("minecraft", id.substring(colon + 1));
		} catch (IllegalArgumentException e) {
			return null;
		}
	}

	@Override
	public String toString() {
		return namespace + ":" + path;
	}
}
