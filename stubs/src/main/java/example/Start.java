// The start: plays the game's part once, through the mod's own classes and these stand-ins, and prints what it sees.
package example;

import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.fabricmc.loader.Loader;
import net.minecraft.class_1747;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_3222;
import net.minecraft.class_332;
import net.minecraft.class_437;
import net.minecraft.class_5455;
import net.minecraft.class_7706;
import net.minecraft.class_7923;

public final class Start {
	public static void main(String[] args) throws Exception {
		Loader.start();
		System.out.println("Functional tab: " + ItemGroupEvents.collect(class_7706.field_40197).stream().map(item -> item.key().value()).toList());
		class_1792 nexus = class_7923.field_41178.get(class_2960.method_60655("enchantment-nexus-mv34h276", "alrotec"));
		nexus.method_67187(new class_1799(nexus, 1), null, null, line -> System.out.println("Tooltip: " + line.getString()), null);

		class_1937 world = new class_1937(false);
		class_2338 pos = new class_2338(0, 64, 0);
		class_3222 player = new class_3222("Steve", new class_5455());
		player.x = 1.5;
		player.y = 64;
		player.z = 0.5;
		player.method_7316(10);
		class_310 client = new class_310(player);
		world.method_8652(pos, ((class_1747) nexus).method_7711().method_9564(), 3);
		world.useBlock(pos, player);
		class_437 screen = client.currentScreen;
		System.out.println("Open screen: " + screen.getTitle().getString());

		player.getInventory().method_5447(0, new class_1799(class_1802.DIAMOND_SWORD, 1));
		player.field_7512.method_7601(player, 28); // hotbar slot 0
		player.field_7512.method_7623();

		class_332 context = new class_332();
		screen.method_25394(context, 0, 0, 0);
		System.out.println("Drawn at 427x240: " + context.fills.size() + " fills, and these strings:");
		context.strings.forEach(s -> System.out.printf("  (%d, %d) %s%n", s.x(), s.y(), s.text()));

		class_332.Drawn row = context.strings.stream().filter(s -> s.text().equals("Sharpness")).findFirst().orElseThrow();
		class_332.Drawn digit = context.strings.stream().filter(s -> s.text().equals("3") && s.y() == row.y() && s.x() > row.x()).findFirst().orElseThrow();
		class_332.Fill button = context.fills.stream().filter(f -> f.x2() - f.x1() == 12 && f.y2() - f.y1() == 12 && f.x1() <= digit.x() && digit.x() < f.x2() && f.y1() <= digit.y() && digit.y() < f.y2()).findFirst().orElseThrow();
		class_1799 sword = player.field_7512.field_7761.get(0).method_7677();
		System.out.println("Before: " + describe(sword) + ", " + player.field_7520 + " levels");
		screen.method_25402((button.x1() + button.x2()) / 2.0, (button.y1() + button.y2()) / 2.0, 0);
		System.out.println("After: " + describe(sword) + ", " + player.field_7520 + " levels");
	}

	private static String describe(class_1799 stack) {
		StringBuilder text = new StringBuilder(stack.getItem().key().value().toString());
		stack.method_58657().levels().forEach((entry, level) -> text.append(' ').append(entry.comp_349().comp_2686().getString()).append(' ').append(level));
		return text.toString();
	}
}
