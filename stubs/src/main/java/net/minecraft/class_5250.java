// Stand-in for Minecraft's MutableText: a literal or translated string with its formatting and colour; keys
// resolve from assets/<mod id>/lang/en_us.json of each mod on the classpath, and a missing key shows the key.
package net.minecraft;

import com.google.gson.JsonElement;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

import net.fabricmc.loader.Loader;

public class class_5250 implements class_2561 {
	private static Map<String, String> language;
	private final String literal, key;
	/** Host: read back by the game's part. */
	public class_124 formatting;
	public Integer color;

	class_5250(String literal, String key) {
		this.literal = literal;
		this.key = key;
	}

	public class_5250 method_27692(class_124 formatting) {
		this.formatting = formatting;
		return this;
	}

	public class_5250 method_54663(int rgb) {
		this.color = rgb;
		return this;
	}

	@Override
	public String getString() {
		return literal != null ? literal : language().getOrDefault(key, key);
	}

	private static synchronized Map<String, String> language() {
		if (language == null) {
			language = new HashMap<>();
			try {
				for (var mod : Loader.mods()) {
					URL file = class_5250.class.getClassLoader().getResource("assets/" + mod.get("id").getAsString() + "/lang/en_us.json");
					if (file == null) continue;
					for (Map.Entry<String, JsonElement> entry : Loader.json(file).entrySet()) language.put(entry.getKey(), entry.getValue().getAsString());
				}
			} catch (IOException e) {
				throw new UncheckedIOException(e);
			}
		}
		return language;
	}
}
