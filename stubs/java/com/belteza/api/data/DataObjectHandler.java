// Stand-in for the host API.
package com.belteza.api.data;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import javax.swing.ImageIcon;

import org.osgi.framework.BundleContext;
import org.osgi.framework.ServiceRegistration;

public abstract class DataObjectHandler implements DataObjectHandlerInterface
{
	protected BundleContext context;
	protected String name;
	protected String englishName;
	protected ImageIcon icon;
	protected Map<DataObject, ServiceRegistration<?>> objects = new HashMap<>();

	public DataObjectHandler(BundleContext context)
	{
		this.context = context;
	}

	public String getName()
	{
		return name;
	}

	public void unload(DataObject object)
	{
		ServiceRegistration<?> registration = objects.remove( object );
		if ( registration != null )
			registration.unregister();
	}

	public void close()
	{
		new ArrayList<>( objects.keySet() ).forEach( this::unload );
	}
}
