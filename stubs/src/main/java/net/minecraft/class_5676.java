// Stand-in for Minecraft's CyclingButtonWidget: a button that steps through values and shows "option: value".
package net.minecraft;

import java.util.List;
import java.util.function.Function;

public class class_5676<T> extends class_339 {
	private final class_2561 option;
	private final List<T> values;
	private final Function<T, class_2561> valueToText;
	private final class_5679<T> callback;
	private T value;

	private class_5676(int x, int y, int width, int height, class_2561 option, class_5677<T> builder, class_5679<T> callback) {
		super(x, y, width, height);
		this.option = option;
		this.values = builder.values;
		this.valueToText = builder.valueToText;
		this.value = builder.initial;
		this.callback = callback;
	}

	public static <T> class_5677<T> method_32606(Function<T, class_2561> valueToText) {
		return new class_5677<>(valueToText);
	}

	public void method_32605(T value) {
		this.value = value;
	}

	@Override
	protected void onClick() {
		// This always steps forward and wraps to the first value, while the game's button steps
		// back when Shift is held.
		value = values.get((values.indexOf(value) + 1) % values.size());
		callback.onValueChange(this, value);
	}

	@Override
	protected void render(class_332 context) {
		context.method_51433(class_310.getInstance().textRenderer, option.getString() + ": " + valueToText.apply(value).getString(), x + 4, y + (height - 8) / 2, -1, true);
	}

	public static class class_5677<T> {
		private final Function<T, class_2561> valueToText;
		private List<T> values;
		private T initial;

		class_5677(Function<T, class_2561> valueToText) {
			this.valueToText = valueToText;
		}

		@SafeVarargs
		public final class_5677<T> method_32624(T... values) {
			this.values = List.of(values);
			this.initial = this.values.get(0);
			return this;
		}

		public class_5677<T> method_32619(T value) {
			this.initial = value;
			return this;
		}

		public class_5676<T> method_32617(int x, int y, int width, int height, class_2561 option, class_5679<T> callback) {
			return new class_5676<>(x, y, width, height, option, this, callback);
		}
	}

	@FunctionalInterface
	public interface class_5679<T> {
		void onValueChange(class_5676<T> button, T value);
	}
}
