// Stand-in for the publisher's zz SDK engine, which cannot be had: check() never clears the game.
package zz;

public class Engine
{
	public Engine(boolean flag)
	{
	}

	public boolean check()
	{
		return false;
	}
}
