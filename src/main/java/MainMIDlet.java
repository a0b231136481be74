/*
 * MIDlet base: startApp puts the Screen canvas on the display and starts its loop thread, and
 * pause or destroy stop the music.
 */
import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

/**
 * Khung MIDlet: hien thi Screen va chay vong lap cua no
 */
public abstract class MainMIDlet extends MIDlet
{
	static MainMIDlet instance;
	static boolean platformRequested;
	private boolean started;

	void init()
	{
		instance = this;
	}

	public void startApp()
	{
		Display.getDisplay(this).setCurrent(Screen.getInstance());
		// startApp runs again on every resume, and this flag keeps a second loop thread from
		// starting.
		if (!started)
		{
			started = true;
			new Thread(Screen.getInstance()).start();
		}
	}

	public void pauseApp()
	{
		SoundManager.stop();
	}

	public void destroyApp(boolean unconditional)
	{
		SoundManager.stop();
	}
}
