import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.util.Vector;

import javax.microedition.lcdui.Font;

public class TextUtil
{
	/**
	 * Cat van ban thanh cac dong khong rong hon width, ngat o dau cach;
	 * newLines = true thi '\n' cung ket thuc dong, false thi '\n' la dau cach
	 */
	static String[] wrapText(String text, int width, Font font, boolean newLines)
	{
		Vector lines = new Vector();
		String line = null;
		int start = 0;
		// The loop runs one past the end and treats that as '\n', so the last word is always
		// flushed.
		for (int i = 0; i <= text.length(); i++)
		{
			char c = i < text.length() ? text.charAt(i) : '\n';
			if (c != ' ' && c != '\n')
				continue;
			String word = text.substring(start, i);
			start = i + 1;
			// A word wider than width still gets a line of its own and is never split.
			if (line != null && font.stringWidth(line + " " + word) <= width)
				line += " " + word;
			else
			{
				if (line != null)
					lines.addElement(line);
				line = word;
			}
			// Empty text gives one empty line, not an empty array.
			if (c == '\n' && (newLines || i == text.length()))
			{
				lines.addElement(line);
				line = null;
			}
		}
		String[] result = new String[lines.size()];
		lines.copyInto(result);
		return result;
	}

	/**
	 * Doc tai nguyen van ban UTF-8
	 */
	static String readText(String name)
	{
		StringBuffer text = new StringBuffer();
		try
		{
			Reader in = new InputStreamReader(TextUtil.class.getResourceAsStream(name), "UTF-8");
			for (int c; (c = in.read()) != -1;)
				text.append((char) c);
			in.close();
		}
		catch (IOException ex)
		{
			ex.printStackTrace();
		}
		// trim drops leading and trailing blanks and newlines, so no empty last line follows.
		// After an IOException only the part already read is kept.
		return text.toString().trim();
	}
}
