// Stand-in for Minecraft's ClickableWidget: a widget's box, drawn and clicked through its screen.
package net.minecraft;

public abstract class class_339 {
	protected final int x, y, width, height;

	protected class_339(int x, int y, int width, int height) {
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
	}

	boolean isMouseOver(double mouseX, double mouseY) {
		return mouseX >= x && mouseY >= y && mouseX < x + width && mouseY < y + height;
	}

	protected void onClick() {
	}

	protected abstract void render(class_332 context);
}
