// Stand-in for Minecraft's DefaultedList: a fixed-size list filled with a default value.
package net.minecraft;

import java.util.AbstractList;
import java.util.Arrays;
import java.util.List;

public final class class_2371<E> extends AbstractList<E> {
	private final List<E> elements;

	private class_2371(List<E> elements) {
		this.elements = elements;
	}

	@SuppressWarnings("unchecked")
	public static <E> class_2371<E> method_10213(int size, E defaultValue) {
		E[] elements = (E[]) new Object[size];
		Arrays.fill(elements, defaultValue);
		return new class_2371<>(Arrays.asList(elements));
	}

	@Override
	public E get(int index) {
		return elements.get(index);
	}

	@Override
	public E set(int index, E element) {
		// Null is stored here, while Minecraft's DefaultedList rejects a null element with an
		// exception.
		return elements.set(index, element);
	}

	@Override
	public int size() {
		return elements.size();
	}
}
