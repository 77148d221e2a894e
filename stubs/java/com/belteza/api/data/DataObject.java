// Stand-in for the host API.
package com.belteza.api.data;

import com.belteza.api.data.management.DBNode;
import com.belteza.api.data.management.DBResource;
import com.l2fprod.common.beans.BaseBeanInfo;
import com.l2fprod.common.propertysheet.PropertySheetPanel;
import com.jogamp.opengl.GL2;

import gov.nasa.worldwind.geom.Vec4;

import java.util.ArrayList;
import java.util.List;

import javax.swing.ImageIcon;

import org.osgi.framework.BundleContext;

public class DataObject
{
	protected String name;
	protected PropertySheetPanel sheet = new PropertySheetPanel();
	protected List<DBResource> resources = new ArrayList<>();
	private Vec4 location;
	private boolean enabled;

	public DataObject(BundleContext context, ImageIcon icon, boolean a, boolean b, boolean c, boolean d)
	{
	}

	public String getName()
	{
		return name;
	}

	public List<DBResource> getResources()
	{
		return resources;
	}

	public void setLocationAsVec4(Vec4 location)
	{
		this.location = location;
	}

	public Vec4 getLocationAsVec4()
	{
		return location;
	}

	public void setEnabled(boolean enabled)
	{
		this.enabled = enabled;
	}

	public boolean isEnabled()
	{
		return enabled;
	}

	public boolean getClipSafe()
	{
		return false;
	}

	public void preRender(GL2 gl)
	{
	}

	public void postRender(GL2 gl)
	{
	}

	public void enableHistoryTracking(boolean track)
	{
	}

	public void historySnapshot()
	{
	}

	public void firePropertyChanged()
	{
	}

	public void populateBeanInfo(BaseBeanInfo info)
	{
		info.addProperty( "enabled" );
	}

	public DBNode toDBNode()
	{
		DBNode node = new DBNode();
		node.put( "name", name );
		node.put( "location", location );
		node.put( "resources", new ArrayList<>( resources ) );
		return node;
	}

	@SuppressWarnings("unchecked")
	public void fromDBNode(DBNode node)
	{
		name = (String) node.get( "name" );
		location = (Vec4) node.get( "location" );
		resources = new ArrayList<>( (List<DBResource>) node.get( "resources" ) );
	}
}
