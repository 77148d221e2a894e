// Stand-in for the host's start.
package com.belteza.host;

import com.belteza.api.data.DataObjectHandler;
import com.belteza.api.data.DataObjectHandlerInterface;
import com.belteza.audio.Activator;

import java.nio.file.Files;
import java.util.Collection;
import java.util.Map;

import org.apache.felix.framework.Felix;
import org.osgi.framework.BundleContext;
import org.osgi.framework.Constants;
import org.osgi.framework.ServiceReference;

public class Host
{
	public static void main(String[] args) throws Exception
	{
		Felix framework = new Felix( Map.of( Constants.FRAMEWORK_STORAGE, Files.createTempDirectory( "felix" ).toString() ) );
		framework.start();
		BundleContext context = framework.getBundleContext();
		Activator activator = new Activator();
		activator.start( context );

		Collection<ServiceReference<DataObjectHandlerInterface>> handlers = context.getServiceReferences( DataObjectHandlerInterface.class, null );
		System.out.println( handlers.size() + " handler services registered" );
		handlers.forEach( handler -> System.out.println( ( (DataObjectHandler) context.getService( handler ) ).getName() ) );

		activator.stop( context );
		framework.stop();
	}
}
