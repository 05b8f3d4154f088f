/*
 * Runs the Nexus through the game's flow. Loader.start runs the mod's entrypoints once for the
 * class, and open builds a new world, places the block beside a player, uses it and expects the
 * Nexus screen on the client. The world, player and client fields are set by open and read by the
 * helpers, so tests that use item or insert call open first. Changes reach the screen through the
 * handler's sync call, which insert makes after writing the Nexus slot. render draws into a
 * recording context, and rows and clickLevel find text among the strings it drew. The tests cover
 * registration, the tooltip, shift-clicks, listing, search, sort and scroll, applying levels for
 * their cost, saving, reach, and the server refusing bad payloads.
 */
package alrotec;

import static org.junit.jupiter.api.Assertions.*;

import alrotec.block.entity.EnchantmentNexusBlockEntity;
import alrotec.network.ApplyEnchantmentPayload;
import alrotec.screen.EnchantmentNexusScreen;
import alrotec.screen.EnchantmentNexusScreenHandler;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.fabricmc.loader.Loader;
import net.minecraft.*;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * Drives the mod as the game joins it: entrypoints from fabric.mod.json, the placed block, its
 * screen and the network path, with the stand-ins playing the game.
 */
class EnchantmentNexusTest {
	/**
	 * Registry id as the payload carries it; rows and clickLevel match display names such as
	 * Sharpness instead.
	 */
	private static final String SHARPNESS = "minecraft:sharpness";
	/** The 320 px panel sits at x 53 in the 427 x 240 screen. */
	private static final int LEFT = 53;
	/**
	 * One registry set for every player, enchantment lookup, save and load in this class.
	 */
	private static final class_5455 REGISTRIES = new class_5455();
	/**
	 * Display names of every enchantment; rows uses them to tell which drawn strings begin a row.
	 */
	private static final Set<String> NAMES = REGISTRIES.method_30530(class_7924.field_41265).method_42017()
		.map(entry -> entry.comp_349().comp_2686().getString()).collect(Collectors.toSet());
	private final class_2338 pos = new class_2338(0, 64, 0);
	/**
	 * Set anew by each call to open; item and insert go through this player's open handler.
	 */
	private class_1937 world;
	private class_3222 player;
	private class_310 client;

	@BeforeAll
	static void start() throws Exception {
		// Loader.start returns at once after its first run, so the mod registers only once however
		// often this is called.
		Loader.start();
	}

	/** A new world with the Nexus placed next to a player who uses it. */
	private EnchantmentNexusScreen open(int levels) {
		// A new world on each call, so assertRefused, which opens repeatedly, starts every case
		// without the previous block entity or item.
		world = new class_1937(false);
		player = new class_3222("Steve", REGISTRIES);
		player.x = 1.5;
		player.y = 64;
		// A new player has 0 levels, so this sets the exact count that the cost checks compare
		// against.
		player.method_7316(levels);
		// The client must exist before the block is used, since the screen is expected in
		// client.currentScreen right after useBlock.
		client = new class_310(player);
		world.method_8652(pos, EnchantmentNexus.ENCHANTMENT_NEXUS_BLOCK.method_9564(), 3);
		world.useBlock(pos, player);
		return assertInstanceOf(EnchantmentNexusScreen.class, client.currentScreen);
	}

	private static class_1799 sword() {
		return new class_1799(class_1802.DIAMOND_SWORD, 1);
	}

	private static class_6880<class_1887> enchantment(String path) {
		return REGISTRIES.method_30530(class_7924.field_41265).method_46746(class_5321.method_29179(class_7924.field_41265, class_2960.method_60655("minecraft", path))).orElseThrow();
	}

	/** The server's Nexus slot. */
	private class_1799 item() {
		// Slot 0 of the player's open handler is the Nexus slot.
		return player.field_7512.field_7761.get(0).method_7677();
	}

	private void insert(class_1799 stack) {
		// Puts the stack in directly, skipping shift-click rules; the sync call then copies
		// changed slots to the client's handler so the screen sees the item.
		player.field_7512.field_7761.get(0).method_53512(stack);
		player.field_7512.method_7623();
	}

	private static class_332 render(class_437 screen) {
		class_332 context = new class_332();
		// Mouse at 0, 0 with no frame delta; the context records each drawn string and fill for
		// the helpers to read.
		screen.method_25394(context, 0, 0, 0);
		return context;
	}

	/** Each drawn row as its name and badge. */
	private static List<String> rows(class_437 screen) {
		List<String> strings = render(screen).strings.stream().map(class_332.Drawn::text).toList();
		List<String> rows = new ArrayList<>();
		// Pairs each enchantment name with the string drawn right after it, its badge: Sharpness
		// followed by Max 5 gives Sharpness Max 5. The bound stops a name drawn last from reading
		// past the end.
		for (int i = 0; i + 1 < strings.size(); i++) {
			if (NAMES.contains(strings.get(i))) rows.add(strings.get(i) + " " + strings.get(i + 1));
		}
		return rows;
	}

