// Stand-in for Minecraft's HandledScreens: which screen the client opens for a screen handler type.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public final class class_3929 {
	private static final Map<class_3917<?>, class_3930<?, ?>> PROVIDERS = new HashMap<>();

	public static <M extends class_1703, U extends class_437> void method_17542(class_3917<? extends M> type, class_3930<M, U> provider) {
		PROVIDERS.put(type, provider);
	}

	/** The client builds its copy of the handler through the type's factory and opens the screen registered for it (host). */
	@SuppressWarnings({"unchecked", "rawtypes"})
	public static class_1703 open(class_3917<?> type, class_310 client, int syncId, class_2561 title) {
		class_1661 inventory = client.field_1724.getInventory();
		class_1703 handler = type.factory().create(syncId, inventory);
		client.field_1724.field_7512 = handler;
		class_3930 provider = PROVIDERS.get(type);
		if (provider != null) client.setScreen(provider.create(handler, inventory, title));
		return handler;
	}

	@FunctionalInterface
	public interface class_3930<H extends class_1703, S extends class_437> {
		S create(H handler, class_1661 inventory, class_2561 title);
	}
}
