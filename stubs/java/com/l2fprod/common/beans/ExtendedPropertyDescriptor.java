// Stand-in for the property-sheet library.
package com.l2fprod.common.beans;

import java.beans.IntrospectionException;
import java.beans.PropertyDescriptor;

public class ExtendedPropertyDescriptor extends PropertyDescriptor
{
	private String category;
	private Class<?> tableRenderer;

	public ExtendedPropertyDescriptor(String name, Class<?> type) throws IntrospectionException
	{
		super( name, type );
	}

	public ExtendedPropertyDescriptor setCategory(String category)
	{
		this.category = category;
		return this;
	}

	public String getCategory()
	{
		return category;
	}

	public void setPropertyTableRendererClass(Class<?> tableRenderer)
	{
		this.tableRenderer = tableRenderer;
	}

	public Class<?> getPropertyTableRendererClass()
	{
		return tableRenderer;
	}
}
