// Stand-in for Fabric Loader's start-up: reads each fabric.mod.json on the classpath and runs its "main",
// then its "client" entrypoints, once.
package net.fabricmc.loader;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;

public final class Loader {
	private static boolean started;

	public static synchronized void start() throws ReflectiveOperationException {
		if (started) return;
		started = true;
		List<JsonObject> mods = mods();
		for (JsonObject mod : mods) {
			for (JsonElement name : entrypoints(mod, "main")) ((ModInitializer) create(name)).onInitialize();
		}
		for (JsonObject mod : mods) {
			// Runs client entrypoints unconditionally, whereas Fabric runs them only on the client
			// side.
			for (JsonElement name : entrypoints(mod, "client")) ((ClientModInitializer) create(name)).onInitializeClient();
		}
	}

	/** The fabric.mod.json of every mod on the classpath. */
	public static List<JsonObject> mods() {
		try {
			List<JsonObject> mods = new ArrayList<>();
			for (URL url : Collections.list(Loader.class.getClassLoader().getResources("fabric.mod.json"))) mods.add(json(url));
			return mods;
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	public static JsonObject json(URL url) throws IOException {
		try (Reader reader = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
			return JsonParser.parseReader(reader).getAsJsonObject();
		}
	}

	private static Iterable<JsonElement> entrypoints(JsonObject mod, String side) {
		JsonObject entrypoints = mod.getAsJsonObject("entrypoints");
		return entrypoints != null && entrypoints.has(side) ? entrypoints.getAsJsonArray(side) : List.of();
	}

	private static Object create(JsonElement name) throws ReflectiveOperationException {
		// Each entry must be a plain class name; Fabric also accepts object entries and
		// Class::member references.
		return Class.forName(name.getAsString()).getDeclaredConstructor().newInstance();
	}
}
