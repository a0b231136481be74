/*
 * Page of lines read from /list.txt. load wraps them to screen width and sets the visible window
 * first..last, and paint draws that window in yellow with the right soft key label.
 */
import javax.microedition.lcdui.Graphics;

/**
 * Trang danh sach phim (menu dong 3)
 */
public class ListPager
{
	private static ListPager instance;
	String[] items;
	int first, last;

	public static ListPager getInstance()
	{
		if (instance == null)
		{
			instance = new ListPager();
		}
		return instance;
	}

	public final void load()
	{
		items = TextUtil.wrapText(TextUtil.readText("/list.txt"), Screen.width, Renderer.font, true);
		first = 0;
		// cac dong tu y = 15, cach nhau font + 5, tren dong phim mem
		int height = Renderer.font.getHeight();
		// Rows start at y 15 and step font height + 5, keeping two font heights clear at the
		// bottom; e.g. height 320 and font 16 give (320 - 15 - 32) / 21 = 13, so rows 0..13 show
		// unless the list is shorter.
		last = Math.min((Screen.height - 15 - 2 * height) / (height + 5), items.length - 1);
	}

	public final void paint(Graphics g)
	{
		g.setColor(0xFFFF00);
		for (int i = first; i <= last; i++)
		{
			// Rows are placed by distance from first, so whatever row is first is drawn at the
			// top.
			g.drawString(items[i], Screen.width >> 1, 15 + (i - first) * (Renderer.font.getHeight() + 5), Graphics.HCENTER | Graphics.TOP);
		}
		Renderer.drawSoftKeys(g, -1, 0);
	}

	public final void release()
	{
		items = null;
		instance = null;
	}
}
