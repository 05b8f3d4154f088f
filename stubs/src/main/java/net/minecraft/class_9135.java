// Stand-in for Minecraft's PacketCodecs: a var-int and a UTF-8 string.
package net.minecraft;

import java.nio.charset.StandardCharsets;

/**
 * Codes ints as seven-bit groups, low first, and strings as a length then UTF-8.
 */
public final class class_9135 {
	public static final class_9139<class_9129, Integer> field_48550 = new class_9139<>() {
		@Override
		public Integer decode(class_9129 buf) {
			int value = 0;
			for (int shift = 0; shift < 35; shift += 7) {
				int b = buf.readByte();
				value |= (b & 0x7F) << shift;
				if ((b & 0x80) == 0) return value;
			}
			throw new IllegalArgumentException("VarInt too big");
		}

		@Override
		public void encode(class_9129 buf, Integer value) {
			int rest = value;
			while ((rest & ~0x7F) != 0) {
				buf.write(rest & 0x7F | 0x80);
				rest >>>= 7;
			}
			buf.write(rest);
		}
	};

	/**
	 * Unlike Minecraft's string codec, no length cap applies.
	 */
	public static final class_9139<class_9129, String> field_48554 = new class_9139<>() {
		@Override
		public String decode(class_9129 buf) {
			byte[] bytes = new byte[field_48550.decode(buf)];
			for (int i = 0; i < bytes.length; i++) bytes[i] = (byte) buf.readByte();
			return new String(bytes, StandardCharsets.UTF_8);
		}

		@Override
		public void encode(class_9129 buf, String value) {
			byte[] bytes = value.getBytes(StandardCharsets.UTF_8);
			field_48550.encode(buf, bytes.length);
			buf.write(bytes, 0, bytes.length);
		}
	};
}
