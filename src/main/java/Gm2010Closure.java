// Restarts the MIDlet through the shared instance
class Gm2010Closure implements zz.Callback
{
	
	Gm2010Closure(gm2010 midlet)
	{
	}

	/**
	 * Uses the static instance; the constructor argument is never stored.
	 */
	public final void invokeStartApp()
	{
		gm2010.getInstance().invokeStartApp();
	}
}
