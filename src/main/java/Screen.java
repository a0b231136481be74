/*
 * Full-screen canvas that owns the game loop. Key callbacks fold key codes into bit masks, and
 * every 50 ms the loop thread takes them and passes them to the current state's handler, then
 * repaints. changeState only records a request; the loop calls LoadingScreen.start each tick until
 * it returns true, and only then switches state.
 */
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

/**
 * Man hinh toan canh: vong lap, phim va trang thai
 * (1 intro, 4 menu, 5 su kien, 8 game)
 */
public class Screen extends Canvas implements Runnable
{
	static int width, height;
	private static Screen instance;
	// Game action -> bit giu phim (UP 1, LEFT 2, RIGHT 8, DOWN 4)
	private static final int[] HELD_BITS = { 0, 1, 2, 0, 0, 8, 4 };
	int state = 1;
	private int loadFrom, loadTo;
	boolean loading;
	private int keys, heldKeys;

	private Screen()
	{
		setFullScreenMode(true);
		width = getWidth();
		height = getHeight();
	}

	public static Screen getInstance()
	{
		if (instance == null)
		{
			instance = new Screen();
		}
		return instance;
	}

	/**
	 * Hien man hinh tai cho den khi trang thai "to" san sang
	 */
	public final void changeState(int from, int to)
	{
		loadFrom = from;
		loadTo = to;
		loading = true;
	}

	private int keyBits(int code)
	{
		if (code == -6)
			return 1024;
		if (code == -7)
			return 2048;
		int action = getGameAction(code);
		// MIDP game actions UP 1, LEFT 2, RIGHT 5 and DOWN 6 index HELD_BITS to give bits 1, 2, 8
		// and 4, FIRE gives 256, and every other action gives 0.
		return action == FIRE ? 256 : action < HELD_BITS.length ? HELD_BITS[action] : 0;
	}

	protected synchronized void keyPressed(int code)
	{
		int bits = keyBits(code);
		heldKeys |= bits & 15;
		// Direction bits also set a copy shifted left by 4 (DOWN 4 adds 64), so a tick sees a held
		// bit and a one-shot press bit.
		keys |= bits | (bits & 15) << 4;
	}

	protected synchronized void keyReleased(int code)
	{
		heldKeys &= ~keyBits(code);
	}

	private synchronized int takeKeys()
	{
		int pressed = keys;
		// keys restarts from the held directions, so press, FIRE and soft key bits reach one tick
		// only, while held directions repeat on every tick.
		keys = heldKeys;
		return pressed;
	}

	public void run()
	{
		while (true)
		{
			// nghi truoc khung dau: may phai dang ky xong MIDlet
			try
			{
				Thread.sleep(50);
			}
			catch (InterruptedException ex)
			{
			}
			int key = takeKeys();
			if (loading)
			{
				if (LoadingScreen.getInstance().start(loadFrom, loadTo))
				{
					state = loadTo;
					loading = false;
				}
			}
			else if (state == 1)
				IntroScreen.getInstance().handleKey(key);
			else if (state == 4)
				StartScreen.getInstance().handleKey(key);
			else if (state == 5)
				EventScreen.getInstance().handleKey(key);
			else if (state == 8)
				Renderer.getInstance().handleKey(key);
			repaint();
		}
	}

	protected void paint(Graphics g)
	{
		g.setClip(0, 0, width, height);
		g.setColor(0x000000);
		g.fillRect(0, 0, width, height);
		g.setFont(Renderer.font);
		if (loading)
			LoadingScreen.getInstance().paint(g);
		else if (state == 1)
			IntroScreen.getInstance().render(g);
		else if (state == 4)
			StartScreen.getInstance().render(g);
		else if (state == 5)
			EventScreen.getInstance().render(g);
		else if (state == 8)
			Renderer.getInstance().render(g);
	}
}
