// Stand-in for Minecraft's ScreenHandler: slots, shift-click insertion, and syncing changed slots to the client's copy.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public abstract class class_1703 {
	public final List<class_1735> field_7761 = new ArrayList<>();
	private final List<class_1799> sent = new ArrayList<>();
	private final class_3917<?> type;
	/** The client's copy of this handler, set when the server opens it. */
	class_1703 remote;

	protected class_1703(class_3917<?> type, int syncId) {
		this.type = type;
	}

	public class_3917<?> getType() {
		return type;
	}

	protected class_1735 method_7621(class_1735 slot) {
		field_7761.add(slot);
		sent.add(class_1799.field_8037);
		return slot;
	}

	public abstract class_1799 method_7601(class_1657 player, int slot);

	public abstract boolean method_7597(class_1657 player);

	/** Merges into equal stacks, then fills the first empty slot, within [start, end); true when anything moved. */
	protected boolean method_7616(class_1799 stack, int start, int end, boolean fromLast) {
		boolean moved = false;
		for (int pass = 0; pass < 2; pass++) {
			for (int n = 0; n < end - start && !stack.method_7960(); n++) {
				class_1735 slot = field_7761.get(fromLast ? end - 1 - n : start + n);
				class_1799 current = slot.method_7677();
				if (pass == 0 && !current.method_7960() && current.canStackWith(stack)) {
					int add = Math.min(stack.method_7947(), current.getMaxCount() - current.method_7947());
					if (add <= 0) continue;
					current.method_7939(current.method_7947() + add);
					stack.method_7939(stack.method_7947() - add);
				} else if (pass == 1 && current.method_7960()) {
					slot.method_53512(stack.split(stack.getMaxCount()));
				} else {
					continue;
				}
				slot.method_7668();
				moved = true;
			}
		}
		return moved;
	}

	/** Sends each slot whose stack changed since the last call to the client's copy. */
	public void method_7623() {
		for (int i = 0; i < field_7761.size(); i++) {
			class_1799 stack = field_7761.get(i).method_7677();
			if (class_1799.areEqual(stack, sent.get(i))) continue;
			sent.set(i, stack.method_7972());
			if (remote != null) remote.field_7761.get(i).method_53512(stack.method_7972());
		}
	}
}
