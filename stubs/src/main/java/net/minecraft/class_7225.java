// Stand-in for Minecraft's RegistryWrapper: look-ups in one registry; class_7874 looks up all of them.
package net.minecraft;

import java.util.Optional;
import java.util.stream.Stream;

public interface class_7225<T> {
	Optional<class_6880<T>> method_46746(class_5321<T> key);

	Stream<class_6880<T>> method_42017();

	interface class_7874 {
		<T> class_7225<T> getOrThrow(class_5321<? extends class_2378<T>> registry);
	}
}
