/*
 * Draws a client-side enchanting screen on a 320 by 240 panel and turns clicks on numbered level
 * buttons into an ApplyEnchantmentPayload carrying the enchantment's registry id and the chosen
 * level. Each frame re-reads the single item slot from the handler, asks the handler which
 * enchantments fit that item, then filters them by the search text and orders them by the chosen
 * SortMode. The click, drag and wheel handlers rebuild that same list and repeat the drawing
 * geometry, so a click lands on the row and button that was drawn there. scrollOffset is shared
 * between drawing and input, and hoverTooltip is filled while the list is drawn and shown at the
 * end of method_25394.
 */
package alrotec.screen;

import alrotec.network.ApplyEnchantmentPayload;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_1661;
import net.minecraft.class_1799;
import net.minecraft.class_1887;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_342;
import net.minecraft.class_465;
import net.minecraft.class_5321;
import net.minecraft.class_5676;
import net.minecraft.class_6880;

@Environment(EnvType.CLIENT)
public class EnchantmentNexusScreen extends class_465<EnchantmentNexusScreenHandler> {

	/**
	 * Panel-relative x where list rows begin; each row's background runs from two pixels left of
	 * it to 14 pixels short of the right margin.
	 */
	private static final int ENCHANTMENT_LIST_X = 144;
	private static final int RIGHT_PANEL_LEFT = 140;
	private static final int RIGHT_PANEL_RIGHT_MARGIN = 10;
	private static final int LEFT_PANEL_LEFT = 10;
	private static final int LEFT_PANEL_RIGHT = 130;
	private static final int SLOT_X = 46;
	private static final int SLOT_Y = 62;
	/**
	 * Row i is drawn at y 60 + 22 * i, so the four visible rows start at 60, 82, 104 and 126.
	 */
	private static final int ENCHANTMENT_LIST_Y = 58 + 2;
	private static final int ENCHANTMENT_HEIGHT = 22;
	/**
	 * Caps the rows drawn at once, which makes the largest scroll offset the list size minus 4.
	 * For example, 10 entries allow offsets 0 to 6.
	 */
	private static final int VISIBLE_ENCHANTMENTS = 4;
	// Mystical palette
	private static final int COLOR_BG = 0xE0101016;
	private static final int COLOR_PANEL = 0xF01C1F28;
	private static final int COLOR_PANEL_BORDER = 0xFF444D59;
	private static final int COLOR_SLOT_DARK = 0xFF2A2F39;
	private static final int COLOR_SLOT_LIGHT = 0xFF3A4150;
	private static final int COLOR_ACCENT = 0xFF7A3DF2;
	private static final int COLOR_ACCENT_ALT = 0xFF9E6BFF;
	private static final int COLOR_TEXT = 0xFFE6E6E6;
	private static final int COLOR_TEXT_SUBTLE = 0xFFA9B0BA;
	private static final int COLOR_BTN_ON = 0xFF4CAF50;
	private static final int COLOR_BTN_OFF = 0xFF5E646E;
	private static final int COLOR_BTN_BORDER = 0xFF23262B;
	private static final int COLOR_BTN_HOVER = 0x80FFFFFF;
	private static final int COLOR_BTN_ACCENT = 0xFF7A3DF2;
	private static final int COLOR_BTN_BAD = 0xFFB24A4A;
	private static final int COLOR_SCROLL_TRACK = 0xFF2A2F39;
	private static final int COLOR_SCROLL_THUMB = 0xFF646C79;
	private static final int COLOR_SCROLL_THUMB_HOVER = 0xFF8E96A3;

	/**
	 * Values for the cycling sort button: NAME sorts A to Z ignoring case, MAX_LEVEL puts the
	 * highest maximum level first, and CURRENT_LEVEL puts the highest level already on the item
	 * first, then sorts by name.
	 */
	@Environment(EnvType.CLIENT)
	private enum SortMode {
		NAME(class_2561.method_43470("A-Z")),
		MAX_LEVEL(class_2561.method_43470("Max")),
		CURRENT_LEVEL(class_2561.method_43470("Have"));
		final class_2561 title;
		SortMode(class_2561 title) { this.title = title; }
		public class_2561 getTitle() { return title; }
	}

