// Stand-in for the host API; its edition check says no.
package com.belteza.api;

import java.awt.Color;

public class SystemSettings
{
	public static boolean isProfessional()
	{
		return false;
	}

	public static int getFontSize()
	{
		return 12;
	}

	public static Color getBackColor()
	{
		return Color.BLACK;
	}

	public static Color getFontColour()
	{
		return Color.WHITE;
	}
}
