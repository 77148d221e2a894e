/*
 * Handles audio dictation objects. It registers a render layer that draws enabled objects and a
 * mouse listener that plays or stops a dictation on double-click, then publishes itself as a
 * data-object handler service. New objects come from loadData after a name prompt, and stored ones
 * come from createObjectDBNode when the node's tag contains the dictation tag. Both paths map the
 * object to its service registration in objects before turning on history tracking. A single clip
 * field is shared by all objects, so only one dictation plays at a time.
 */
package com.belteza.audio;

import com.jogamp.opengl.GL2;
import com.belteza.api.Api;
import com.belteza.api.Language;
import com.belteza.api.data.DataObject;
import com.belteza.api.data.DataObjectHandler;
import com.belteza.api.data.DataObjectHandlerInterface;
import com.belteza.api.data.management.DBNode;
import com.belteza.api.data.management.DBResource;
import com.belteza.api.rendering.RenderSettings;
import com.belteza.api.rendering.BeltezaPickUtil;
import com.belteza.api.rendering.BeltezaRenderLayer;
import com.belteza.api.ui.helpers.LayoutHelper;
import com.belteza.api.ui.helpers.LocationHelper;
import com.belteza.api.ui.helpers.LogHelper;

import gov.nasa.worldwind.geom.Vec4;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.io.File;
import java.util.Locale;

import javax.sound.sampled.AudioInputStream;
import javax.sound.sampled.AudioSystem;
import javax.sound.sampled.Clip;
import javax.swing.ImageIcon;
import javax.swing.JOptionPane;

import org.osgi.framework.BundleContext;

/**
 * Handler for audio dictation objects; double-clicking one plays or stops its recording
 */
public class AudioTool extends DataObjectHandler
{
	private final AudioLayer audioLayer = new AudioLayer();
	private Clip clip;

	public AudioTool(BundleContext context)
	{
		super( context );
		name = Language.getTranslatedText( "Audio", "audio_dictation" );
		englishName = Language.getTranslatedText( "Audio", "audio_dictation", Locale.ENGLISH );
		icon = new ImageIcon( AudioTool.class.getClassLoader().getResource( "icons/audio.png" ) );

		RenderSettings.addRenderLayer( audioLayer );
		RenderSettings.addMouseListener( new MouseAdapter()
		{
			public void mouseClicked(MouseEvent e)
			{
				// Reacts to a click count above one. Any such click while a clip is held stops
				// that clip, even if a different dictation was picked, and only a click made when
				// no clip is held starts playback.
				if ( e.getClickCount() > 1 && BeltezaPickUtil.getPickedObject() != null && BeltezaPickUtil.getPickedObject() instanceof AudioObject )
				{
					AudioObject audio = (AudioObject) BeltezaPickUtil.getPickedObject();

					try
					{
						if ( clip != null )
						{
							clip.stop();
							clip.close();
							clip = null;
						}
						else if ( !audio.getResources().isEmpty() )
						{
							// Plays the file of the first resource. The stream is closed once open
							// has loaded its data into the clip.
							try ( AudioInputStream audioStream = AudioSystem.getAudioInputStream( audio.getResources().get(0).getFile() ) )
							{
								clip = AudioSystem.getClip();
								clip.open( audioStream );
								clip.start();
							}
						}
					} catch (Exception f)
					{
						// A failure while stopping, opening or starting a clip is logged with its
						// stack trace instead of propagating out of the listener.
						LogHelper.logError( getClass(), f.getStackTrace() );
					}
				}
			}
		} );
		context.registerService( DataObjectHandlerInterface.class.getName(), this, null );
	}

	// add new object
	protected void loadData(File[] files, Vec4 selectedPosition)
	{
		// request object name
		String name = (String) JOptionPane.showInputDialog( LayoutHelper.getMainFrame(), Language.getTranslatedText( "Api", "name" ) + ":\n",
				Language.getTranslatedText( "Api", "create" ) + " " + this.name, JOptionPane.PLAIN_MESSAGE, Api.resizeIcon( icon, 32 ), null,
				this.name );

		// Cancelling returns null and aborts creation. An empty entry falls back to the handler's
		// own name, the translated audio dictation label.
		if ( name == null || name.isEmpty() )
		{
			if ( name == null )
				return;
			else
				name = this.name;
		}

		AudioObject object = new AudioObject( context, name, selectedPosition );
		object.setEnabled( true );
		// The object is keyed to its service registration, and the render layer iterates these
		// keys.
		objects.put( object, context.registerService( DataObject.class.getName(), object, null ) );
		// History tracking is turned on last, after the object is built and registered.
		object.enableHistoryTracking( true );
	}

	public void open()
	{
	}

	public void close()
	{
		super.close();
	}

	public DataObject createObjectDBNode(DBNode node)
	{
		// Because contains is used, any tag that includes the dictation tag text matches; other
		// nodes return null.
		if ( node.getTagID().contains( AudioObject.getXMLTag() ) )
		{
			// The object starts with the handler name and the cursor position, and fromDBNode is
			// applied to it afterwards.
			AudioObject object = new AudioObject( context, name, LocationHelper.getCursorPositionAsVector() );
			object.fromDBNode( node );
			objects.put( object, context.registerService( DataObject.class.getName(), object, null ) );
			object.enableHistoryTracking( true );
			return object;
		}
		return null;
	}

	public void unload(DataObject object)
	{
		// Objects of other types are ignored instead of being passed to the base unload.
		if ( supports( object ) )
			super.unload( object );
	}

	public boolean supports(DataObject object)
	{
		return object instanceof AudioObject;
	}

	public boolean isWorldWindOnly()
	{
		return false;
	}

	private class AudioLayer extends BeltezaRenderLayer
	{
		public AudioLayer()
		{
			super( 4, false, true );
		}

		public void render(GL2 gl, Vec4 eyePoint, boolean picking)
		{
			try
			{
				for (DataObject object : objects.keySet())
				{
					if ( object.isEnabled() )
						( (AudioObject) object ).render( gl, eyePoint, picking );
				}
			} finally
			{
				// Resetting the colour to white in finally keeps any colour set while rendering,
				// such as a pick colour, from carrying into later drawing, even if rendering
				// throws.
				gl.glColor3f( 1.0f, 1.0f, 1.0f );
			}
		}
	}
}
