// Stand-in for Minecraft's TextFieldWidget: a text box with a length cap, a change listener and a grey suggestion.
package net.minecraft;

import java.util.function.Consumer;

public class class_342 extends class_339 {
	private final class_327 textRenderer;
	private String text = "";
	private String suggestion;
	private int maxLength = 32;
	private Consumer<String> listener;

	public class_342(class_327 textRenderer, int x, int y, int width, int height, class_2561 message) {
		super(x, y, width, height);
		this.textRenderer = textRenderer;
	}

	public void method_1880(int maxLength) {
		// Text already longer than the new cap stays whole here, while the game's widget cuts it
		// down and tells the listener.
		this.maxLength = maxLength;
	}

	public void method_1863(Consumer<String> listener) {
		this.listener = listener;
	}

	public void method_1887(String suggestion) {
		this.suggestion = suggestion;
	}

	public String method_1882() {
		return text;
	}

	public void method_1852(String text) {
		this.text = text.length() > maxLength ? text.substring(0, maxLength) : text;
		if (listener != null) listener.accept(this.text);
	}

	@Override
	protected void render(class_332 context) {
		int textY = y + (height - 8) / 2;
		if (!text.isEmpty()) context.method_51433(textRenderer, text, x + 4, textY, 0xFFE0E0E0, true);
		if (suggestion != null) context.method_51433(textRenderer, suggestion, x + 4 + textRenderer.method_1727(text), textY, 0xFF808080, true);
	}
}