	/**
	 * Replaced on every frame that shows an item, so it follows the slot's contents.
	 */
	private List<class_6880<class_1887>> availableEnchantments = new ArrayList<>();
	/**
	 * Index of the first visible entry in the filtered, sorted list. Changing the search text or
	 * the sort mode sets it back to 0, and drawing clamps it to the list's current length.
	 */
	private int scrollOffset = 0;
	/**
	 * Tooltip lines for the level button under the mouse, or null when there is none.
	 */
	private List<class_2561> hoverTooltip = null;
	private class_342 searchField;
	private class_5676<SortMode> sortButton;
	private SortMode sortMode = SortMode.NAME;
	/**
	 * Set by a left press on the scroll track and cleared by the matching release; while set,
	 * drags move scrollOffset.
	 */
	private boolean draggingScrollbar = false;

	public EnchantmentNexusScreen(EnchantmentNexusScreenHandler handler, class_1661 inventory, class_2561 title) {
		super(handler, inventory, title);
		// field_2792 and field_2779 are the width and height that method_2389 centres on screen
		// and that the list geometry measures from.
		this.field_2792 = 320;
		this.field_2779 = 240;
		// Y position of the player inventory label
		this.field_25270 = 156;
	}

	@Override
	protected void method_25426() {
		// Builds the search field and the sort button, both placed from the panel origin
		// field_2776/field_2800. Each callback resets scrollOffset, so a changed list starts at
		// the top.
		super.method_25426();
		updateEnchantmentList();

		int x = this.field_2776;
		int y = this.field_2800;
		// Search field and sort button in the right panel
		this.searchField = new class_342(this.field_22793, x + RIGHT_PANEL_LEFT + 8, y + 26, 108, 16, class_2561.method_43470("Search"));
		this.searchField.method_1880(64);
		this.searchField.method_1863(s -> this.scrollOffset = 0);
		this.searchField.method_1887("Search enchantments");
		this.method_37063(this.searchField);

		// The sort button sits at x + 320 - 10 - 54 = x + 256 and is 46 wide, ending at x + 302,
		// eight pixels inside the right panel's edge at x + 310.
		this.sortButton = class_5676.method_32606((SortMode mode) -> mode.getTitle())
			.method_32624(SortMode.values())
			.method_32619(this.sortMode)
			.method_32617(x + this.field_2792 - 10 - 54, y + 26, 46, 16, class_2561.method_43470("Sort"),
				(button, mode) -> {
					this.sortMode = mode;
					this.scrollOffset = 0;
				});
		this.method_37063(this.sortButton);
	}

	private void updateEnchantmentList() {
		// With no client or player there is no registry to read, so the list falls back to empty;
		// otherwise the player's method_56673 result goes to the handler as its registry manager.
		if (this.field_22787 != null && this.field_22787.field_1724 != null) {
			this.availableEnchantments = this.field_2797.getAvailableEnchantments(this.field_22787.field_1724.method_56673());
		} else {
			this.availableEnchantments = new ArrayList<>();
		}
	}

