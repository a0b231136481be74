/*
 * Singleton loading screen that carries out a state change in the background and draws its
 * progress. A caller passes the from and to states to start, which launches one LoaderThread. Each
 * call then returns false until the thread flags completion; the first call after that returns
 * true and resets the screen for the next use. The thread writes the static progress and the
 * public message, and paint reads them to place the moving tank image and the text.
 */
import java.io.IOException;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * Hien thi giao dien khi tai
 */
public class LoadingScreen
{

	private static LoadingScreen instance = null;
	private boolean loaded;
	private int toState;
	private int fromState;
	public String message = "";
	private LoaderThread loaderThread = null;
	public static int progress;
	private static Image logoImage;
	private static Image tankImage;

	private LoadingScreen()
	{

	}

	public static LoadingScreen getInstance()
	{
		if (instance == null)
		{
			instance = new LoadingScreen();
		}
		// The images are reloaded whenever start has nulled them, so each loading pass gets fresh
		// copies.
		if (logoImage == null)
		{
			try
			{
				logoImage = Image.createImage("/xian.png");
				tankImage = Image.createImage("/tanke.png");
				progress = 0;
			}
			catch (IOException ex)
			{
				ex.printStackTrace();
			}
		}
		return instance;
	}

	public final boolean start(int fromState, int toState)
	{
		// A running thread or a finished but unconsumed load blocks a second launch, so repeated
		// calls with new states are ignored until this pass is consumed.
		if ((loaded == false) && (loaderThread == null))
		{
			this.fromState = fromState;
			this.toState = toState;
			loaderThread = new LoaderThread(this);
			loaderThread.start();
		}
		if (loaded)
		{
			logoImage = null;
			tankImage = null;
			loaded = false;
			return true;
		}
		return false;
	}

	public final void paint(Graphics g)
	{
		g.setColor(0x000000);
		g.setFont(Renderer.font);
		g.fillRect(0, 0, Screen.width, Screen.height);
		g.drawImage(logoImage, Screen.width >> 1, Screen.height - 40, Graphics.HCENTER | Graphics.BOTTOM);
		// The tank is centred at progress + 30, so it moves from x 30 to 90 to 230 as loading
		// advances.
		g.drawImage(tankImage, progress + 30, Screen.height - 40, Graphics.HCENTER | Graphics.BOTTOM);

		g.setColor(0xFF0000);
		g.drawString(message, Screen.width >> 1, Screen.height >> 1, Graphics.HCENTER | Graphics.TOP);

	}

	static int getFromState(LoadingScreen loadingScreen)
	{
		return loadingScreen.fromState;
	}

	static int getToState(LoadingScreen loadingScreen)
	{
		return loadingScreen.toState;
	}

	static void markLoaded(LoadingScreen loadingScreen, boolean value)
	{
		loadingScreen.loaded = true;
	}

	static void clearLoaderThread(LoadingScreen loadingScreen,
			LoaderThread loaderThread)
	{
		loadingScreen.loaderThread = null;
	}
}
