import java.io.IOException;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * Man hinh game (trang thai 8) va cac ham ve dung chung
 */
public class Renderer
{
	/**
	 * Screen.paint sets this font every frame, and ListPager measures rows with it, so changing it
	 * moves the whole layout.
	 */
	static Font font = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_MEDIUM);
	static int savedValue;
	/**
	 * drawSoftKeys indexes this array, so 0 is the only valid label and -1 draws none.
	 */
	private static final String[] SOFT_KEYS = { "Tho\u00e1t" };
	private static Renderer instance;
	private Image gameImage;

	public static Renderer getInstance()
	{
		if (instance == null)
		{
			instance = new Renderer();
		}
		return instance;
	}

	public final void handleKey(int key)
	{
		// The right soft key leaves game state 8 for the menu.
		if ((key & 2048) != 0) // phim back
			Screen.getInstance().changeState(8, 4);
	}

	public final void render(Graphics g)
	{
		g.drawImage(gameImage, 0, 0, 0);
		g.setColor(0xFFFF00);
		g.drawString("K\u1ebft qu\u1ea3: " + savedValue, Screen.width >> 1, Screen.height >> 1, Graphics.HCENTER | Graphics.TOP);
		drawSoftKeys(g, -1, 0);
	}

	public final void loadAssets(LoadingScreen loadingScreen)
	{
		loadingScreen.message = "T\u1ea3i h\u00ecnh \u1ea3nh ...";
		try
		{
			gameImage = Image.createImage("/game/game.png");
		}
		catch (IOException ex)
		{
			ex.printStackTrace();
		}
	}

	public final void releaseAssets()
	{
		gameImage = null;
		instance = null;
	}

	/**
	 * Khung quanh dong dang chon, rong width, giua x, dinh o y
	 */
	static void drawSelector(Graphics g, int x, int y, int width)
	{
		g.setColor(0xFFFFFF);
		// drawRect covers width+1 by height+1 pixels. With x=120 and width=150 the edges fall at
		// 45 and 195.
		g.drawRect(x - (width >> 1), y, width, font.getHeight());
	}

	/**
	 * Chu cua phim mem trai va phai (-1 la khong co)
	 */
	static void drawSoftKeys(Graphics g, int left, int right)
	{
		// Labels sit 2 pixels in from the bottom corners and are drawn over whatever is already
		// there.
		g.setColor(0xFFFFFF);
		if (left >= 0)
			g.drawString(SOFT_KEYS[left], 2, Screen.height - 2, Graphics.LEFT | Graphics.BOTTOM);
		if (right >= 0)
			g.drawString(SOFT_KEYS[right], Screen.width - 2, Screen.height - 2, Graphics.RIGHT | Graphics.BOTTOM);
	}
}
