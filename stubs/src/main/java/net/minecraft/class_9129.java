// Stand-in for Minecraft's RegistryByteBuf: bytes written, then read back in order.
package net.minecraft;

import java.io.ByteArrayOutputStream;

public class class_9129 extends ByteArrayOutputStream {
	private int read;

	public int readByte() {
		if (read >= count) throw new IndexOutOfBoundsException("Read past the end of the buffer");
		return buf[read++];
	}
}