	private List<class_6880<class_1887>> getFilteredSortedEnchantments(class_1799 stack) {
		// Works on a copy, so filtering and sorting never change availableEnchantments. The stack
		// is read only by the CURRENT_LEVEL comparator.
		List<class_6880<class_1887>> base = this.availableEnchantments == null ? new ArrayList<>() : new ArrayList<>(this.availableEnchantments);
		// Filter by search
		String q = this.searchField != null ? this.searchField.method_1882().toLowerCase(Locale.ROOT).trim() : "";
		// The query is lower-cased with Locale.ROOT and trimmed, and a blank query keeps every
		// entry. Matching is a substring test on the lower-cased display name, so "sharp" keeps
		// "Sharpness".
		if (!q.isEmpty()) {
			base.removeIf(entry -> {
				String name = entry.comp_349().comp_2686().getString().toLowerCase(Locale.ROOT);
				return !name.contains(q);
			});
		}
		// Sort
		Comparator<class_6880<class_1887>> comp = switch (this.sortMode) {
			case NAME -> Comparator.comparing(e -> e.comp_349().comp_2686().getString(), String::compareToIgnoreCase);
			// Reversed so a maximum level of 5 comes before 3. Ties keep their registry order,
			// because List.sort is stable.
			case MAX_LEVEL -> Comparator.<class_6880<class_1887>>comparingInt(e -> e.comp_349().method_8183()).reversed();
			case CURRENT_LEVEL -> {
				// Both levels come from the stack's method_58657 through method_57536, and
				// operands are swapped for descending order: an entry at level 3 sorts before one
				// at level 1, and equal levels fall back to the name.
				Comparator<class_6880<class_1887>> byCurrent = (e1, e2) -> {
					int l1 = stack.method_58657().method_57536(e1);
					int l2 = stack.method_58657().method_57536(e2);
					return Integer.compare(l2, l1); // desc
				};
				yield byCurrent.thenComparing(e -> e.comp_349().comp_2686().getString(), String::compareToIgnoreCase);
			}
		};
		base.sort(comp);
		return base;
	}

	@Override
	protected void method_2389(class_332 context, float delta, int mouseX, int mouseY) {
		// Works in absolute screen coordinates, with the panel's top-left corner centred on
		// screen. The right column spans x + 140 to x + 310, with the search strip at y + 20 to
		// 44, the list at y + 46 to 144 and the inventory panel at y + 150 to 234.
		int x = (this.field_22789 - this.field_2792) / 2;
		int y = (this.field_22790 - this.field_2779) / 2;

		// Background overlay
		context.method_25294(0, 0, this.field_22789, this.field_22790, COLOR_BG);

		// Main panel card
		drawPanel(context, x, y, x + this.field_2792, y + this.field_2779);

		// Soft header strip
		drawAccentHeader(context, x + 1, y + 1, x + this.field_2792 - 1, y + 15);

		// Item display panel
		drawPanel(context, x + LEFT_PANEL_LEFT, y + 20, x + LEFT_PANEL_RIGHT, y + 20 + 128);

		// Search panel and enchantment list panel
		drawPanel(context, x + RIGHT_PANEL_LEFT, y + 20, x + this.field_2792 - RIGHT_PANEL_RIGHT_MARGIN, y + 20 + 24);
		drawPanel(context, x + RIGHT_PANEL_LEFT, y + 46, x + this.field_2792 - RIGHT_PANEL_RIGHT_MARGIN, y + 46 + 98);

		// Player inventory panel
		drawPanel(context, x + 6, y + 150, x + this.field_2792 - 6, y + this.field_2779 - 6);

		// Item slot
		int sx1 = x + SLOT_X - 1;
		int sy1 = y + SLOT_Y - 1;
		int sx2 = sx1 + 18;
		int sy2 = sy1 + 18;
		drawBeveledRect(context, sx1, sy1, sx2, sy2, COLOR_SLOT_LIGHT, COLOR_SLOT_DARK);

		// Accent frills at corners
		drawMysticFrills(context, x + LEFT_PANEL_LEFT, y + 20, x + LEFT_PANEL_RIGHT, y + 20 + 128);
		drawMysticFrills(context, x + RIGHT_PANEL_LEFT, y + 46, x + this.field_2792 - RIGHT_PANEL_RIGHT_MARGIN, y + 46 + 98);
	}

