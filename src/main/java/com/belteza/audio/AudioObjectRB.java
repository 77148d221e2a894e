/*
 * Resource bundle that adds one "record" key with its translated label to the base data-object
 * entries, built once and cached in a static array for later calls.
 */
package com.belteza.audio;

import com.belteza.api.Language;
import com.belteza.api.data.DataObjectRB;

public class AudioObjectRB extends DataObjectRB
{
	private static Object[][] results = null;

	@Override
	protected Object[][] getContents()
	{
		if ( results == null )
		{
			Object[][] dataArray = super.getContents();

			results = new Object[dataArray.length + 1][2];

			for (int i = 0; i < dataArray.length; i++)
			{
				for (int t = 0; t < dataArray[i].length; t++)
					results[i][t] = dataArray[i][t];

			}

			results[dataArray.length][0] = "record";
			results[dataArray.length][1] = Language.getTranslatedText( "Audio", "record" );
		}
		return results;
	}

}
