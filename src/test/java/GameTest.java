/*
 * JUnit tests that boot the game in a headless emulator with a 240x320 device and memory record
 * stores. They drive Screen by calling its key callbacks directly and read results from Screen
 * fields, singletons and StartScreen's fields via reflection. The phone and its singletons persist
 * across tests, so the order is fixed by name and tests hand the menu back at row 0. The exit test
 * runs second to last, and the wrapText test that follows needs no running phone.
 */
import static org.junit.Assert.*;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;
import java.util.function.IntSupplier;

import javax.microedition.lcdui.Image;
import javax.microedition.rms.RecordStore;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

/** Drives gm2010 in MicroEmulator's Headless phone through Screen's keys. */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class GameTest
{
	/**
	 * -7 is the right soft key, which Screen.keyBits turns into the back bit 2048; the other codes
	 * depend on the device's getGameAction mapping.
	 */
	static final int UP = -1, DOWN = -2, FIRE = -5, RIGHT_SOFT = -7;
	static Screen screen;

	@BeforeClass
	public static void startPhone() throws Exception
	{
		Headless.main(new String[] { "--usesystemclassloader", "--rms", "memory", "--resizableDevice", "240", "320", "gm2010" });
		screen = Screen.getInstance();
	}

	static void press(int code) throws Exception
	{
		screen.keyPressed(code);
		screen.keyReleased(code);
		// The press bit stays in keys until takeKeys, and 200 ms leaves several 50 ms ticks for it
		// to be handled.
		Thread.sleep(200);
	}

	static void waitUntil(BooleanSupplier condition) throws Exception
	{
		// Polls up to 200 times at 50 ms, then asserts once more so a timeout fails the test.
		for (int i = 0; i < 200 && !condition.getAsBoolean(); i++)
			Thread.sleep(50);
		assertTrue(condition.getAsBoolean());
	}

	static void waitFor(int state) throws Exception
	{
		waitUntil(() -> !screen.loading && screen.state == state);
	}

	static int startScreen(String name) throws Exception
	{
		Field field = StartScreen.class.getDeclaredField(name);
		field.setAccessible(true);
		return field.getInt(StartScreen.getInstance());
	}

	/** From menu row 0, opens the row that UP reaches in ups presses. */
	static void open(int ups) throws Exception
	{
		waitFor(4);
		for (int i = 0; i < ups; i++)
			press(UP);
		press(FIRE);
	}

	/** Goes back to the menu and from there to row 0. */
	static void back(int ups) throws Exception
	{
		press(RIGHT_SOFT);
		// Going back leaves StartScreen in state 1 with the selector on the opened row, so
		// retracing the UP presses with DOWN reaches row 0.
		assertEquals(1, startScreen("state"));
		for (int i = 0; i < ups; i++)
			press(DOWN);
		assertEquals(0, startScreen("menuIndex"));
	}

	/** DOWN scrolls one line a press to the last line and no further, UP back to the first. */
	static void scroll(IntSupplier first, int steps) throws Exception
	{
		assertEquals(0, first.getAsInt());
		assertTrue(steps > 0);
		// With steps 2, the DOWN presses give first 1, 2, 2 and the UP presses give 1, 0, 0, which
		// checks that both ends clamp.
		for (int i = 1; i <= steps + 1; i++)
		{
			press(DOWN);
			assertEquals(Math.min(i, steps), first.getAsInt());
		}
		for (int i = steps - 1; i >= -1; i--)
		{
			press(UP);
			assertEquals(Math.max(i, 0), first.getAsInt());
		}
	}

	@Test
	public void eventScreenGoesBackToMenu() throws Exception
	{
		waitFor(4);
		screen.changeState(4, 5);
		waitFor(5);
		press(RIGHT_SOFT);
		waitFor(4);
		assertEquals(1, startScreen("state"));
	}

	@Test
	public void helpPageWrapsAndScrolls() throws Exception
	{
		open(2);
		assertEquals(3, startScreen("state"));
		TextPager pager = TextPager.getInstance();
		for (String line : pager.lines)
			assertTrue(Renderer.font.stringWidth(line) <= 160);
		// steps is the number of lines below the first window, which is the full scroll range.
		scroll(() -> pager.first, pager.lines.length - 1 - pager.last);
		back(2);
	}

	@Test
	public void listPageScrollsAndOpensAfresh() throws Exception
	{
		open(3);
		assertEquals(5, startScreen("state"));
		ListPager pager = ListPager.getInstance();
		scroll(() -> pager.first, pager.items.length - 1 - pager.last);
		// first becomes 1 here, so reading 0 after back and FIRE shows that reopening reloads the
		// page.
		press(DOWN);
		press(RIGHT_SOFT);
		press(FIRE);
		assertEquals(0, ListPager.getInstance().first);
		back(3);
	}

	@Test
	public void menuComesUpWithSelector() throws Exception
	{
		waitFor(4);
		Image image = Image.createImage(Screen.width, Screen.height);
		screen.paint(image.getGraphics());
		int[] pixel = new int[1];
		// This pixel, 75 left of centre at y 265, should lie on the white frame that drawSelector
		// draws.
		image.getRGB(pixel, 0, 1, (Screen.width >> 1) - 75, 265, 1, 1);
		assertEquals(0xFFFFFF, pixel[0] & 0xFFFFFF);
	}

	@Test
	public void playShowsSavedResultAndGoesBack() throws Exception
	{
		// Relies on no save existing yet; the first addRecord below gets record id 1, which
		// SaveManager.load reads.
		assertNull(SaveManager.load());
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		new DataOutputStream(bytes).writeInt(42);
		RecordStore store = RecordStore.openRecordStore("gm2010", true);
		store.addRecord(bytes.toByteArray(), 0, 4);
		store.closeRecordStore();
		open(0);
		waitFor(8);
		assertEquals(42, Renderer.savedValue);
		press(RIGHT_SOFT);
		waitFor(4);
		assertEquals(1, startScreen("state"));
		assertEquals(0, startScreen("menuIndex"));
	}

	@Test
	public void selectorSkipsRowsSoundPageTogglesMusicAndExitEnds() throws Exception
	{
		waitFor(4);
		// Each pair is a key and the row expected after it: from row 0, UP wraps to 6, and rows 1
		// and 4 are passed over.
		int[][] moves = { { UP, 6 }, { DOWN, 0 }, { DOWN, 2 }, { DOWN, 3 }, { DOWN, 5 }, { UP, 3 }, { UP, 2 } };
		for (int[] move : moves)
		{
			press(move[0]);
			assertEquals(move[1], startScreen("menuIndex"));
		}
		press(FIRE);
		assertEquals(4, startScreen("state"));
		press(UP);
		waitUntil(() -> SoundManager.isEnabled());
		press(DOWN);
		assertFalse(SoundManager.isEnabled());
		press(RIGHT_SOFT);
		assertEquals(1, startScreen("state"));
		press(UP);
		press(UP);
		assertEquals(6, startScreen("menuIndex"));
		press(FIRE);
		// Row 6 ends the MIDlet, so the emulator no longer reports the game as current.
		assertNotSame(gm2010.getInstance(), MIDletBridge.getCurrentMIDlet());
	}

	@Test
	public void wrapTextBreaksAtWidthNewLinesAndLongWords()
	{
		javax.microedition.lcdui.Font font = Renderer.font;
		// The width fits "aa bb" exactly, so "cc" starts a new line; a word wider than the width
		// still gets a line of its own.
		assertArrayEquals(new String[] { "aa bb", "cc" }, TextUtil.wrapText("aa bb cc", font.stringWidth("aa bb"), font, true));
		assertArrayEquals(new String[] { "aa", "bb" }, TextUtil.wrapText("aa\nbb", 200, font, true));
		assertArrayEquals(new String[] { "aa bb" }, TextUtil.wrapText("aa\nbb", 200, font, false));
		assertArrayEquals(new String[] { "a", "verylongword", "b" }, TextUtil.wrapText("a verylongword b", font.stringWidth("a b"), font, false));
	}
}
