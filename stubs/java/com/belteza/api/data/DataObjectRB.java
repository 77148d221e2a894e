// Stand-in for the host API.
package com.belteza.api.data;

import com.belteza.api.Language;

import java.util.ListResourceBundle;

public class DataObjectRB extends ListResourceBundle
{
	@Override
	protected Object[][] getContents()
	{
		return new Object[][] { { "enabled", Language.getTranslatedText( "Api", "enabled" ) } };
	}
}
