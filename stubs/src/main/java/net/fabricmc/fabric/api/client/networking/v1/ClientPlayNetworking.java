// Stand-in for Fabric API's ClientPlayNetworking: sends a payload to the server as bytes, through its registered codec.
package net.fabricmc.fabric.api.client.networking.v1;

import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_310;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9139;

public final class ClientPlayNetworking {
	@SuppressWarnings({"unchecked", "rawtypes"})
	public static void send(class_8710 payload) {
		class_9139 codec = PayloadTypeRegistry.playC2S().codec(payload.method_56479());
		if (codec == null) throw new IllegalArgumentException("Payload type " + payload.method_56479().id() + " is not registered");
		class_9129 buf = new class_9129();
		codec.encode(buf, payload);
		// Delivers the decoded payload to the server receiver within this call, unlike Fabric's
		// network send.
		ServerPlayNetworking.receive((class_8710) codec.decode(buf), class_310.getInstance().field_1724.connection);
	}
}
