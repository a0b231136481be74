/*
 * Keeps at most one MIDI player: play closes any previous one before starting the resource with
 * the given loop count.
 */
import javax.microedition.media.Manager;
import javax.microedition.media.Player;

/**
 * Nhac nen
 */
public class SoundManager
{
	private static Player player;
	private static boolean enabled;

	static void play(String name, int loopCount)
	{
		stop();
		try
		{
			player = Manager.createPlayer(SoundManager.class.getResourceAsStream(name), "audio/midi");
			player.setLoopCount(loopCount);
			player.start();
			// Only set once start returns, so isEnabled stays false if loading or starting the
			// player throws.
			enabled = true;
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
		}
	}

	static void stop()
	{
		if (player != null)
			player.close();
		player = null;
		enabled = false;
	}

	static boolean isEnabled()
	{
		return enabled;
	}
}
