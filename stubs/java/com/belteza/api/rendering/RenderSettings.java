// Stand-in for the host API.
package com.belteza.api.rendering;

import java.awt.event.MouseListener;
import java.util.ArrayList;
import java.util.List;

public class RenderSettings
{
	private static final List<BeltezaRenderLayer> layers = new ArrayList<>();
	private static final List<MouseListener> mouseListeners = new ArrayList<>();

	public static void addRenderLayer(BeltezaRenderLayer layer)
	{
		layers.add( layer );
	}

	public static void addMouseListener(MouseListener listener)
	{
		mouseListeners.add( listener );
	}

	public static List<BeltezaRenderLayer> getRenderLayers()
	{
		return layers;
	}

	public static List<MouseListener> getMouseListeners()
	{
		return mouseListeners;
	}
}
