/*
 * Starts a fresh Felix framework for each test and drives the audio bundle's Activator, AudioTool
 * and AudioObject through it, reading results back as OSGi services: handlers as
 * DataObjectHandlerInterface and loaded objects as DataObject. Pick colours, render layers and
 * mouse listeners sit in static registries shared by every test, so each test takes new pick
 * colours and the last layer or listener, the one its own tool added.
 */
package com.belteza.audio;

import static org.junit.jupiter.api.Assertions.*;
import static org.mockito.Mockito.*;

import com.belteza.api.SystemSettings;
import com.belteza.api.data.*;
import com.belteza.api.data.management.*;
import com.belteza.api.rendering.*;
import com.belteza.api.ui.*;
import com.l2fprod.common.beans.ExtendedPropertyDescriptor;

import gov.nasa.worldwind.geom.Vec4;

import java.awt.*;
import java.awt.event.MouseEvent;
import java.beans.PropertyDescriptor;
import java.io.*;
import java.nio.file.Path;
import java.util.*;
import java.util.List;

import javax.sound.sampled.*;
import javax.swing.*;
import javax.swing.Timer;

import jogamp.opengl.gl4.GL4bcImpl;

import org.apache.felix.framework.Felix;
import org.junit.jupiter.api.*;
import org.junit.jupiter.api.io.TempDir;
import org.mockito.MockedStatic;
import org.osgi.framework.*;

class AudioBundleTest
{
	/**
	 * Each test gets a new folder, used as Felix's bundle cache and for its WAV files.
	 */
	@TempDir
	Path folder;
	Felix framework;
	BundleContext context;

	@BeforeEach
	void startFramework() throws Exception
	{
		framework = new Felix( Map.of( Constants.FRAMEWORK_STORAGE, folder.toString() ) );
		framework.start();
		context = framework.getBundleContext();
	}

	@AfterEach
	void stopFramework() throws Exception
	{
		// Stopping the framework unregisters the services registered in this test, so none reach
		// the next one.
		framework.stop();
	}

	<T> List<T> services(Class<T> type) throws Exception
	{
		// With a null filter this returns every service of the type, or an empty list, in no set
		// order.
		return context.getServiceReferences( type, null ).stream().map( context::getService ).toList();
	}

	AudioObject stored(AudioTool tool, String name)
	{
		// Round-trips a new AudioObject at UNIT_X through its DBNode, so the tool creates and
		// registers the object as it does when restoring a saved one.
		return (AudioObject) tool.createObjectDBNode( new AudioObject( context, name, Vec4.UNIT_X ).toDBNode() );
	}

	static <T> T last(List<T> list)
	{
		return list.get( list.size() - 1 );
	}

	// Answers the next input dialog with text, or cancels it for null.
	static void answer(String text)
	{
		// Must start before the blocking dialog call; it fires every 50 ms on the event thread,
		// which keeps dispatching while a modal dialog is open.
		new Timer( 50, event ->
		{
			for (Window window : Window.getWindows())
			{
				if ( window.isShowing() && window instanceof JDialog )
				{
					// Relies on a dialog built by JOptionPane, whose content pane holds the pane
					// as its first component.
					JOptionPane pane = (JOptionPane) ( (JDialog) window ).getContentPane().getComponent( 0 );
					pane.setInputValue( text );
					// Setting the value closes the dialog; a null input with CANCEL_OPTION acts as
					// the user cancelling.
					pane.setValue( text == null ? JOptionPane.CANCEL_OPTION : JOptionPane.OK_OPTION );
					( (Timer) event.getSource() ).stop();
				}
			}
		} ).start();
	}

	@Test
	void startRegistersTheHandlerOnlyForProfessionalInstallations() throws Exception
	{
		Activator activator = new Activator();
		activator.start( context );
		assertEquals( List.of(), services( DataObjectHandlerInterface.class ) );
		activator.stop( context );

		// isProfessional answers true only inside this block, so the handler has to be registered
		// while start runs.
		try ( MockedStatic<SystemSettings> settings = mockStatic( SystemSettings.class ) )
		{
			settings.when( SystemSettings::isProfessional ).thenReturn( true );
			activator.start( context );
		}
		AudioTool tool = (AudioTool) services( DataObjectHandlerInterface.class ).get( 0 );
		assertEquals( "Audio Dictation", tool.getName() );
		stored( tool, "Memo" );
		activator.stop( context );
		assertEquals( List.of(), services( DataObject.class ) );
	}

	@Test
	void loadDataCreatesAnObjectNamedInTheDialog() throws Exception
	{
		AudioTool tool = new AudioTool( context );
		// A name, an empty answer and a cancel: the check below expects the empty answer to take
		// the tool's name and the cancel to make nothing, leaving two objects.
		for (String text : Arrays.asList( "Memo", "", null ))
		{
			answer( text );
			// On the event thread, as the host calls it.
			SwingUtilities.invokeAndWait( () -> tool.loadData( null, Vec4.UNIT_Y ) );
		}
		List<DataObject> objects = services( DataObject.class );
		// Sorted because the registry gives the objects in no set order.
		assertEquals( List.of( "Audio Dictation", "Memo" ), objects.stream().map( DataObject::getName ).sorted().toList() );
		for (DataObject object : objects)
		{
			assertEquals( Vec4.UNIT_Y, object.getLocationAsVec4() );
			assertTrue( object.isEnabled() );
		}
	}

