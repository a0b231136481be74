/*
 * Title screen of the game as a small state machine. State 1 is the scrolling menu, 3 a paged text
 * view, 4 the sound toggle, 5 a paged list, and 6 and 7 two image screens; state 0 ignores keys
 * and draws nothing. handleKey changes the state and pager positions from a key bitmask, and
 * render draws what the current state shows. loadAssets, run from the loading thread, fetches the
 * images and enters the menu. releaseAssets drops them together with the singleton, so the next
 * getInstance builds a new screen.
 */
import java.io.IOException;

import javax.microedition.io.ConnectionNotFoundException;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class StartScreen
{

	private static StartScreen instance;
	private int menuIndex;
	private int state;
	private Image backgroundImage;
	private Image menuImage;
	private Image tempImage;
	private Image lastImage;

	private StartScreen()
	{
	}

	public static StartScreen getInstance()
	{
		// Khoi tao nhung bien can thiet
		if (instance == null)
		{
			instance = new StartScreen();
		}
		return instance;
	}

	public final void handleKey(int key)
	{
		TextPager textPager;
		switch (state)
		{
		case 1:// state menu
			// Indexes 1 and 4 are skipped in both directions, so the menu walks 0, 2, 3, 5, 6; for
			// example up from 5 gives 4, which is moved to 3, and down from 6 gives 7, which wraps
			// to 0.
			if ((key & 16) != 0) // Phim up
			{
				menuIndex--;
				if (menuIndex == 4)
					menuIndex = 3;
				if (menuIndex == 1) {
					menuIndex = 0;
				}
			}
			else if ((key & 64) != 0)// Phim down
			{
				menuIndex++;
				if (menuIndex == 4)
					menuIndex = 5;
				if (menuIndex == 1) {
					menuIndex = 2;
				}
			}
			// Map lại 
			if (menuIndex > 6) 
				menuIndex = 0;
			else if (menuIndex < 0)
				menuIndex = 6;

			if ((key & 256) != 0) // Phim chon menu
			{
				switch (menuIndex)
				{
				// Starts play: a stored save, if any, seeds Renderer.savedValue, then the screen
				// changes from state 4 to 8; state 0 makes this screen ignore keys and draw
				// nothing until it is rebuilt.
				case 0:
				{
					// Load ket qua
					SaveData save = SaveManager.load();
					if (save != null)
						Renderer.savedValue = save.value;
					Screen.getInstance().changeState(4, 8);

					state = 0;
					return;
				}
				case 1:
					MainMIDlet.platformRequested = true;
					try
					{
						MainMIDlet.instance.platformRequest("http://portal.example/gamecms/go/jpgd");
					}
					catch (ConnectionNotFoundException ex)
					{
						ex.printStackTrace();
					}
					MainMIDlet.instance.notifyDestroyed();
					break;
				case 2: // Am thanh
					state = 4;
					return;
				case 3:
					state = 5;
					ListPager.getInstance().load();
					break;
				case 4: /* empty because separate */ break;
				case 5:
					state = 3;
					textPager = TextPager.getInstance();
					textPager.lines = TextUtil.wrapText(textPager.text, 160, Renderer.font, true);
					textPager.first = 0;
					textPager.last = (Screen.height / Renderer.font.getHeight()) - 7;
					if (textPager.last > textPager.lines.length - 1)
						textPager.last = textPager.lines.length - 1;
					break;
				case 6: // thoat
					MainMIDlet.instance.notifyDestroyed();
					break;
				}
			}
			break;
		case 3:
			textPager = TextPager.getInstance();
			// The window moves by one line and keeps its size, stopping at either end of the text.
			if ((key & 1) != 0)
			{
				if (textPager.first > 0)
				{
					textPager.first--;
					textPager.last--;
				}
			}
			else if ((key & 4) != 0)
			{
				if (textPager.last < textPager.lines.length - 1)
				{
					textPager.first++;
					textPager.last++;
				}
			}
			
			// Back returns to the menu and calls the pager's release.
			if ((key & 2048) != 0)
			{
				getInstance().state = 1;
				textPager.release();
			}
			break;
		case 4: // Trang thai tuy chon am thanh dang hoat dong
			// Up starts the music and down stops it; render reads SoundManager.isEnabled to show
			// which one is in effect.
			if ((key & 16) != 0)
			{
				SoundManager.play("/sound/2.mid", -1); // bat lai am thanh
			}
			else if ((key & 64) != 0)
			{
				SoundManager.stop(); // stop am thanh
			}

			if ((key & 2048) != 0) // phim back
			{
				this.state = 1;
			}
			break;
		case 5:
			// Same one-line window scroll as the text view, bounded by the item count instead of
			// the line count.
			ListPager listPager = ListPager.getInstance();
			if ((key & 1) != 0)
			{
				if (listPager.first > 0)
				{
					listPager.first--;
					listPager.last--;
				}
			}
			else if ((key & 4) != 0)
			{
				if (listPager.last < listPager.items.length - 1)
				{
					listPager.first++;
					listPager.last++;
				}
			}
			
			if ((key & 2048) != 0)
			{
				getInstance().state = 1;
				listPager.release();
			}
			break;
		case 6:
			// OK loads the final image and moves to state 7, while back returns to the menu; both
			// drop tempImage.
			if ((key & 1024) != 0) // phim OK
			{
				try
				{
					lastImage = Image.createImage("/logo/last.png");
				}
				catch (IOException ex)
				{
					ex.printStackTrace();
				}
				state = 7; // hiện logo last
				tempImage = null; 
			}
			if ((key & 2048) != 0) // phim back
			{
				state = 1; // trở về menu
				tempImage = null; // thả bộ nhớ cho GB
			}
			break;
		case 7:
			// Either OK or back ends the MIDlet; OK first tries the platform request and ignores
			// any failure.
			if ((key & 1024) != 0) // phim OK
			{
				try
				{
					MainMIDlet.instance.platformRequest("http://portal.example/gamecms/go/jpgd");
				}
				catch (Exception ex)
				{
				}
				MainMIDlet.instance.notifyDestroyed();
				lastImage = null;
			}
			if ((key & 2048) != 0) // phim back
			{
				MainMIDlet.instance.notifyDestroyed();
				lastImage = null;
			}
			break;
		}
	}

	/**
	 * Draw the start screen and related elements.
	 * 
	 * @param g
	 *            The Graphics object to be used for rendering.
	 */
	public final void render(Graphics g)
	{
		switch (state)
		{
		case 1:
			g.drawImage(backgroundImage, 0, 0, 0);
			// The clip is one 27-pixel row and the menu image is shifted up by menuIndex rows, so
			// only the selected entry shows; for example index 3 puts the image top at height -
			// 141.
			g.setClip(0, Screen.height - 60, Screen.width, 27);
			g.drawImage(menuImage, Screen.width >> 1, Screen.height - 60 - menuIndex * 27, Graphics.HCENTER | Graphics.TOP);
			Renderer.drawSelector(g, Screen.width >> 1, 265, 150);
			break;
		case 3:
			TextPager textPager = TextPager.getInstance();
			g.setClip(0, 0, Screen.width, Screen.height);

			g.setColor(0xFFFF00);
			// Draws rows first to last starting at y 15, each one font height plus 5 pixels below
			// the previous row.
			for (int i = textPager.first; i <= textPager.last; i++)
			{
				g.drawString(textPager.lines[i], Screen.width >> 1, 15
						+ (i - textPager.first) * (Renderer.font.getHeight() + 5), Graphics.HCENTER | Graphics.TOP);
			}

			Renderer.drawSoftKeys(g, -1, 0); // tạo chữ Thoat
			break;
		case 4:// o am thanh
			g.setColor(0xDDDD00);
			g.drawString("Chi\u0309nh \u00e2m nha\u0323c:", Screen.width >> 1, 100, Graphics.HCENTER | Graphics.TOP);

			if (SoundManager.isEnabled())
			{
				g.drawString("M\u01a1\u0309", Screen.width >> 1, 140, Graphics.HCENTER | Graphics.TOP);
			}
			else
			{
				g.drawString("\u0110\u00f3ng", Screen.width >> 1, 140, Graphics.HCENTER | Graphics.TOP);
			}
			Renderer.drawSelector(g, Screen.width >> 1, 140, 80);
			Renderer.drawSoftKeys(g, -1, 0);
			break;
		case 5:// o danh sach
			ListPager.getInstance().paint(g);
			break;
		case 6:
			g.drawImage(null, 0, 0, 0);
			break;
		case 7:
			g.drawImage(lastImage, 0, 0, 0);
			break;
		}
	}

	/**
	 * Reload tat ca asset cho StartScreen
	 */
	public final void loadAssets(LoadingScreen loadingScreen)
	{
		loadingScreen.message = "T\u1ea3i h\u00ecnh \u1ea3nh ...";
		try
		{
			backgroundImage = Image.createImage("/start/start.png");
			menuImage = Image.createImage("/start/menu.png");
		}
		catch (IOException ex)
		{
			ex.printStackTrace();
		}
		// Entering the menu here means the screen is ready by the time the loading screen reports
		// done.
		state = 1;
	}

	/**
	 * Giai phong bo nho
	 */
	public final void releaseAssets()
	{
		backgroundImage = null;
		menuImage = null;
		// Clearing the singleton makes the next getInstance return a fresh screen in state 0 with
		// menuIndex 0.
		instance = null;
	}
}
