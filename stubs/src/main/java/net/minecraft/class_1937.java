// Stand-in for Minecraft's World: block states and block entities by position.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_1937 {
	public final boolean field_9236;
	private final Map<class_2338, class_2680> states = new HashMap<>();
	private final Map<class_2338, class_2586> blockEntities = new HashMap<>();

	public class_1937(boolean isClient) {
		this.field_9236 = isClient;
	}

	public class_2586 method_8321(class_2338 pos) {
		return blockEntities.get(pos);
	}

	/** Places a state; a class_2343 block gets its block entity here. */
	public boolean method_8652(class_2338 pos, class_2680 state, int flags) {
		states.put(pos, state);
		blockEntities.remove(pos);
		if (state.block() instanceof class_2343 provider) {
			class_2586 blockEntity = provider.method_10123(pos, state);
			if (blockEntity != null) {
				blockEntity.field_11863 = this;
				blockEntities.put(pos, blockEntity);
			}
		}
		return true;
	}

	public boolean method_8650(class_2338 pos, boolean move) {
		blockEntities.remove(pos);
		return states.remove(pos) != null;
	}

	/** A player uses the block at pos, as the server does on a right click (host). */
	public class_1269 useBlock(class_2338 pos, class_1657 player) {
		class_2680 state = states.get(pos);
		return state == null ? class_1269.field_5811 : state.block().method_55766(state, this, pos, player, new class_3965(pos));
	}
}
