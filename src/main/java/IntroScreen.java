/*
 * Startup logo for state 1. The constructor loads the picture once, and Screen's loop calls
 * handleKey every tick, which asks for state 4 on any key or after enough ticks with no key.
 */
import java.io.IOException;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * Logo luc bat dau, sau khoang 2 giay hoac khi bam phim thi vao menu
 */
public class IntroScreen
{
	private static IntroScreen instance;
	private Image logoImage;
	private int frames;

	private IntroScreen()
	{
		try
		{
			logoImage = Image.createImage("/logo/first.png");
		}
		catch (IOException ex)
		{
			ex.printStackTrace();
		}
	}

	public static IntroScreen getInstance()
	{
		if (instance == null)
		{
			instance = new IntroScreen();
		}
		return instance;
	}

	public final void handleKey(int key)
	{
		// Short-circuit: frames only counts ticks with no key, so the 41st empty tick of roughly
		// 50 ms, about two seconds in, requests the menu.
		if (key != 0 || ++frames > 40)
			Screen.getInstance().changeState(1, 4);
	}

	public final void render(Graphics g)
	{
		g.drawImage(logoImage, 0, 0, 0);
	}

	public final void releaseAssets()
	{
		logoImage = null;
		instance = null;
	}
}
