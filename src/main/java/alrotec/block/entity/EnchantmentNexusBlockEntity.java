/*
 * Holds the single-slot inventory of a placed nexus and opens its menu with itself attached, which
 * the server later uses for range and presence checks. It also saves and loads that one slot with
 * the block's data.
 */
package alrotec.block.entity;

import alrotec.EnchantmentNexus;
import alrotec.screen.EnchantmentNexusScreenHandler;

import net.minecraft.class_1262;
import net.minecraft.class_1277;
import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1703;
import net.minecraft.class_1799;
import net.minecraft.class_2338;
import net.minecraft.class_2371;
import net.minecraft.class_2487;
import net.minecraft.class_2561;
import net.minecraft.class_2586;
import net.minecraft.class_2680;
import net.minecraft.class_3908;
import net.minecraft.class_7225;

import org.jetbrains.annotations.Nullable;

public class EnchantmentNexusBlockEntity extends class_2586 implements class_3908 {
    private final class_1277 inventory = new class_1277(1);

    public EnchantmentNexusBlockEntity(class_2338 pos, class_2680 state) {
        super(EnchantmentNexus.ENCHANTMENT_NEXUS_BLOCK_ENTITY_TYPE, pos, state);
    }

    public class_2561 method_5476() {
        // A translation key for the menu title; its text comes from the language files.
        return class_2561.method_43471("container.enchantment-nexus-mv34h276.enchantment_nexus");
    }

    @Nullable
    public class_1703 createMenu(int syncId, class_1661 playerInventory, class_1657 player) {
        return new EnchantmentNexusScreenHandler(syncId, playerInventory, this);
    }

    public class_1277 getInventory() {
        return inventory;
    }

    /**
     * Passes only when all three checks hold. The world must be set. The block entity at this
     * position must still be this one, so a broken or replaced block fails. The squared distance
     * from the player to the block centre must be at most 64. Example: 7 blocks away gives 49 and
     * passes; 9 blocks gives 81 and fails.
     */
    public boolean canPlayerUse(class_1657 player) {
        return this.field_11863 != null
            && this.field_11863.method_8321(this.field_11867) == this
            && player.method_5649(
                this.field_11867.method_10263() + 0.5,
                this.field_11867.method_10264() + 0.5,
                this.field_11867.method_10260() + 0.5
            ) <= 64.0;
    }

    @Override
    protected void method_11007(class_2487 nbt, class_7225.class_7874 registryLookup) {
        super.method_11007(nbt, registryLookup);
        // The slot is copied into a one-element list that defaults to empty, so the list helper
        // can write it.
        class_2371<class_1799> items = class_2371.method_10213(1, class_1799.field_8037);
        items.set(0, inventory.method_5438(0));
        class_1262.method_5426(nbt, items, registryLookup);
    }

    @Override
    protected void method_11014(class_2487 nbt, class_7225.class_7874 registryLookup) {
        super.method_11014(nbt, registryLookup);
        // The list starts out empty, so when the saved data holds no item, slot 0 is set to empty
        // rather than keeping a stale stack.
        class_2371<class_1799> items = class_2371.method_10213(1, class_1799.field_8037);
        class_1262.method_5429(nbt, items, registryLookup);
        inventory.method_5447(0, items.get(0));
    }
}
