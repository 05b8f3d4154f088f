/*
 * Backs the nexus screen with one item slot and the player's inventory, and decides which
 * enchantments that item accepts. Slot 0 uses the block entity's inventory, or a fresh one-slot
 * inventory when no block entity is given. Slot 0 is followed by the 27 main inventory slots and
 * the 9 hotbar slots, placed to match the screen's drawn panel.
 */
package alrotec.screen;

import alrotec.EnchantmentNexus;
import alrotec.block.entity.EnchantmentNexusBlockEntity;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_1277;
import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1703;
import net.minecraft.class_1735;
import net.minecraft.class_1799;
import net.minecraft.class_1887;
import net.minecraft.class_5455;
import net.minecraft.class_6880;
import net.minecraft.class_7225;
import net.minecraft.class_7924;

public class EnchantmentNexusScreenHandler extends class_1703 {
	private final EnchantmentNexusBlockEntity blockEntity;
	private final class_1277 inventory;

	public EnchantmentNexusScreenHandler(int syncId, class_1661 playerInventory, EnchantmentNexusBlockEntity blockEntity) {
		super(EnchantmentNexus.ENCHANTMENT_NEXUS_SCREEN_HANDLER_TYPE, syncId);
		this.blockEntity = blockEntity;
		// With no block entity, getEnchantmentItem still reads a real slot, but method_7597
		// returns false.
		this.inventory = blockEntity != null ? blockEntity.getInventory() : new class_1277(1);

		// Add enchantment item slot
		this.method_7621(new class_1735(inventory, 0, 46, 62));

		// Player inventory (3 rows)
		int invY = 158;
		for (int row = 0; row < 3; ++row) {
			for (int col = 0; col < 9; ++col) {
				// Container slots 1 to 27 map to player inventory indices 9 to 35, in rows at y
				// 158, 176 and 194.
				this.method_7621(new class_1735(playerInventory, col + row * 9 + 9, 12 + col * 18, invY + row * 18));
			}
		}

		// Player hotbar
		for (int col = 0; col < 9; ++col) {
			// Hotbar indices 0 to 8 become container slots 28 to 36, at y 216.
			this.method_7621(new class_1735(playerInventory, col, 12 + col * 18, invY + 58));
		}
	}

	public EnchantmentNexusBlockEntity getBlockEntity() {
		return this.blockEntity;
	}

	public class_1799 getEnchantmentItem() {
		return this.inventory.method_5438(0);
	}

	public List<class_6880<class_1887>> getAvailableEnchantments(class_5455 registryManager) {
		List<class_6880<class_1887>> available = new ArrayList<>();
		class_1799 stack = this.getEnchantmentItem();

		if (stack.method_7960()) {
			return available;
		}

		// Get all enchantments that can be applied to this item
		class_7225<class_1887> enchantmentRegistry = registryManager.method_30530(class_7924.field_41265);

		// Every registry entry is tested against the stack with method_8192; an empty slot returns
		// before the registry is read.
		for (var entry : enchantmentRegistry.method_42017().toList()) {
			class_1887 enchantment = entry.comp_349();
			if (enchantment.method_8192(stack)) {
				available.add(entry);
			}
		}

		return available;
	}

	@Override
	public class_1799 method_7601(class_1657 player, int slot) {
		// Returns a copy of the stack before the move, or the empty stack when nothing moves. Slot
		// 0 moves into slots 1 and up, and any other slot moves into slot 0.
		class_1799 newStack = class_1799.field_8037;
		class_1735 slotObj = this.field_7761.get(slot);

		if (slotObj.method_7681()) {
			class_1799 originalStack = slotObj.method_7677();
			newStack = originalStack.method_7972();

			if (slot == 0) {
				// Moving from nexus slot to player inventory
				if (!this.method_7616(originalStack, 1, this.field_7761.size(), true)) {
					return class_1799.field_8037;
				}
			} else {
				// Moving from player inventory to nexus slot
				if (!this.method_7616(originalStack, 0, 1, false)) {
					return class_1799.field_8037;
				}
			}

			if (originalStack.method_7960()) {
				slotObj.method_53512(class_1799.field_8037);
			} else {
				slotObj.method_7668();
			}
		}

		return newStack;
	}

	@Override
	public boolean method_7597(class_1657 player) {
		return this.blockEntity != null && this.blockEntity.canPlayerUse(player);
	}
}
