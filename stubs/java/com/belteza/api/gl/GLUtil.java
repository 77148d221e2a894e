// Stand-in for the host API.
package com.belteza.api.gl;

import com.jogamp.opengl.GL2;
import com.jogamp.opengl.util.texture.Texture;

import gov.nasa.worldwind.geom.Vec4;

import java.awt.Color;

public class GLUtil
{
	public static void renderScreenQuad(GL2 gl, Vec4 position, Color colour, float width, float height, boolean clipSafe)
	{
	}

	public static void renderUserFacingTexture(GL2 gl, Vec4 position, Texture texture, float size, float minDistance, float maxDistance,
			boolean clipSafe)
	{
	}

	public static void renderText(GL2 gl, String text, Vec4 position, Color back, Color fore, float maxDistance, boolean clipSafe)
	{
	}
}
