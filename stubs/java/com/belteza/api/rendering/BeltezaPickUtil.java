// Stand-in for the host API.
package com.belteza.api.rendering;

import java.awt.Color;
import java.util.HashMap;
import java.util.Map;

public class BeltezaPickUtil
{
	private static final Map<Integer, Object> pickList = new HashMap<>();
	private static int next;
	private static Object picked;

	public static Color getPickColour()
	{
		return new Color( ++next );
	}

	public static void addToPickList(int rgb, Object object)
	{
		pickList.put( rgb, object );
	}

	public static void pick(int rgb)
	{
		picked = pickList.get( rgb );
	}

	public static Object getPickedObject()
	{
		return picked;
	}
}