	/** Clicks the centre of a level's button in the row of an enchantment. */
	private static void clickLevel(class_437 screen, String name, int level) {
		List<class_332.Drawn> strings = render(screen).strings;
		// The row's y comes from the first string equal to the name; the digit must sit on that y,
		// so a level label in another row is not taken.
		int y = strings.stream().filter(s -> s.text().equals(name)).findFirst().orElseThrow().y();
		class_332.Drawn digit = strings.stream().filter(s -> s.text().equals(String.valueOf(level)) && s.y() == y).findFirst().orElseThrow();
		// Offsets from where the digit is drawn into its button.
		screen.method_25402(digit.x() + 3, digit.y() + 4, 0);
	}

	/** Clicks the sort button (x 256 to 302). */
	private static void clickSort(class_437 screen) {
		// 53 + 290 = 343 lies within the button's 309 to 355 on screen.
		screen.method_25402(LEFT + 290, 34, 0);
	}

	@Test
	void startRegistersTheNexusAndItsScreen() {
		// Block and item share one id under the mod's namespace.
		class_2960 nexusId = class_2960.method_60655(EnchantmentNexus.MOD_ID, "alrotec");
		class_1792 item = class_7923.field_41178.get(nexusId);
		class_2248 block = class_7923.field_41175.get(nexusId);
		assertSame(block, assertInstanceOf(class_1747.class, item).method_7711());
		assertEquals(64, item.maxCount());
		assertEquals(Set.of(block), class_7923.field_41181.get(class_2960.method_60655(EnchantmentNexus.MOD_ID, "enchantment_nexus_block_entity")).blocks());
		// The tab receives the Nexus item and nothing else.
		assertEquals(List.of(item), ItemGroupEvents.collect(class_7706.field_40197));
		class_3917<?> type = class_7923.field_41187.get(class_2960.method_60655(EnchantmentNexus.MOD_ID, "enchantment_nexus_screen_handler"));
		client = new class_310(new class_3222("Alex", REGISTRIES));
		// Opens through the registered screen factory with sync id 1, with no block involved.
		class_3929.open(type, client, 1, class_2561.method_43470("Nexus"));
		assertInstanceOf(EnchantmentNexusScreen.class, client.currentScreen);
	}

	@Test
	void tooltipIsATranslatedSummaryThenDetail() {
		List<class_2561> lines = new ArrayList<>();
		// Null world context, display component and type: the tooltip is expected to need none of
		// them.
		EnchantmentNexus.ENCHANTMENT_NEXUS_ITEM.method_67187(new class_1799(EnchantmentNexus.ENCHANTMENT_NEXUS_ITEM, 1), null, null, lines::add, null);
		assertEquals(List.of("Lists every enchantment that fits the item you place in it", "Applies one for 3 experience levels per enchantment level"),
			lines.stream().map(class_2561::getString).toList());
		assertEquals(List.of(class_124.field_1080, class_124.field_1063), lines.stream().map(line -> ((class_5250) line).formatting).toList());
	}

	@Test
	void usingThePlacedBlockOpensItsScreen() {
		EnchantmentNexusScreen screen = open(0);
		EnchantmentNexusBlockEntity blockEntity = assertInstanceOf(EnchantmentNexusBlockEntity.class, world.method_8321(pos));
		// The server handler must point at the very block entity in the world.
		assertSame(blockEntity, assertInstanceOf(EnchantmentNexusScreenHandler.class, player.field_7512).getBlockEntity());
		assertEquals("Enchantment Nexus", screen.getTitle().getString());
	}

	@Test
	void shiftClickMovesTheItemInAndOut() {
		open(0);
		class_1661 inventory = player.getInventory();
		inventory.method_5447(0, sword());
		// Handler slot 28 holds inventory slot 0, the first hotbar slot; handler slot 36 below
		// holds inventory slot 8.
		assertEquals(class_1802.DIAMOND_SWORD, player.field_7512.method_7601(player, 28).getItem());
		assertEquals(class_1802.DIAMOND_SWORD, item().getItem());
		assertTrue(inventory.method_5438(0).method_7960());
		// Shifting the sword out of slot 0 lands it in inventory slot 8, as checked next.
		player.field_7512.method_7601(player, 0);
		assertTrue(item().method_7960());
		assertEquals(class_1802.DIAMOND_SWORD, inventory.method_5438(8).getItem());
		// A second sword has nowhere to go while the Nexus holds one.
		insert(sword());
		// With the Nexus full, shift-clicking handler slot 36 moves nothing and returns empty.
		assertTrue(player.field_7512.method_7601(player, 36).method_7960());
		assertEquals(class_1802.DIAMOND_SWORD, inventory.method_5438(8).getItem());
	}

