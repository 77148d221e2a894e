// Stand-in for the host API.
package com.belteza.api.data.management;

import java.util.HashMap;

public class DBNode extends HashMap<String, Object>
{
	private String tagID;

	public void setTagID(String tagID)
	{
		this.tagID = tagID;
	}

	public String getTagID()
	{
		return tagID;
	}
}
