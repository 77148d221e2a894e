// Stand-in for the host API.
package com.belteza.api.ui.helpers;

import javax.swing.JFrame;

public class LayoutHelper
{
	public static JFrame getMainFrame()
	{
		return null;
	}
}
