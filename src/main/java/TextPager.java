/**
 * Trang huong dan (menu dong 5)
 */
public class TextPager
{
	private static TextPager instance;
	/**
	 * This runs when the singleton is built, so getInstance after release reads /help.txt again.
	 */
	String text = TextUtil.readText("/help.txt");
	String[] lines;
	int first, last;

	public static TextPager getInstance()
	{
		if (instance == null)
		{
			instance = new TextPager();
		}
		return instance;
	}

	public final void release()
	{
		lines = null;
		instance = null;
	}
}