	@Override
	protected void method_2388(class_332 context, int mouseX, int mouseY) {
		// Cleared first, so a tooltip survives only from a frame in which the mouse is over a
		// level button.
		hoverTooltip = null;

		// Title and labels
		drawGlowText(context, this.field_22785.getString(), 8, 5, COLOR_ACCENT_ALT);
		// Unlike method_2389, this method draws in panel-relative coordinates; hover checks add
		// field_2776/field_2800 to compare against the mouse.
		drawGlowText(context, "Insert Item", 22, 36, COLOR_ACCENT);
		drawMysticDivider(context, 20, 42, 120);

		// Draw enchantments list
		class_1799 stack = this.field_2797.getEnchantmentItem();
		if (!stack.method_7960() && this.availableEnchantments != null) {
			// Refreshed every frame so that swapping the item in the slot changes the list at
			// once.
			this.updateEnchantmentList();
			List<class_6880<class_1887>> toDisplay = getFilteredSortedEnchantments(stack);
			int listSize = toDisplay.size();
			// A shorter list, such as the next item's, pulls the offset back so the view stays full.
			this.scrollOffset = Math.max(0, Math.min(this.scrollOffset, listSize - VISIBLE_ENCHANTMENTS));
			// Clamped to 0..4. For example, 3 entries show 3 rows.
			int displayed = Math.max(0, Math.min(listSize - this.scrollOffset, VISIBLE_ENCHANTMENTS));

			for (int i = 0; i < displayed; ++i) {
				int index = this.scrollOffset + i;
				if (index >= listSize) break;

				var entry = toDisplay.get(index);
				var enchantment = entry.comp_349();
				// Skipped rows still use up their index i, so the rows around them keep the same
				// positions the click handler computes.
				if (this.field_22787 == null || this.field_22787.field_1724 == null) continue;

				class_5321<class_1887> enchantKey = entry.method_40230().orElse(null);
				// Entries with no registry key can't be sent by id; the click handler skips them
				// the same way.
				if (enchantKey == null) continue;

				int rowY = ENCHANTMENT_LIST_Y + (i * ENCHANTMENT_HEIGHT);

				// Row panel background
				drawPanel(context, ENCHANTMENT_LIST_X - 2, rowY - 3, this.field_2792 - RIGHT_PANEL_RIGHT_MARGIN - 14, rowY + 17);

				int maxLevel = enchantment.method_8183();
				int currentLevel = stack.method_58657().method_57536(entry);

				// Display enchantment name + level badge
				String name = enchantment.comp_2686().getString();
				int maxNameWidth = 106;
				// Drops one character at a time until the name plus "..." fits in 106 pixels,
				// stopping at a single character, then appends the ellipsis.
				if (this.field_22793.method_1727(name) > maxNameWidth) {
					while (name.length() > 1 && this.field_22793.method_1727(name + "...") > maxNameWidth) {
						name = name.substring(0, name.length() - 1);
					}
					name = name + "...";
				}
				context.method_51433(this.field_22793, name, ENCHANTMENT_LIST_X + 4, rowY + 1, COLOR_TEXT, false);
				// An item that already has level 3 shows a green "L3"; otherwise the badge shows
				// the maximum, such as "Max 5".
				String badge = currentLevel > 0 ? ("L" + currentLevel) : ("Max " + maxLevel);
				int badgeColor = currentLevel > 0 ? COLOR_BTN_ON : COLOR_SCROLL_THUMB;
				drawBadge(context, ENCHANTMENT_LIST_X + 4 + Math.min(maxNameWidth, this.field_22793.method_1727(name)) + 6, rowY + 1, badgeColor, badge);

				// Buttons are 12 wide on a 14-pixel step and right-aligned to x 296. For a maximum
				// level of 3 they start at 296 - 42 = 254, at 254, 268 and 282, with the last
				// ending at 294.
				int buttonX = this.field_2792 - RIGHT_PANEL_RIGHT_MARGIN - 14 - (maxLevel * 14);

				for (int level = 1; level <= maxLevel; ++level) {
					int btnY = rowY - 1;
					// Absolute button coords for hover
					int absX = this.field_2776 + buttonX;
					int absY = this.field_2800 + btnY;

					boolean hasLevel = level <= currentLevel;
					// The cost shown grows by three per level, so level 4 shows 12.
					int xpCost = level * 3;
					// Only colours the button and the tooltip: a level counts as affordable when
					// method_68878 returns true or field_7520 is at least the cost.
					boolean enough = this.field_22787.field_1724.method_68878() || this.field_22787.field_1724.field_7520 >= xpCost;
					// Green marks levels at or below the item's current level, accent purple marks
					// affordable ones, and grey marks the rest.
					int btnColor = hasLevel ? COLOR_BTN_ON : (enough ? COLOR_BTN_ACCENT : COLOR_BTN_OFF);

					context.method_25294(buttonX, btnY, buttonX + 12, btnY + 12, btnColor);
					drawBorderRect(context, buttonX, btnY, buttonX + 12, btnY + 12, COLOR_BTN_BORDER);

					// Half-open 12-pixel box in absolute coordinates, matching the test in
					// method_25402, so the highlighted button is the one a click would hit.
					boolean hovering = (mouseX >= absX && mouseX < absX + 12 && mouseY >= absY && mouseY < absY + 12);
					if (hovering) {
						context.method_25294(buttonX, btnY, buttonX + 12, btnY + 12, COLOR_BTN_HOVER);
						this.hoverTooltip = List.of(
							class_2561.method_43470("Apply level " + level).method_54663(0xFFFFFF),
							class_2561.method_43470("Cost: " + xpCost + " XP levels").method_54663(enough ? 0x7CFC00 : 0xFF5555)
						);
					}

					String num = String.valueOf(level);
					// Centres the digit in the 12-pixel button by offsetting half its text width
					// from the middle at +6.
					int tx = buttonX + 6 - this.field_22793.method_1727(num) / 2;
					context.method_51433(this.field_22793, num, tx, rowY + 1, -1, false);
					buttonX += 14;
				}
			}

			// Scrollbar if needed
			if (listSize > VISIBLE_ENCHANTMENTS) {
				// The track runs from y 59 to 145, 86 pixels tall, at x 298 to 301, just right of
				// the level buttons.
				int listTop = ENCHANTMENT_LIST_Y - 1;
				int listBottom = ENCHANTMENT_LIST_Y + (VISIBLE_ENCHANTMENTS * ENCHANTMENT_HEIGHT) - 3;
				int trackX1 = this.field_2792 - RIGHT_PANEL_RIGHT_MARGIN - 12;
				int trackX2 = trackX1 + 3;
				context.method_25294(trackX1, listTop, trackX2, listBottom, COLOR_SCROLL_TRACK);

				int trackHeight = listBottom - listTop;
				// Thumb length is proportional to the visible share, with a minimum of 8. With 10
				// entries it is 4 / 10 * 86 = 34, and thumbY runs from 59 at offset 0 to 59 + 52 =
				// 111 at offset 6, where the thumb's bottom meets the track's end.
				int thumbHeight = Math.max(8, (int)((float)VISIBLE_ENCHANTMENTS / listSize * trackHeight));
				int maxOffset = Math.max(1, listSize - VISIBLE_ENCHANTMENTS);
				int thumbY = listTop + (int)((float)this.scrollOffset / maxOffset * (trackHeight - thumbHeight));
				context.method_25294(trackX1, thumbY, trackX2, thumbY + thumbHeight, COLOR_SCROLL_THUMB);

				int absTrackX1 = this.field_2776 + trackX1;
				int absTrackX2 = this.field_2776 + trackX2;
				int absListTop = this.field_2800 + listTop;
				int absListBottom = this.field_2800 + listBottom;
				// Bounds here are inclusive on every side, unlike the half-open button test.
				if (mouseX >= absTrackX1 && mouseX <= absTrackX2 && mouseY >= absListTop && mouseY <= absListBottom) {
					context.method_25294(trackX1, thumbY, trackX2, thumbY + thumbHeight, COLOR_SCROLL_THUMB_HOVER);
				}
			}
		} else {
			// Empty state hint
			drawPanel(context, ENCHANTMENT_LIST_X - 2, ENCHANTMENT_LIST_Y - 2, this.field_2792 - RIGHT_PANEL_RIGHT_MARGIN - 14, 116);
			context.method_51433(this.field_22793, "Place an enchantable item in the slot", ENCHANTMENT_LIST_X + 4, ENCHANTMENT_LIST_Y + 8, COLOR_TEXT_SUBTLE, false);
			context.method_51433(this.field_22793, "Then browse and apply enchantments", ENCHANTMENT_LIST_X + 4, ENCHANTMENT_LIST_Y + 20, COLOR_TEXT_SUBTLE, false);
			context.method_51433(this.field_22793, "Use the search bar to filter", ENCHANTMENT_LIST_X + 4, ENCHANTMENT_LIST_Y + 32, COLOR_TEXT_SUBTLE, false);
		}
	}

