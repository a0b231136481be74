/**
 * Ket qua da luu
 */
public class SaveData
{
	/**
	 * This holds the single int read from record 1 of store gm2010.
	 */
	int value;
}