	@Test
	void listShowsTheEnchantmentsThatFitTheItem() {
		EnchantmentNexusScreen screen = open(0);
		EnchantmentNexusScreenHandler handler = (EnchantmentNexusScreenHandler) player.field_7512;
		assertTrue(render(screen).strings.stream().anyMatch(s -> s.text().equals("Place an enchantable item in the slot")));
		insert(sword());
		// Registry order. The list below sorts these A to Z and shows four rows, so Smite and
		// Unbreaking sit below the view.
		assertEquals(List.of("Sharpness", "Smite", "Knockback", "Fire Aspect", "Looting", "Unbreaking"),
			handler.getAvailableEnchantments(REGISTRIES).stream().map(entry -> entry.comp_349().comp_2686().getString()).toList());
		assertEquals(List.of("Fire Aspect Max 2", "Knockback Max 2", "Looting Max 3", "Sharpness Max 5"), rows(screen));
		// Scrolled to the end, a shorter list for the next item still shows from its first row.
		for (int i = 0; i < 2; i++) screen.method_25401(0, 0, 0, -1);
		insert(new class_1799(class_1802.DIAMOND_PICKAXE, 1));
		assertEquals(List.of("Efficiency Max 5", "Fortune Max 3", "Unbreaking Max 3"), rows(screen));
		insert(new class_1799(class_1802.STICK, 1));
		// A stick fits nothing, so the list and the drawn rows are both empty.
		assertEquals(List.of(), handler.getAvailableEnchantments(REGISTRIES));
		assertEquals(List.of(), rows(screen));
	}

	@Test
	void searchSortScrollAndResize() {
		EnchantmentNexusScreen screen = open(0);
		class_1799 sword = sword();
		// Levels already on the item show as L1 and L2 instead of a Max badge.
		sword.method_7978(enchantment("looting"), 1);
		sword.method_7978(enchantment("unbreaking"), 2);
		insert(sword);
		// The game renders every frame, so the list follows the item before any input.
		render(screen);
		// Scrolling up at the top leaves the first row in place.
		screen.method_25401(0, 0, 0, 1);
		assertEquals("Fire Aspect Max 2", rows(screen).get(0));
		// Six entries and four visible rows give a largest offset of 2, so three scrolls down stop
		// there, with Looting first.
		for (int i = 0; i < 3; i++) screen.method_25401(0, 0, 0, -1);
		assertEquals(List.of("Looting L1", "Sharpness Max 5", "Smite Max 5", "Unbreaking L2"), rows(screen));
		// A new query filters by name and starts from the top.
		class_342 search = (class_342) screen.children().get(0);
		// Knockback and Sharpness hold no i, leaving four; with four entries the list starts at
		// the top again.
		search.method_1852("i");
		assertEquals(List.of("Fire Aspect Max 2", "Looting L1", "Smite Max 5", "Unbreaking L2"), rows(screen));
		search.method_1852("");
		clickSort(screen); // Max: highest first, ties in registry order
		// Looting and Unbreaking both top out at 3 and keep registry order behind the two level 5
		// entries.
		assertEquals(List.of("Sharpness Max 5", "Smite Max 5", "Looting L1", "Unbreaking L2"), rows(screen));
		clickSort(screen); // Have: highest level on the item first, then by name
		// Only Looting and Unbreaking are on the item; the rest follow by name, Fire Aspect first.
		assertEquals(List.of("Unbreaking L2", "Looting L1", "Fire Aspect Max 2", "Knockback Max 2"), rows(screen));
		clickSort(screen); // back to A-Z
		// Pressing the scrollbar track (y 59 to 145) and dragging near its middle rounds to the middle offset.
		assertTrue(screen.method_25402(LEFT + 299, 70, 0));
		screen.method_25403(LEFT + 299, 100, 0, 0, 0);
		assertTrue(screen.method_25406(LEFT + 299, 100, 0));
		// This drag comes after the release and must not move the list: offset 1 leaves Knockback
		// first, where offset 2 would show Looting.
		screen.method_25403(LEFT + 299, 145, 0, 0, 0);
		assertEquals("Knockback Max 2", rows(screen).get(0));
		// A resize keeps the query and the sort.
		search.method_1852("s");
		clickSort(screen); // Max
		// Re-initialises at the same size; the query and the Max sort must survive it.
		screen.method_25410(client, 427, 240);
		assertEquals(List.of("Sharpness Max 5", "Smite Max 5", "Fire Aspect Max 2"), rows(screen));
		assertTrue(render(screen).strings.stream().anyMatch(s -> s.text().equals("Sort: Max")));
	}