	@Test
	void pickingRegistersEachEnabledObject() throws Exception
	{
		AudioTool tool = new AudioTool( context );
		AudioObject first = stored( tool, "first" ), last = stored( tool, "last" );
		stored( tool, "disabled" );
		first.setEnabled( true );
		last.setEnabled( true );
		BeltezaRenderLayer layer = last( RenderSettings.getRenderLayers() );
		// GL2 is too large for a mock class; JOGL's own is mocked in place.
		GL4bcImpl gl = mock( GL4bcImpl.class );

		// The picking render is expected to take the next two colours, colour + 1 and + 2, for the
		// enabled objects, so colour + 3 maps to no object and adds null.
		int colour = BeltezaPickUtil.getPickColour().getRGB();
		layer.render( gl, Vec4.ZERO, true );
		Set<Object> picked = new HashSet<>();
		for (int i = 1; i <= 3; i++)
		{
			BeltezaPickUtil.pick( colour + i );
			picked.add( BeltezaPickUtil.getPickedObject() );
		}
		assertEquals( new HashSet<>( Arrays.asList( first, last, null ) ), picked );

		layer.render( gl, Vec4.ZERO, false );
		// verify counts calls from both passes together; exactly two white colour calls are
		// expected.
		verify( gl, times( 2 ) ).glColor3f( 1.0f, 1.0f, 1.0f );
	}

	@Test
	void storedNodeRestoresTheObject() throws Exception
	{
		AudioTool tool = new AudioTool( context );
		AudioObject memo = new AudioObject( context, "Memo", Vec4.UNIT_Z );
		File file = folder.resolve( "memo.wav" ).toFile();
		memo.setAudioFile( file );
		DBNode node = memo.toDBNode();
		assertEquals( "Audio Dictation", node.getTagID() );

		AudioObject restored = (AudioObject) tool.createObjectDBNode( node );
		assertEquals( file, restored.getAudioFile() );
		assertEquals( List.of( restored ), services( DataObject.class ) );

		node.setTagID( "Image" );
		assertNull( tool.createObjectDBNode( node ) );
	}

	@Test
	void unloadAndCloseUnregisterObjects() throws Exception
	{
		AudioTool tool = new AudioTool( context );
		AudioObject first = stored( tool, "first" ), second = stored( tool, "second" );
		// A DataObject the tool never loaded is expected to be ignored.
		tool.unload( mock( DataObject.class ) );
		tool.unload( first );
		assertEquals( List.of( second ), services( DataObject.class ) );
		tool.close();
		assertEquals( List.of(), services( DataObject.class ) );
	}

	@Test
	void beanInfoNamesTheProperties()
	{
		PropertyDescriptor[] properties = new AudioObject( context, "Memo", Vec4.ZERO ).new AudioBeanInfo().getPropertyDescriptors();
		assertEquals( List.of( "Enabled", "Record" ), Arrays.stream( properties ).map( PropertyDescriptor::getDisplayName ).toList() );
		ExtendedPropertyDescriptor record = (ExtendedPropertyDescriptor) properties[1];
		assertEquals( "Advanced", record.getCategory() );
		assertEquals( BooleanAsToggleButton.class, record.getPropertyEditorClass() );
		assertEquals( ToggleCellRenderer.class, record.getPropertyTableRendererClass() );
	}

	@Test
	void recordingLeavesTheEditorsWaveFile() throws Exception
	{
		AudioObject memo = new AudioObject( context, "Memo", Vec4.ZERO );
		// Needs a capture device; turning recording straight off must still leave a readable WAV
		// file in the editor's format.
		memo.setRecord( true );
		memo.setRecord( false );
		File file = memo.getAudioFile();
		assertEquals( List.of( file ), memo.getResources().stream().map( DBResource::getFile ).toList() );
		AudioFileFormat format = AudioSystem.getAudioFileFormat( file );
		assertEquals( AudioFileFormat.Type.WAVE, format.getType() );
		assertTrue( format.getFormat().matches( AudioEditor.FORMAT ) );
		// AudioEditor writes to the system temp folder, outside @TempDir, so the test removes the
		// file itself.
		file.delete();
	}

	@Test
	void doubleClickPlaysAndStopsThePickedObject() throws Exception
	{
		// Created only for the mouse listener it adds, taken below as the last one.
		new AudioTool( context );
		MouseEvent doubleClick = new MouseEvent( new Canvas(), MouseEvent.MOUSE_CLICKED, 0, 0, 0, 0, 2, false );
		File file = folder.resolve( "short.wav" ).toFile();
		// 3200 zero bytes at 2 bytes per frame give 1600 frames, which is 0.1 s at 16 kHz.
		AudioSystem.write( new AudioInputStream( new ByteArrayInputStream( new byte[3200] ), AudioEditor.FORMAT, 1600 ), AudioFileFormat.Type.WAVE, file );
		AudioObject memo = new AudioObject( context, "Memo", Vec4.ZERO );
		memo.setAudioFile( file );
		Mixer mixer = AudioSystem.getMixer( null );
		List<Integer> open = new ArrayList<>();

		// Each pass picks the object under a new colour and double-clicks: memo is played, then
		// stopped, and an object with no audio file must open no line.
		for (AudioObject picked : List.of( memo, memo, new AudioObject( context, "Empty", Vec4.ZERO ) ))
		{
			int colour = BeltezaPickUtil.getPickColour().getRGB();
			BeltezaPickUtil.addToPickList( colour, picked );
			BeltezaPickUtil.pick( colour );
			last( RenderSettings.getMouseListeners() ).mouseClicked( doubleClick );
			open.add( mixer.getSourceLines().length );
		}
		// The null device plays a clip out at once: count the open lines; the stop closes the clip.
		assertEquals( List.of( 1, 0, 0 ), open );
	}
}
