package alrotec.block;

import alrotec.block.entity.EnchantmentNexusBlockEntity;

import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2343;
import net.minecraft.class_2586;
import net.minecraft.class_2680;
import net.minecraft.class_3965;
import net.minecraft.class_4970;

/**
 * The Nexus block. Placing it creates its block entity; using it opens the Nexus screen on that
 * block entity, through createMenu.
 */
public class EnchantmentNexusBlock extends class_2248 implements class_2343 {
	public EnchantmentNexusBlock(class_4970.class_2251 settings) {
		super(settings);
	}

	@Override
	public class_2586 method_10123(class_2338 pos, class_2680 state) {
		return new EnchantmentNexusBlockEntity(pos, state);
	}

	@Override
	protected class_1269 method_55766(class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_3965 hit) {
		// Only the server opens the screen; the client gets its copy from there.
		if (!world.field_9236 && world.method_8321(pos) instanceof EnchantmentNexusBlockEntity blockEntity) {
			player.method_17355(blockEntity);
		}
		return class_1269.field_5812;
	}
}
