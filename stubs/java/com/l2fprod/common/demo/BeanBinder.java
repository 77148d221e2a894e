// Stand-in for the property-sheet library.
package com.l2fprod.common.demo;

import com.l2fprod.common.propertysheet.PropertySheetPanel;

import java.beans.BeanInfo;

public class BeanBinder
{
	public BeanBinder(Object bean, PropertySheetPanel sheet, BeanInfo info)
	{
	}
}
