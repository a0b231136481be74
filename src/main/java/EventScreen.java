/*
 * Event page for Screen's state 5. loadAssets fills in the loading screen's message and reads one
 * picture, render draws it at the origin with only the right soft key label, and the right soft
 * key asks Screen to load state 4.
 */
import java.io.IOException;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * Man hinh su kien (trang thai 5)
 */
public class EventScreen
{
	private static EventScreen instance;
	private Image eventImage;

	public static EventScreen getInstance()
	{
		if (instance == null)
		{
			instance = new EventScreen();
		}
		return instance;
	}

	public final void handleKey(int key)
	{
		// 2048 is the bit that Screen.keyBits gives key code -7, the right soft key.
		if ((key & 2048) != 0) // phim back
			Screen.getInstance().changeState(5, 4);
	}

	public final void render(Graphics g)
	{
		g.drawImage(eventImage, 0, 0, 0);
		Renderer.drawSoftKeys(g, -1, 0);
	}

	public final void loadAssets(LoadingScreen loadingScreen)
	{
		loadingScreen.message = "T\u1ea3i h\u00ecnh \u1ea3nh ...";
		try
		{
			eventImage = Image.createImage("/event/event.png");
		}
		catch (IOException ex)
		{
			ex.printStackTrace();
		}
	}

	public final void releaseAssets()
	{
		eventImage = null;
		// Clearing the singleton makes the next getInstance build a new object, which has no image
		// until loadAssets runs again.
		instance = null;
	}
}
