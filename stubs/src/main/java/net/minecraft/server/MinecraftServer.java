// Stand-in for Minecraft's server: runs the tasks handed to it, here at once on the calling thread.
package net.minecraft.server;

public class MinecraftServer {
	public void execute(Runnable task) {
		task.run();
	}
}
