// Stand-in for the host API.
package com.belteza.api.rendering;

import com.jogamp.opengl.GL2;

import gov.nasa.worldwind.geom.Vec4;

public abstract class BeltezaRenderLayer
{
	public BeltezaRenderLayer(int order, boolean a, boolean b)
	{
	}

	public abstract void render(GL2 gl, Vec4 eyePoint, boolean picking);
}
