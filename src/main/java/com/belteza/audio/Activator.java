/*
 * Bundle lifecycle hooks that create and open the audio tool only on professional systems and
 * close it on stop.
 */
package com.belteza.audio;

import com.belteza.api.SystemSettings;

import org.osgi.framework.BundleActivator;
import org.osgi.framework.BundleContext;

public class Activator implements BundleActivator
{
	public static final String LANGUAGE_FILE_NAME = "Audio";
	AudioTool audioTool;

	public void start(BundleContext context) throws Exception
	{
		if ( SystemSettings.isProfessional() )
		{
			audioTool = new AudioTool( context );
			audioTool.open();
		}
	}

	public void stop(BundleContext context) throws Exception
	{
		// Still null when start skipped creating it on a non-professional system.
		if ( audioTool != null )
			audioTool.close();
	}

}
