/*
 * Represents a named audio dictation pinned at a scene position. It draws a shared icon texture
 * with its name beside it, or a flat pick-colour quad when picking, and it exposes a "record"
 * toggle in the property sheet. Turning record on passes the toggle to the audio editor. Turning
 * it off takes the editor's file, snapshots history and replaces the object's resource list with
 * that single file. On save the node's tag is set to the dictation tag, and on load the file is
 * restored from the first resource.
 */
package com.belteza.audio;

import com.jogamp.opengl.GL2;
import com.jogamp.opengl.util.texture.Texture;
import com.jogamp.opengl.util.texture.TextureIO;
import com.l2fprod.common.beans.BaseBeanInfo;
import com.l2fprod.common.beans.ExtendedPropertyDescriptor;
import com.l2fprod.common.demo.BeanBinder;
import com.belteza.api.Language;
import com.belteza.api.SystemSettings;
import com.belteza.api.data.DataObject;
import com.belteza.api.data.management.DBNode;
import com.belteza.api.data.management.DBResource;
import com.belteza.api.gl.GLUtil;
import com.belteza.api.rendering.BeltezaPickUtil;
import com.belteza.api.ui.BooleanAsToggleButton;
import com.belteza.api.ui.ToggleCellRenderer;
import com.belteza.api.ui.helpers.LocationHelper;

import gov.nasa.worldwind.geom.Vec4;

import java.awt.Color;
import java.io.File;

import javax.swing.ImageIcon;

import org.osgi.framework.BundleContext;

/**
 * An audio dictation placed in the scene
 */
public class AudioObject extends DataObject
{

	// properties
	private File audioFile;
	/**
	 * Holds the last value passed to setRecord and starts as false.
	 */
	private boolean record = false;
	private final AudioEditor audioEditor = new AudioEditor();

	// temp
	private static Texture texture;

	public AudioObject(BundleContext context, String name, Vec4 position)
	{
		super( context, new ImageIcon( AudioObject.class.getClassLoader().getResource( "icons/audio.png" ) ), true, true, true, false );

		this.name = name;
		setLocationAsVec4( position );

		// bind Swing UI to properties
		new BeanBinder( this, sheet, new AudioBeanInfo() );
	}

	public void render(GL2 gl, Vec4 eyePoint, boolean picking)
	{
		preRender( gl );

		// load texture
		if ( texture == null )
		{
			try
			{
				texture = TextureIO.newTexture( AudioObject.class.getResourceAsStream( "/icons/audio.png" ), false, "" );
			} catch (Exception e)
			{
				e.printStackTrace();
			}
		}

		// draw texture
		if ( picking )
		{
			// The colour is registered against this object in the pick list and the quad is drawn
			// in that colour, so a picked pixel's colour maps back to this object.
			Color c = BeltezaPickUtil.getPickColour();
			BeltezaPickUtil.addToPickList( c.getRGB(), this );
			GLUtil.renderScreenQuad( gl, LocationHelper.project( getLocationAsVec4() ), c, 0.025f, 0.025f, getClipSafe() );
		}
		else if ( texture != null )
		{
			GLUtil.renderUserFacingTexture( gl, LocationHelper.project( getLocationAsVec4() ), texture, 0.025f, 0, Float.MAX_VALUE, getClipSafe() );
			// The label is shifted along y by minus twice the font size from the projected icon
			// position; for example, font size 12 gives a shift of -24.
			GLUtil.renderText( gl, name, LocationHelper.project( getLocationAsVec4() ).add3( new Vec4( 0.0d, -SystemSettings.getFontSize() * 2,
					0.0d ) ), SystemSettings.getBackColor(), SystemSettings.getFontColour(), Float.MAX_VALUE, getClipSafe() );
		}

		postRender( gl );
	}


	public static String getXMLTag()
	{
		return "Audio Dictation";
	}

	//*************************************************************************************************************************//
	//****************************************************** Audio File *******************************************************//
	//*************************************************************************************************************************//
	public void setAudioFile(File audioFile)
	{
		// The snapshot is taken before any field changes, so it captures the state with the
		// previous file.
		historySnapshot();

		this.audioFile = audioFile;
		// The list is cleared so it holds exactly one entry, the new file, which fromDBNode later
		// reads back as the audio file.
		this.resources.clear();
		resources.add( new DBResource( audioFile.toURI() ) );
		firePropertyChanged();
	}

	public File getAudioFile()
	{
		return audioFile;
	}

	//*************************************************************************************************************************//
	//************************************************** Read-Write Binding ***************************************************//
	//*************************************************************************************************************************//
	public class AudioBeanInfo extends BaseBeanInfo
	{
		public AudioBeanInfo()
		{
			// add general properties
			super( AudioObject.class );
			// The shared DataObject properties are added before the record toggle, which goes into
			// the translated advanced category.
			AudioObject.this.populateBeanInfo( this );

			ExtendedPropertyDescriptor recordD = addProperty( "record" ).setCategory( Language.getTranslatedText( "Audio", "advanced" ) );
			recordD.setPropertyEditorClass( BooleanAsToggleButton.class );
			recordD.setPropertyTableRendererClass( ToggleCellRenderer.class );
		}
	}

	public void setRecord(boolean record)
	{
		this.record = record;
		// When recording stops, the editor's file is adopted through setAudioFile, which also
		// rebuilds resources. Turning record on leaves the current file unchanged.
		audioEditor.toggleRecord( record );
		if ( !record )
			setAudioFile( audioEditor.getAudioFile() );
	}

	public boolean getRecord()
	{
		return record;
	}


	@Override
	public void fromDBNode(DBNode node)
	{
		// The base class restores resources first. The audio file is then taken from the first
		// resource and stays unchanged when the node has none.
		super.fromDBNode( node );
		
		// build audio file
		if (!resources.isEmpty())
			audioFile = resources.get(0).getFile();
	}

	@Override
	public DBNode toDBNode()
	{
		DBNode node = super.toDBNode();
		// The dictation tag is what createObjectDBNode in the tool looks for when loading nodes.
		node.setTagID( getXMLTag() );
		return node;
	}

}
