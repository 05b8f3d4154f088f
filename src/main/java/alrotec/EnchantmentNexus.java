/*
 * Registers the nexus block, its block entity type, its menu type and its block item, adds the
 * item to a creative tab, and handles a client request to enchant the stack held in an open nexus
 * menu. The registrations run in a fixed order because later ones read earlier static fields: the
 * block entity type and the item both use the block. The request handler runs on the server
 * thread. It drops the request unless the player has a nexus menu open, is in range of the block,
 * holds a non-empty stack, names a known enchantment at a legal level and can pay the experience
 * cost.
 */
package alrotec;

import alrotec.block.EnchantmentNexusBlock;
import alrotec.block.entity.EnchantmentNexusBlockEntity;
import alrotec.item.EnchantmentNexusItem;
import alrotec.network.ApplyEnchantmentPayload;
import alrotec.screen.EnchantmentNexusScreenHandler;

import java.util.function.Function;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.fabricmc.fabric.api.object.builder.v1.block.entity.FabricBlockEntityTypeBuilder;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1887;
import net.minecraft.class_2248;
import net.minecraft.class_2378;
import net.minecraft.class_2591;
import net.minecraft.class_2960;
import net.minecraft.class_3222;
import net.minecraft.class_3917;
import net.minecraft.class_4970;
import net.minecraft.class_5321;
import net.minecraft.class_6880;
import net.minecraft.class_7225;
import net.minecraft.class_7701;
import net.minecraft.class_7706;
import net.minecraft.class_7923;
import net.minecraft.class_7924;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class EnchantmentNexus implements ModInitializer {
	public static final String MOD_ID = "enchantment-nexus-mv34h276";
	public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

	public static class_1792 ENCHANTMENT_NEXUS_ITEM;
	public static class_2248 ENCHANTMENT_NEXUS_BLOCK;
	public static class_2591<EnchantmentNexusBlockEntity> ENCHANTMENT_NEXUS_BLOCK_ENTITY_TYPE;
	public static class_3917<EnchantmentNexusScreenHandler> ENCHANTMENT_NEXUS_SCREEN_HANDLER_TYPE;

	@Override
	public void onInitialize() {
		LOGGER.info("Initializing Enchantment Nexus Mod!");

		class_2960 blockId = class_2960.method_60655(MOD_ID, "alrotec");
		class_5321<class_2248> blockKey = class_5321.method_29179(class_7924.field_41254, blockId);
		
		// The key is put into the settings before the block is built from them, and the same key
		// is used to register it.
		ENCHANTMENT_NEXUS_BLOCK = class_2378.method_39197(
			class_7923.field_41175, blockKey,
			new EnchantmentNexusBlock(
				class_4970.class_2251.method_9637()
					.method_63500(blockKey)
					.method_9632(3.0f)
			)
		);

		class_2960 blockEntityId = class_2960.method_60655(MOD_ID, "enchantment_nexus_block_entity");
		class_5321<class_2591<?>> blockEntityKey = class_5321.method_29179(class_7924.field_41255, blockEntityId);
		
		// This must come after the block registration, because the builder binds the type to
		// ENCHANTMENT_NEXUS_BLOCK; the block entity constructor in turn reads this field.
		ENCHANTMENT_NEXUS_BLOCK_ENTITY_TYPE = class_2378.method_39197(
			class_7923.field_41181, blockEntityKey,
			FabricBlockEntityTypeBuilder.create(EnchantmentNexusBlockEntity::new, ENCHANTMENT_NEXUS_BLOCK).build()
		);

		class_2960 screenHandlerId = class_2960.method_60655(MOD_ID, "enchantment_nexus_screen_handler");
		class_5321<class_3917<?>> screenHandlerKey = class_5321.method_29179(class_7924.field_41207, screenHandlerId);
		
		ENCHANTMENT_NEXUS_SCREEN_HANDLER_TYPE = class_2378.method_39197(
			class_7923.field_41187, screenHandlerKey,
			new class_3917<>((syncId, playerInventory) -> new EnchantmentNexusScreenHandler(syncId, playerInventory, null), class_7701.field_40182)
		);

		class_2960 itemId = class_2960.method_60655(MOD_ID, "alrotec");
		class_5321<class_1792> itemKey = class_5321.method_29179(class_7924.field_41197, itemId);
		
		// This must follow the block registration, because the EnchantmentNexusItem constructor
		// reads ENCHANTMENT_NEXUS_BLOCK.
		ENCHANTMENT_NEXUS_ITEM = registerItem(
			itemKey,
			settings -> new EnchantmentNexusItem(settings.method_7889(64)),
			new class_1792.class_1793().method_63686(itemKey).method_7889(64)
		);

		ItemGroupEvents.modifyEntriesEvent(class_7706.field_40197).register(entries -> {
			entries.method_45421(ENCHANTMENT_NEXUS_ITEM);
		});

		// The payload type and codec are registered before the receiver so that incoming
		// ApplyEnchantmentPayload packets can be decoded.
		PayloadTypeRegistry.playC2S().register(ApplyEnchantmentPayload.ID, ApplyEnchantmentPayload.CODEC);

		ServerPlayNetworking.registerGlobalReceiver(ApplyEnchantmentPayload.ID, (payload, context) -> {
			// Networking callbacks run off the game thread, so the work is handed to the server to
			// run there before it touches the player or the world.
			context.server().execute(() -> {
				try {
					class_3222 player = context.player();
					if (player == null) return;

					// A request only counts while a nexus menu is open, so a packet sent with no
					// menu, or with another menu open, does nothing.
					if (!(player.field_7512 instanceof EnchantmentNexusScreenHandler handler)) return;

					EnchantmentNexusBlockEntity blockEntity = handler.getBlockEntity();
					if (blockEntity == null || !blockEntity.canPlayerUse(player)) return;

					class_1799 stack = handler.getEnchantmentItem();
					if (stack.method_7960()) return;

					// A malformed id string parses to null and ends the request.
					class_2960 enchantId = class_2960.method_12829(payload.enchantmentId());
					if (enchantId == null) return;

					class_7225<class_1887> enchantmentRegistry = player.method_56673().method_30530(class_7924.field_41265);
					// The id is looked up as an enchantment key in the player's registries; an
					// unknown id gives an empty result, which becomes null.
					class_6880<class_1887> entry = enchantmentRegistry.method_46746(
						class_5321.method_29179(class_7924.field_41265, enchantId)
					).orElse(null);

					if (entry == null) return;

					class_1887 enchantment = entry.comp_349();
					int level = payload.level();

					// The level must lie between 1 and the upper bound the enchantment reports,
					// inclusive; 0, negative and too-high values are rejected without any message.
					if (level < 1 || level > enchantment.method_8183()) return;

					// Costs three experience levels per enchantment level; creative players pay nothing
					int xpCost = level * 3;
					// Example: level 2 costs 6 levels, so a non-creative player at level 5 gets
					// nothing and keeps the stack unchanged, while a player at level 6 is
					// enchanted and drops to 0.
					if (player.field_7520 >= xpCost || player.method_68878()) {
						stack.method_7978(entry, level);
						
						if (!player.method_68878()) {
							player.method_7316(-xpCost);
						}
						
						handler.getEnchantmentItem().method_7939(stack.method_7947());
						// Asks the open menu to send its updated contents so that the client sees
						// the enchanted stack.
						player.field_7512.method_7623();
					}
				} catch (Exception e) {
					LOGGER.error("Error applying enchantment for player " + context.player().method_5477(), e);
				}
			});
		});
	}

	/**
	 * Puts the key into the settings before the factory runs, because the item is built from those
	 * settings. It then registers the result under that same key in the item registry and returns
	 * it.
	 */
	private static <T extends class_1792> T registerItem(class_5321<class_1792> key, Function<class_1792.class_1793, T> factory, class_1792.class_1793 settings) {
		class_1792.class_1793 idSettings = settings.method_63686(key);
		T item = factory.apply(idSettings);
		return class_2378.method_39197(class_7923.field_41178, key, item);
	}
}
