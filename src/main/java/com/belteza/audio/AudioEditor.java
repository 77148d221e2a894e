/*
 * toggleRecord(true) opens a capture line in FORMAT and starts a thread that streams it into a new
 * temporary WAV file, and toggleRecord(false) stops and closes the line, then waits for that
 * thread. A non-null line marks a running recording, so calling again with the same flag does
 * nothing, and errors are logged rather than thrown.
 */
package com.belteza.audio;

import com.belteza.api.ui.helpers.LogHelper;

import java.io.File;
import java.io.IOException;

import javax.sound.sampled.AudioFileFormat;
import javax.sound.sampled.AudioFormat;
import javax.sound.sampled.AudioInputStream;
import javax.sound.sampled.AudioSystem;
import javax.sound.sampled.TargetDataLine;

/**
 * Records a dictation from the default capture line into a WAV file
 */
public class AudioEditor
{
	/**
	 * 16 kHz, 16-bit signed, mono, little-endian PCM.
	 */
	public static final AudioFormat FORMAT = new AudioFormat( 16000f, 16, 1, true, false );

	private File audioFile;
	private TargetDataLine line;
	private Thread writer;

	public void toggleRecord(boolean record)
	{
		try
		{
			if ( record && line == null )
			{
				File file = File.createTempFile( "dictation", ".wav" );
				TargetDataLine capture = AudioSystem.getTargetDataLine( FORMAT );
				capture.open( FORMAT );
				capture.start();
				// Only a complete file replaces the last recording.
				writer = new Thread( () ->
				{
					try
					{
						AudioSystem.write( new AudioInputStream( capture ), AudioFileFormat.Type.WAVE, file );
						audioFile = file;
					} catch (IOException e)
					{
						LogHelper.logError( getClass(), e.getStackTrace() );
					}
				} );
				line = capture;
				writer.start();
			}
			else if ( !record && line != null )
			{
				// Closing the line ends the writer's stream.
				line.stop();
				line.close();
				line = null;
				// Joining makes the writer's audioFile assignment visible here, so getAudioFile
				// called just after stopping gives the new file.
				writer.join();
			}
		} catch (Exception e)
		{
			LogHelper.logError( getClass(), e.getStackTrace() );
		}
	}

	public File getAudioFile()
	{
		return audioFile;
	}
}