	@Override
	public boolean method_25402(double mouseX, double mouseY, int button) {
		// Only left clicks with a player present are handled here. The list is rebuilt exactly as
		// drawn, and the first button whose box holds the point sends its enchantment id and
		// level, consuming the click.
		if (button == 0 && this.field_22787 != null && this.field_22787.field_1724 != null) {
			class_1799 stack = this.field_2797.getEnchantmentItem();
			if (!stack.method_7960() && this.availableEnchantments != null) {
				int relativeX = (int)(mouseX - this.field_2776);
				int relativeY = (int)(mouseY - this.field_2800);
				List<class_6880<class_1887>> toDisplay = getFilteredSortedEnchantments(stack);
				int listSize = toDisplay.size();
				int displayed = Math.min(listSize - this.scrollOffset, VISIBLE_ENCHANTMENTS);

				// Check enchantment buttons
				for (int i = 0; i < displayed; ++i) {
					int index = this.scrollOffset + i;
					if (index >= listSize) break;
					class_6880<class_1887> entry = toDisplay.get(index);
					class_1887 enchantment = entry.comp_349();
					class_5321<class_1887> enchantKey = entry.method_40230().orElse(null);
					if (enchantKey == null) continue;
					class_2960 enchantId = enchantKey.method_29177();
					// Same formula as rowY in method_2388, so each button's box matches what was
					// drawn.
					int y = ENCHANTMENT_LIST_Y + (i * ENCHANTMENT_HEIGHT);
					int maxLevel = enchantment.method_8183();
					int buttonX = this.field_2792 - RIGHT_PANEL_RIGHT_MARGIN - 14 - (maxLevel * 14);

					for (int level = 1; level <= maxLevel; ++level) {
						int btnY = y - 1;
						if (relativeX >= buttonX && relativeX < buttonX + 12 && relativeY >= btnY && relativeY < btnY + 12) {
							ClientPlayNetworking.send(new ApplyEnchantmentPayload(enchantId.toString(), level));
							return true;
						}
						buttonX += 14;
					}
				}

				// Check scrollbar dragging
				int listTop = ENCHANTMENT_LIST_Y - 1;
				int listBottom = ENCHANTMENT_LIST_Y + (VISIBLE_ENCHANTMENTS * ENCHANTMENT_HEIGHT) - 3;
				int trackX1 = this.field_2792 - RIGHT_PANEL_RIGHT_MARGIN - 12;
				int trackX2 = trackX1 + 3;
				// A press on the track only starts a drag when the list can scroll; the offset
				// itself changes in method_25403.
				if (relativeX >= trackX1 && relativeX <= trackX2 && relativeY >= listTop && relativeY <= listBottom) {
					if (listSize > VISIBLE_ENCHANTMENTS) {
						draggingScrollbar = true;
						return true;
					}
				}
			}
		}

		// Clicks on anything else, such as slots and widgets, go to the superclass.
		return super.method_25402(mouseX, mouseY, button);
	}

