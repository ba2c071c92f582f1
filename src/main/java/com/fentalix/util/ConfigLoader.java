/*
 * Reads the name and value attributes of item tags from the config.xml asset into a static map
 * shared by all instances. get returns only 0 until load has run.
 */
package com.fentalix.util;

import android.content.Context;
import android.util.Xml;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

// The counts of the asset config.xml, for the effects.
public class ConfigLoader
{
	private static final Map<String, Integer> values = new HashMap<String, Integer>();
	private Context context;

	public ConfigLoader(Context context)
	{
		this.context = context;
	}

	public void load() throws XmlPullParserException, IOException
	{
		InputStream in = context.getAssets().open("config.xml");
		try
		{
			XmlPullParser parser = Xml.newPullParser();
			parser.setInput(in, "UTF-8");
			// Only start tags named item are kept. A repeated name keeps the later value, and a
			// missing or non-numeric value throws NumberFormatException.
			for (int e = parser.getEventType(); e != XmlPullParser.END_DOCUMENT; e = parser.next())
			{
				if (e == XmlPullParser.START_TAG && parser.getName().equals("item"))
				{
					values.put(parser.getAttributeValue(null, "name"),
							Integer.parseInt(parser.getAttributeValue(null, "value")));
				}
			}
		} finally
		{
			// Closes the asset stream even when parsing throws.
			in.close();
		}
	}

	// A count that was never loaded is 0.
	public static int get(String name)
	{
		Integer value = values.get(name);
		return value == null ? 0 : value;
	}
}
