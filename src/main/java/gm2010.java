import javax.microedition.lcdui.Display;

public class gm2010 extends MainMIDlet
{
	private zz.Engine gameEngine;
	private static gm2010 instance;

	/**
	 * The engine is built and checked once, then dropped, so isSuspended returns false afterward.
	 * Any exception during setup destroys the MIDlet.
	 */
	public gm2010()
	{
		try
		{
			instance = this;

			gameEngine = new zz.Engine(false);

			gameEngine.check();
			gameEngine = null;

			invokeStartApp();
		}
		catch (Exception e)
		{
			notifyDestroyed();
		}
	}

	/**
	 * Resets the display, initializes the MainMIDlet framework and starts it.
	 */
	public void invokeStartApp()
	{
		// Also reached through Gm2010Closure, so this can run again after construction.
		Display.getDisplay(this).setCurrent(null);
		super.init();
		try
		{
			super.startApp();
		}
		catch (Exception ex)
		{
		}
	}

	/**
	 * This method is called automatically when the game starts up, or removed
	 * from idle state.
	 */
	public void startApp()
	{
		if (!isSuspended())
		{
			try
			{
				super.startApp(); // in class MainMIDlet
			}
			catch (Exception ex)
			{
			}
		}
	}

	/**
	 * This method is called automatically when the game pauses.
	 */
	public void pauseApp()
	{
		if (!isSuspended())
		{
			try
			{
				super.pauseApp();
			}
			catch (Exception ex)
			{
			}
		}
	}

	/**
	 * This method "asks" the game engine if it is suspended.
	 * 
	 * @return True if the game is paused, false if it is not.
	 */
	public static boolean isSuspended()
	{
		// Needs the constructor to have run first. With no engine it reports not suspended.
		return instance.gameEngine != null && !instance.gameEngine.check();
	}

	/**
	 * Singleton method to return the single gm2010 instance.
	 * 
	 * @return The global gm2010 instance
	 */
	static gm2010 getInstance()
	{
		return instance;
	}

}
