/*
 * A flat textured rectangle. It owns the Texture made from a bitmap and a vertex buffer that
 * setSize rebuilds, and draw renders both as one triangle strip.
 */
package com.fenrovo.opengl;

import android.graphics.Bitmap;

import java.nio.FloatBuffer;

import javax.microedition.khronos.opengles.GL10;

public class Plane {
	public Texture texture;
	// Exif orientation of the picture on the plane.
	public int orientation;
	public float width;
	public float height;
	private FloatBuffer vertices;
	
	public Plane(GL10 gl, Bitmap bmp, float width, float height, float u, float v) {
		texture = new Texture(gl, bmp, u, v);
		setSize(width, height);
	}
	
	// The plane is centred on the origin.
	public void setSize(float width, float height) {
		this.width = width;
		this.height = height;
		float x = width / 2, y = height / 2;
		// Corners go bottom left, bottom right, top left, top right, the same order as the texture
		// coordinates; width 2 and height 1 give x 1 and y 0.5.
		vertices = Texture.floatBuffer(new float[] { -x, -y, 0, x, -y, 0, -x, y, 0, x, y, 0 });
	}
	
	public void draw(GL10 gl) {
		// White leaves the texture's colours unchanged.
		gl.glColor4f(1, 1, 1, 1);
		gl.glEnable(GL10.GL_TEXTURE_2D);
		gl.glBindTexture(GL10.GL_TEXTURE_2D, texture.textureId);
		gl.glEnableClientState(GL10.GL_VERTEX_ARRAY);
		gl.glEnableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
		gl.glVertexPointer(3, GL10.GL_FLOAT, 0, vertices);
		gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, texture.buffer);
		gl.glDrawArrays(GL10.GL_TRIANGLE_STRIP, 0, 4);
		gl.glDisableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
	}
}
