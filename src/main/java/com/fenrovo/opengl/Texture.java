package com.fenrovo.opengl;

import android.graphics.Bitmap;
import android.opengl.GLUtils;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

import javax.microedition.khronos.opengles.GL10;

public class Texture {
	public int textureId;
	// Texture coordinates, one pair for each corner that Plane draws.
	public FloatBuffer buffer;
	
	public Texture(GL10 gl, Bitmap bmp, float u, float v) {
		loadGLTexture(gl, bmp);
		setTextureCoordinates(u, v);
	}
	
	public void loadGLTexture(GL10 gl, Bitmap bmp) {
		int[] names = new int[1];
		gl.glGenTextures(1, names, 0);
		textureId = names[0];
		gl.glBindTexture(GL10.GL_TEXTURE_2D, textureId);
		gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MIN_FILTER, GL10.GL_LINEAR);
		gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MAG_FILTER, GL10.GL_LINEAR);
		gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_WRAP_S, GL10.GL_CLAMP_TO_EDGE);
		gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_WRAP_T, GL10.GL_CLAMP_TO_EDGE);
		GLUtils.texImage2D(GL10.GL_TEXTURE_2D, 0, bmp, 0);
	}
	
	// u and v are how far across and down the bitmap the texture reaches (1 is all of it). The
	// corners go bottom left, bottom right, top left, top right.
	public void setTextureCoordinates(float u, float v) {
		buffer = floatBuffer(new float[] { 0, v, u, v, 0, 0, u, 0 });
	}
	
	public static FloatBuffer floatBuffer(float[] values) {
		FloatBuffer fb = ByteBuffer.allocateDirect(values.length * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
		fb.put(values);
		fb.position(0);
		return fb;
	}
}
