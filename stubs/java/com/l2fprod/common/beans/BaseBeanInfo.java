// Stand-in for the property-sheet library.
package com.l2fprod.common.beans;

import java.beans.IntrospectionException;
import java.beans.PropertyDescriptor;
import java.beans.SimpleBeanInfo;
import java.util.ArrayList;
import java.util.List;
import java.util.ResourceBundle;

public class BaseBeanInfo extends SimpleBeanInfo
{
	private final Class<?> type;
	private final List<PropertyDescriptor> properties = new ArrayList<>();

	public BaseBeanInfo(Class<?> type)
	{
		this.type = type;
	}

	public ExtendedPropertyDescriptor addProperty(String name)
	{
		try
		{
			ExtendedPropertyDescriptor descriptor = new ExtendedPropertyDescriptor( name, type );
			// A missing key or bundle throws here; l2fprod's BaseBeanInfo ignores it, keeping the
			// default name.
			descriptor.setDisplayName( ResourceBundle.getBundle( type.getName() + "RB" ).getString( name ) );
			properties.add( descriptor );
			return descriptor;
		} catch (IntrospectionException e)
		{
			throw new IllegalArgumentException( e );
		}
	}

	@Override
	public PropertyDescriptor[] getPropertyDescriptors()
	{
		return properties.toArray( new PropertyDescriptor[0] );
	}
}
