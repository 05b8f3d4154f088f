// Stand-in for Minecraft's DrawContext: records what is drawn, at absolute positions, so a run can print the screen as text.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_332 {
	public record Fill(int x1, int y1, int x2, int y2, int color) {
	}

	public record Drawn(String text, int x, int y, int color) {
	}

	public final List<Fill> fills = new ArrayList<>();
	public final List<Drawn> strings = new ArrayList<>();
	public final List<class_2561> tooltip = new ArrayList<>();
	/** Where 0, 0 is drawn; class_465 moves it for its foreground. */
	int originX, originY;

	public void method_25294(int x1, int y1, int x2, int y2, int color) {
		fills.add(new Fill(x1 + originX, y1 + originY, x2 + originX, y2 + originY, color));
	}

	public void method_51433(class_327 textRenderer, String text, int x, int y, int color, boolean shadow) {
		strings.add(new Drawn(text, x + originX, y + originY, color));
	}

	public void method_51434(class_327 textRenderer, List<class_2561> lines, int x, int y) {
		tooltip.addAll(lines);
	}
}