	@Test
	void applyingALevelEnchantsTheServerItemForItsCost() {
		EnchantmentNexusScreen screen = open(10);
		insert(sword());
		// Three levels of Sharpness at 3 experience levels each cost 9 of the 10, leaving 1.
		clickLevel(screen, "Sharpness", 3);
		assertEquals(3, item().method_58657().method_57536(enchantment("sharpness")));
		assertEquals(1, player.field_7520);
		// The row now shows the level that is on the item.
		assertTrue(rows(screen).contains("Sharpness L3"));
	}

	@Test
	void savedItemLoadsBackAndDataWithoutOneEmptiesTheSlot() {
		open(0);
		EnchantmentNexusBlockEntity saved = (EnchantmentNexusBlockEntity) world.method_8321(pos);
		class_1799 sword = sword();
		sword.method_7978(enchantment("looting"), 2);
		saved.getInventory().method_5447(0, sword);
		EnchantmentNexusBlockEntity loaded = new EnchantmentNexusBlockEntity(pos, EnchantmentNexus.ENCHANTMENT_NEXUS_BLOCK.method_9564());
		// Writes the saved block entity's data and reads it into a fresh one at the same position.
		loaded.method_58690(saved.method_38244(REGISTRIES), REGISTRIES);
		assertTrue(class_1799.areEqual(sword, loaded.getInventory().method_5438(0)));
		// Data with no item must empty the slot rather than keep the loaded sword.
		loaded.method_58690(new class_2487(), REGISTRIES);
		assertTrue(loaded.getInventory().method_5438(0).method_7960());
	}

	@Test
	void handlerIsUsableOnlyNearTheLiveBlock() {
		open(0);
		assertTrue(player.field_7512.method_7597(player));
		// Eight blocks further along x, out of reach while the block still stands.
		player.x = 9.5;
		assertFalse(player.field_7512.method_7597(player));
		player.x = 1.5;
		// Removed with the player back in reach; the handler must still refuse.
		world.method_8650(pos, false);
		assertFalse(player.field_7512.method_7597(player));
	}

	/**
	 * Runs one bad request on a fresh world with a sword inserted, after change alters the setup,
	 * and expects item and levels unchanged; the messages name the failing case.
	 */
	private void assertRefused(int levels, String id, int level, Runnable change) {
		open(levels);
		insert(sword());
		change.run();
		// Copied before sending, so the comparison is against the state before the request.
		class_1799 before = item().method_7972();
		ClientPlayNetworking.send(new ApplyEnchantmentPayload(id, level));
		assertTrue(class_1799.areEqual(before, item()), id + " at level " + level);
		assertEquals(levels, player.field_7520, id + " at level " + level);
	}

	@Test
	void receiverRefusesWhatItCannotTrustAndCreativePaysNothing() {
		Runnable none = () -> { };
		// 8 levels cannot pay for Sharpness 3, which costs 9.
		assertRefused(8, SHARPNESS, 3, none);
		// Levels 0 and 6 fall outside Sharpness's 1 to 5.
		assertRefused(30, SHARPNESS, 0, none);
		assertRefused(30, SHARPNESS, 6, none);
		// A malformed id, then a well-formed one that names no enchantment.
		assertRefused(30, "Not An Id", 1, none);
		assertRefused(30, "minecraft:nothing", 1, none);
		// An empty slot, a player 20 along x, and a removed block.
		assertRefused(30, SHARPNESS, 1, () -> insert(class_1799.field_8037));
		assertRefused(30, SHARPNESS, 1, () -> player.x = 20);
		assertRefused(30, SHARPNESS, 1, () -> world.method_8650(pos, false));
		assertRefused(30, SHARPNESS, 1, () -> {
			// A second handler of the same type, built by its factory with sync id 2 and holding
			// its own sword, replaces the open one; it was built for no placed block, so the
			// request must fail.
			class_1703 handler = EnchantmentNexus.ENCHANTMENT_NEXUS_SCREEN_HANDLER_TYPE.factory().create(2, player.getInventory());
			handler.field_7761.get(0).method_53512(sword());
			player.field_7512 = handler;
		});
		open(0);
		insert(sword());
		// In creative, Sharpness 5 is applied with 0 levels.
		player.creative = true;
		ClientPlayNetworking.send(new ApplyEnchantmentPayload(SHARPNESS, 5));
		assertEquals(5, item().method_58657().method_57536(enchantment("sharpness")));
		assertEquals(0, player.field_7520);
		// With two levels given, Smite 5 is applied and both levels remain, so no cost is taken.
		player.method_7316(2);
		ClientPlayNetworking.send(new ApplyEnchantmentPayload("minecraft:smite", 5));
		assertEquals(5, item().method_58657().method_57536(enchantment("smite")));
		assertEquals(2, player.field_7520);
	}
}