	@Override
	public boolean method_25406(double mouseX, double mouseY, int button) {
		// Ends a scrollbar drag and consumes that release, so the superclass never sees it.
		if (button == 0 && draggingScrollbar) {
			draggingScrollbar = false;
			return true;
		}
		return super.method_25406(mouseX, mouseY, button);
	}

	@Override
	public boolean method_25403(double mouseX, double mouseY, int button, double deltaX, double deltaY) {
		// Maps the mouse's height on the track to an offset. With an 86-pixel track and 10 entries
		// (maxOffset 6), a pointer 43 pixels below the top gives rel 0.5 and offset round(3.0) =
		// 3; rel is clamped so dragging past either end pins the offset to 0 or 6.
		if (draggingScrollbar && this.availableEnchantments != null) {
			class_1799 stack = this.field_2797.getEnchantmentItem();
			int total = getFilteredSortedEnchantments(stack).size();
			if (total > VISIBLE_ENCHANTMENTS) {
				int listTop = this.field_2800 + ENCHANTMENT_LIST_Y - 1;
				int listBottom = this.field_2800 + ENCHANTMENT_LIST_Y + (VISIBLE_ENCHANTMENTS * ENCHANTMENT_HEIGHT) - 3;
				int trackHeight = listBottom - listTop;
				int maxOffset = total - VISIBLE_ENCHANTMENTS;
				double rel = (mouseY - listTop) / Math.max(1.0, trackHeight);
				rel = Math.max(0.0, Math.min(1.0, rel));
				this.scrollOffset = Math.max(0, Math.min(maxOffset, (int)Math.round(rel * maxOffset)));
				return true;
			}
		}
		return super.method_25403(mouseX, mouseY, button, deltaX, deltaY);
	}

