/*
 * A placeable item for the nexus block that adds two translated tooltip lines under the item name.
 */
package alrotec.item;

import alrotec.EnchantmentNexus;

import java.util.function.Consumer;

import net.minecraft.class_10712;
import net.minecraft.class_124;
import net.minecraft.class_1747;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_2561;

public class EnchantmentNexusItem extends class_1747 {
    public EnchantmentNexusItem(class_1792.class_1793 settings) {
        // Reads the block field, so the block must already be registered when this item is
        // constructed.
        super(EnchantmentNexus.ENCHANTMENT_NEXUS_BLOCK, settings);
    }

    @Override
    public void method_67187(class_1799 stack, class_1792.class_9635 context, class_10712 displayComponent, Consumer<class_2561> textConsumer, class_1836 type) {
        // The two lines are always added in this order, each with its own formatting.
        textConsumer.accept(
            class_2561.method_43471("item.enchantment-nexus-mv34h276.alrotec.tooltip")
                .method_27692(class_124.field_1080)
        );

        textConsumer.accept(
            class_2561.method_43471("item.enchantment-nexus-mv34h276.alrotec.tooltip.detail")
                .method_27692(class_124.field_1063)
        );
    }
}
