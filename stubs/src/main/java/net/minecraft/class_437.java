// Stand-in for Minecraft's Screen: its size, its widgets, rendering and mouse input.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public abstract class class_437 {
	protected class_310 field_22787;
	protected class_327 field_22793;
	public int field_22789, field_22790;
	protected final class_2561 field_22785;
	private final List<class_339> widgets = new ArrayList<>();

	protected class_437(class_2561 title) {
		this.field_22785 = title;
	}

	/** Host: the title. */
	public class_2561 getTitle() {
		return field_22785;
	}

	/** Host: the widgets, in the order they were added. */
	public List<class_339> children() {
		return widgets;
	}

	/** Sizes the screen, clears its widgets and lays it out again (host). */
	public final void method_25423(class_310 client, int width, int height) {
		field_22787 = client;
		field_22793 = client.textRenderer;
		field_22789 = width;
		field_22790 = height;
		widgets.clear();
		method_25426();
	}

	protected void method_25426() {
	}

	public void method_25410(class_310 client, int width, int height) {
		method_25423(client, width, height);
	}

	protected <T extends class_339> T method_37063(T widget) {
		widgets.add(widget);
		return widget;
	}

	public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
		widgets.forEach(widget -> widget.render(context));
	}

	/** A click goes to the widget under the mouse. */
	public boolean method_25402(double mouseX, double mouseY, int button) {
		for (class_339 widget : widgets) {
			if (widget.isMouseOver(mouseX, mouseY)) {
				widget.onClick();
				return true;
			}
		}
		return false;
	}

	public boolean method_25406(double mouseX, double mouseY, int button) {
		return false;
	}

	public boolean method_25403(double mouseX, double mouseY, int button, double deltaX, double deltaY) {
		return false;
	}

	public boolean method_25401(double mouseX, double mouseY, double horizontalAmount, double verticalAmount) {
		return false;
	}
}