	@Override
	public boolean method_25401(double mouseX, double mouseY, double horizontalAmount, double verticalAmount) {
		// Moves one row per wheel event, up for positive amounts and down for negative, limited to
		// 0 through size - 4. The event is consumed only when the list can scroll.
		class_1799 stack = this.field_2797.getEnchantmentItem();
		int size = getFilteredSortedEnchantments(stack).size();
		if (size > VISIBLE_ENCHANTMENTS) {
			if (verticalAmount > 0) {
				this.scrollOffset = Math.max(0, this.scrollOffset - 1);
			} else if (verticalAmount < 0) {
				this.scrollOffset = Math.min(size - VISIBLE_ENCHANTMENTS, this.scrollOffset + 1);
			}
			return true;
		}
		return super.method_25401(mouseX, mouseY, horizontalAmount, verticalAmount);
	}

	@Override
	public void method_25410(class_310 client, int width, int height) {
		// Save current values and re-init while preserving field values
		String query = this.searchField != null ? this.searchField.method_1882() : "";
		SortMode prev = this.sortMode;
		// The query and sort mode are saved before the super call. After it, they are written back
		// to whatever searchField and sortButton exist, and sortMode is restored as well, since
		// method_25426 builds its button from it.
		super.method_25410(client, width, height);
		if (this.searchField != null) {
			this.searchField.method_1852(query);
		}
		this.sortMode = prev;
		if (this.sortButton != null) {
			this.sortButton.method_32605(prev);
		}
	}

