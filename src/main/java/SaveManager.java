import java.io.ByteArrayInputStream;
import java.io.DataInputStream;

import javax.microedition.rms.RecordStore;

public class SaveManager
{
	/**
	 * Doc ket qua tu record store "gm2010" (ban ghi 1), null neu khong co
	 */
	static SaveData load()
	{
		try
		{
			// Opening with false throws if the store is missing. That, a missing record 1, or
			// fewer than four bytes all give null.
			RecordStore store = RecordStore.openRecordStore("gm2010", false);
			try
			{
				SaveData save = new SaveData();
				save.value = new DataInputStream(new ByteArrayInputStream(store.getRecord(1))).readInt();
				return save;
			}
			finally
			{
				store.closeRecordStore();
			}
		}
		catch (Exception ex)
		{
			return null;
		}
	}
}
