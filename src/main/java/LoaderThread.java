/**
 * Runs one loading transition off the UI thread for its LoadingScreen. It frees the assets of the
 * screen being left and loads those of the screen being entered. Between three pauses it steps the
 * shared LoadingScreen.progress and owner.message. It ends by flagging the owner loaded and
 * clearing the owner's thread reference, which is what LoadingScreen.start waits for.
 */
class LoaderThread extends Thread
{
	private long delayMs;
	private LoadingScreen owner;

	LoaderThread(LoadingScreen owner)
	{
		this.owner = owner;
		// Each of the three pauses lasts this long, so a transition takes at least about 2.1
		// seconds.
		delayMs = 700;
	}

	public final void run()
	{
		LoadingScreen.progress = 0;
		owner.message = "Ph\u00e1t h\u00e0nh game ...";
		try
		{
			Thread.sleep(delayMs);
		}
		catch (InterruptedException ex)
		{
			ex.printStackTrace();
		}

		// Release whatever is in memory from the current state.
		switch (LoadingScreen.getFromState(owner))
		{
		case 8:
			Renderer.getInstance().releaseAssets();
			break;
		case 5:
			EventScreen.getInstance().releaseAssets();
			break;
		case 4: // menu
			StartScreen.getInstance().releaseAssets();
			break;
		case 1:
			IntroScreen.getInstance().releaseAssets();
			break;
		case 0:
			break;
		}

		// Set only after the old screen's assets are released, so the tank moves on once that step
		// is done.
		LoadingScreen.progress = 60;
		owner.message = "T\u1ea3i game ...";
		try
		{
			Thread.sleep(delayMs);
		}
		catch (InterruptedException ex)
		{
			ex.printStackTrace();
		}

		// Load the assets we need for the next state
		switch (LoadingScreen.getToState(owner))
		{
		case 8:
			Renderer.getInstance().loadAssets(LoadingScreen.getInstance());
			break;
		case 5:
			EventScreen.getInstance().loadAssets(LoadingScreen.getInstance());
			break;
		case 0:
			break;
		case 4: // menu
			StartScreen.getInstance().loadAssets(LoadingScreen.getInstance());
			break;
		case 1:
			break;
		}

		LoadingScreen.progress = 200;
		try
		{
			Thread.sleep(delayMs);
		}
		catch (InterruptedException ex)
		{
			ex.printStackTrace();
		}

		// Asks for collection after the old state's references were nulled, before the switch is
		// reported done.
		System.gc();
		LoadingScreen.markLoaded(owner, true);
		LoadingScreen.clearLoaderThread(owner, null);
	}
}