	@Override
	public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
		super.method_25394(context, mouseX, mouseY, delta);
		this.method_2380(context, mouseX, mouseY);
		// Drawn last in this method, so the tooltip appears above what super.method_25394 and
		// method_2380 drew.
		if (this.hoverTooltip != null && !this.hoverTooltip.isEmpty()) {
			context.method_51434(this.field_22793, this.hoverTooltip, mouseX, mouseY);
		}
	}

	// UI helpers
	private void drawPanel(class_332 ctx, int x1, int y1, int x2, int y2) {
		// Fill first, then a one-pixel border inside the same bounds.
		ctx.method_25294(x1, y1, x2, y2, COLOR_PANEL);
		drawBorderRect(ctx, x1, y1, x2, y2, COLOR_PANEL_BORDER);
	}

	private void drawBeveledRect(class_332 ctx, int x1, int y1, int x2, int y2, int light, int dark) {
		// Edges are drawn after the fill, with dark last, so the bottom-left and top-right corner
		// pixels end up dark.
		ctx.method_25294(x1, y1, x2, y2, (light & 0xFEFFFFFF)); // light with the lowest alpha bit cleared
		ctx.method_25294(x1, y1, x2, y1 + 1, light);
		ctx.method_25294(x1, y1, x1 + 1, y2, light);
		ctx.method_25294(x1, y2 - 1, x2, y2, dark);
		ctx.method_25294(x2 - 1, y1, x2, y2, dark);
	}

	private void drawBorderRect(class_332 ctx, int x1, int y1, int x2, int y2, int borderColor) {
		// Each strip is one pixel wide and lies inside x1..x2 and y1..y2, so the border never
		// grows past the rectangle.
		ctx.method_25294(x1, y1, x2, y1 + 1, borderColor);
		ctx.method_25294(x1, y2 - 1, x2, y2, borderColor);
		ctx.method_25294(x1, y1, x1 + 1, y2, borderColor);
		ctx.method_25294(x2 - 1, y1, x2, y2, borderColor);
	}

	private void drawAccentHeader(class_332 ctx, int x1, int y1, int x2, int y2) {
		// Integer midpoint: for x1 = 1 and x2 = 318 the split falls at 159.
		int mid = (x1 + x2) / 2;
		// Two-tone accent using two rects
		ctx.method_25294(x1, y1, mid, y2, COLOR_ACCENT);
		ctx.method_25294(mid, y1, x2, y2, COLOR_ACCENT_ALT);
	}

	private void drawGlowText(class_332 ctx, String text, int x, int y, int color) {
		// Slight shadow/glow around text
		int shadow = 0x40111122;
		ctx.method_51433(this.field_22793, text, x + 1, y + 1, shadow, false);
		ctx.method_51433(this.field_22793, text, x - 1, y + 1, shadow, false);
		ctx.method_51433(this.field_22793, text, x + 1, y - 1, shadow, false);
		ctx.method_51433(this.field_22793, text, x - 1, y - 1, shadow, false);
		ctx.method_51433(this.field_22793, text, x, y, color, false);
	}

	private void drawMysticDivider(class_332 ctx, int x1, int y, int x2) {
		// Two stacked one-pixel lines, accent above and the alternate accent below.
		ctx.method_25294(x1, y, x2, y + 1, COLOR_ACCENT);
		ctx.method_25294(x1, y + 1, x2, y + 2, COLOR_ACCENT_ALT);
	}

	private void drawMysticFrills(class_332 ctx, int x1, int y1, int x2, int y2) {
		// Draws an L-shaped mark of length s two pixels in from each corner, horizontal in the
		// accent colour and vertical in the alternate accent.
		int s = 4;
		// Top corners
		ctx.method_25294(x1 + 2, y1 + 2, x1 + 2 + s, y1 + 3, COLOR_ACCENT);
		ctx.method_25294(x1 + 2, y1 + 2, x1 + 3, y1 + 2 + s, COLOR_ACCENT_ALT);
		ctx.method_25294(x2 - 2 - s, y1 + 2, x2 - 2, y1 + 3, COLOR_ACCENT);
		ctx.method_25294(x2 - 3, y1 + 2, x2 - 2, y1 + 2 + s, COLOR_ACCENT_ALT);
		// Bottom corners
		ctx.method_25294(x1 + 2, y2 - 3, x1 + 2 + s, y2 - 2, COLOR_ACCENT);
		ctx.method_25294(x1 + 2, y2 - 2 - s, x1 + 3, y2 - 2, COLOR_ACCENT_ALT);
		ctx.method_25294(x2 - 2 - s, y2 - 3, x2 - 2, y2 - 2, COLOR_ACCENT);
		ctx.method_25294(x2 - 3, y2 - 2 - s, x2 - 2, y2 - 2, COLOR_ACCENT_ALT);
	}

	private void drawBadge(class_332 ctx, int x, int y, int bg, String text) {
		// The box is the text width plus 6 wide and 10 tall, from y - 2 to y + 8, with the text
		// inset 3 pixels and drawn at y + 1.
		int w = this.field_22793.method_1727(text) + 6;
		int h = 10;
		ctx.method_25294(x, y - 2, x + w, y + h - 2, bg);
		drawBorderRect(ctx, x, y - 2, x + w, y + h - 2, COLOR_BTN_BORDER);
		ctx.method_51433(this.field_22793, text, x + 3, y + 1, -1, false);
	}
}
