// Stand-in for the host API.
package com.belteza.api.ui.helpers;

import java.util.Arrays;

public class LogHelper
{
	public static void logError(Class<?> type, StackTraceElement[] trace)
	{
		System.err.println( type + ": " + Arrays.toString( trace ) );
	}
}
