/*
 * Carries a client request that names an enchantment by id string and the level to apply. It also
 * holds the payload's network id and the codec that encodes it.
 */
package alrotec.network;

import alrotec.EnchantmentNexus;

import net.minecraft.class_2960;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9135;
import net.minecraft.class_9139;

public record ApplyEnchantmentPayload(String enchantmentId, int level) implements class_8710 {
    public static final class_8710.class_9154<ApplyEnchantmentPayload> ID = new class_8710.class_9154<>(
        class_2960.method_60655(EnchantmentNexus.MOD_ID, "apply_enchantment")
    );

    /**
     * The codec writes the id string and then the int level, and it decodes them in that same
     * order into the record constructor.
     */
    public static final class_9139<class_9129, ApplyEnchantmentPayload> CODEC =
        class_9139.method_56435(
            class_9135.field_48554, ApplyEnchantmentPayload::enchantmentId,
            class_9135.field_48550, ApplyEnchantmentPayload::level,
            ApplyEnchantmentPayload::new
        );

    /**
     * Returns the shared ID so the networking layer can match this payload to its registered
     * codec.
     */
    public class_8710.class_9154<? extends class_8710> method_56479() {
        return ID;
    }
}
