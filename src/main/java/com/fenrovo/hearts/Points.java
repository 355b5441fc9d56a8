/*
 * Maintains a field of coloured point particles that drift toward the camera, and draws them as
 * one OpenGL ES point batch. Each particle is a Point object. setParticleCount builds the points
 * together with parallel float arrays and direct buffers, and tick moves the points. draw sorts
 * the points by view depth, copies them into the arrays and buffers, then issues a single
 * GL_POINTS call. Changes to the points and buffers lock on the host engine, so a count change
 * cannot interleave with a tick or a sort.
 */
package com.fenrovo.hearts;

import com.fenrovo.opengl.Texture;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.util.Arrays;
import java.util.Random;

import javax.microedition.khronos.opengles.GL10;
import javax.microedition.khronos.opengles.GL11;

public class Points {
  
  /**
   * Upper bound for the random radius in generatePoint, and the radius at which tick_spiral
   * restarts a particle.
   */
  public static final float maxRadius = 20f;
  
  public FinalEngine host;
  public float x = 0f;
  public float y = 0f;
  public float z = 1f;
  
  public float xDir = 0.1f;
  public float yDir = 0.13f;
  public float zDir = 0f;
  /**
   * Width and height of the box that new particles spawn in, centred on the origin.
   */
  public float maxX = 500f;
  public float maxY = 500f;
  /**
   * Set by offset; draw shifts the whole batch left by 30 units per unit of offset.
   */
  public float offsetX = 0f;
  
  public float red = 1f, green = 1f, blue = 1f, alpha = 0f;
  /**
   * Colour spread in percent: changeColor lowers each channel by up to randomColors/200, so 100
   * allows a channel to be up to 0.5 darker.
   */
  public int randomColors = 100;
  
  /**
   * Size numerator; transferPointsToBuffers divides it by a particle's distance from z = 0.
   */
  public float maxSize;
  private float angle;
  
  public Random rand = new Random();
  
  public Texture texture = null;
  
  public void setTexture(Texture t) { texture = t; }
  
  public Point[] points;
  private float[] vertices;
  private float[] dirs;
  private float[] sizes;
  private float[] colors;
  
  private FloatBuffer vertexBuffer;
  private FloatBuffer colorBuffer;
  private FloatBuffer sizeBuffer;
  
  class Point implements Comparable<Point> {
    float x, y, z;
    float zDir;
    float radius, angle, speed;
    float red, green, blue, alpha;
    /**
     * Depth along the view direction, recomputed on every sort.
     */
    float realZ;
    
    /**
     * Larger realZ sorts first, so Arrays.sort gives a descending depth order.
     */
    public int compareTo(Point p2) {
      return (realZ < p2.realZ ? 1 : realZ > p2.realZ ? -1 : 0);
    }
  }
  
  public Points(float maxsize, FinalEngine engine) {
    host = engine;
    maxSize = maxsize;
    setParticleCount(0);
  }
  
  /**
   * Replaces every array and buffer from one count: 3 floats per vertex and direction, 4 per
   * colour, 1 per size. Holding the host lock keeps tick and sort from seeing arrays of mixed
   * lengths.
   */
  public void setParticleCount(int count) {
    synchronized (host) {
      points = new Point[count];
      vertices = new float[count * 3];
      dirs = new float[count * 3];
      sizes = new float[count];
      colors = new float[count * 4];
      
      for (int i = 0 ; i < count ; i++) {
        points[i] = new Point();
        generatePoint(i);
      }
      
      // The GL pointer calls read from direct buffers in native byte order, at 4 bytes per float.
      ByteBuffer vbb = ByteBuffer.allocateDirect(vertices.length*4);
      vbb.order(ByteOrder.nativeOrder());
      vertexBuffer = vbb.asFloatBuffer();
      vertexBuffer.put(vertices);
      // Rewinding to 0 makes GL read from the first particle.
      vertexBuffer.position(0);
  
      ByteBuffer sbb = ByteBuffer.allocateDirect(sizes.length*4);
      sbb.order(ByteOrder.nativeOrder());
      sizeBuffer = sbb.asFloatBuffer();
      sizeBuffer.put(sizes);
      sizeBuffer.position(0);
      
      ByteBuffer cbb = ByteBuffer.allocateDirect(colors.length*4);
      cbb.order(ByteOrder.nativeOrder());
      colorBuffer = cbb.asFloatBuffer();
      colorBuffer.put(colors);
      colorBuffer.position(0);
    }
  }
  
  public void changeAllColors() {
    for (int i = 0; i < points.length; i++) changeColor(i);
  }
  
  public void changeColor(int i) {
    // rand * s - s lies in [-s, 0], so channels only get darker. Each result is clamped to 0..1.
    points[i].red = Math.min(1f, Math.max(0f, red + rand.nextFloat() * (randomColors / 200f) - randomColors / 200f));
    points[i].green = Math.min(1f, Math.max(0f, green + rand.nextFloat() * (randomColors / 200f) - randomColors / 200f));
    points[i].blue = Math.min(1f, Math.max(0f, blue + rand.nextFloat() * (randomColors / 200f) - randomColors / 200f));
    points[i].alpha = 1f;
  }
  
  public float tmpZ;
  public void tick() {
    synchronized (host) {
      for (int i = 0 ; i < points.length; i++) {
        
        // Particles move toward z = 0 at the host speed. A particle that reaches 0 or leaves the
        // view cone respawns at -farZ with a new x, y and colour.
        if (points[i].z < 0f && inFrustum(i)) {
          points[i].z += host.s.speed / 15f;
        } else {
          generatePoint(i);
          points[i].z = -host.farZ;
        }
      }
    }
  }
  
  public boolean inFrustum(int i) {    
    // The allowed radius is half the distance from the camera, widened by the aspect ratio in
    // landscape. For z = -100 on 800x480, tmpZ is -83.3, so a point at (60, 50) stays in because
    // 6100 < 6944.
    tmpZ = points[i].z * 0.5f;
    if (host.width > host.height) tmpZ *= ((float)host.width / host.height);
    return (points[i].x * points[i].x + points[i].y * points[i].y) < tmpZ * tmpZ;
  }
  
  public void generatePoint(int i) {
    // x spans -maxX/2 to maxX/2, for example -250 to 250 for 500.
    points[i].x = rand.nextFloat() * maxX - maxX / 2f;
    points[i].y = rand.nextFloat() * maxY - maxY / 2f;
    // generatePoint draws z anywhere in [-farZ, 0]; tick then overrides it to -farZ for respawns.
    points[i].z = rand.nextFloat() * -host.farZ;
    points[i].zDir = 1.5f;
    points[i].radius = rand.nextFloat() * maxRadius;
    changeColor(i);
  }
  
  public void offset(float o) { offsetX = o; }
  
  public void tick_spiral() {
    for (int i = 0; i < points.length; i++) {
      // The radius grows by 0.04 per call, so a particle moves outward for 500 calls before it
      // restarts at the origin.
      if (points[i].radius < maxRadius) {
        points[i].radius += 0.04f;
        points[i].angle += points[i].speed;
        points[i].x = (float) (Math.cos(points[i].angle) * points[i].radius);
        points[i].y = (float) (Math.sin(points[i].angle) * points[i].radius);
        points[i].z += rand.nextFloat() * 0.15f;
      } else {
        // The restart angle is 0 with chance 0.33, and π/2 or π with about 0.335 each.
        if (rand.nextFloat() < 0.33f) points[i].angle = 0f;
        else if (rand.nextFloat() > 0.5f) points[i].angle = (float) (Math.PI / 2);
        else points[i].angle = (float) Math.PI;
        points[i].radius = 0f;
        points[i].x = 0f;
        points[i].y = 0f;
        points[i].z = 0f;
      }
    }
  }
  
  public void tick_random_emitter() {
    for (int i = 0 ; i < points.length ; i++) {
      // A squared distance below 225 means the vertex is within 15 units of the origin; beyond
      // that it jumps back to the origin.
      if (vertices[i*3] * vertices[i*3] + vertices[i*3+1] * vertices[i*3+1] + vertices[i*3+2] * vertices[i*3+2] < 225f) {
        vertices[i*3] += dirs[i*3];
        vertices[i*3+1] += dirs[i*3+1];
        vertices[i*3+2] += dirs[i*3+2];
      } else {
        vertices[i*3] = 0f;
        vertices[i*3+1] = 0f;
        vertices[i*3+2] = 0f;
      }
    }
    // Only vertices and sizes are pushed here; colours keep their last contents.
    vertexBuffer.position(0);
    vertexBuffer.put(vertices);
    vertexBuffer.position(0);
    sizeBuffer.position(0);
    sizeBuffer.put(sizes);
    sizeBuffer.position(0);
  }
    
  public void draw(GL10 gl) {
    gl.glFrontFace(GL10.GL_CCW);
    // With a texture, point sprites replace each point's texture coordinates, so the texture
    // covers the whole sprite.
    if (texture != null) {
      gl.glEnable(GL10.GL_TEXTURE_2D);
      gl.glEnableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
      gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, texture.buffer);
      ((GL11) gl).glTexEnvi(GL11.GL_POINT_SPRITE_OES, GL11.GL_COORD_REPLACE_OES, GL10.GL_TRUE);
      gl.glEnable(GL11.GL_POINT_SPRITE_OES);
      gl.glBindTexture(GL10.GL_TEXTURE_2D, texture.textureId);
    }
    gl.glEnable(GL10.GL_POINT_SMOOTH);
    gl.glEnableClientState(GL10.GL_VERTEX_ARRAY);
    gl.glVertexPointer(3, GL10.GL_FLOAT, 0, vertexBuffer);
    gl.glEnableClientState(GL11.GL_POINT_SIZE_ARRAY_OES);
    ((GL11) gl).glPointSizePointerOES(GL10.GL_FLOAT, 0, sizeBuffer);
    gl.glEnableClientState(GL10.GL_COLOR_ARRAY);
    gl.glColorPointer(4, GL10.GL_FLOAT, 0, colorBuffer);
    gl.glPushMatrix();
    // sort runs after this translation, so the modelview it reads includes the offset.
    gl.glTranslatef(-offsetX * 30f, 0f, 0f);
    sort(gl);
    // The point count comes from the vertex array, at three floats per particle.
    gl.glDrawArrays(GL10.GL_POINTS, 0, vertices.length / 3);
    gl.glPopMatrix();
    gl.glDisable(GL10.GL_POINT_SMOOTH);
    gl.glDisableClientState(GL10.GL_COLOR_ARRAY);
    gl.glDisableClientState(GL11.GL_POINT_SIZE_ARRAY_OES);
    gl.glDisableClientState(GL10.GL_VERTEX_ARRAY);
    gl.glDisableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
  }
  
  public void sort(GL10 gl) {
    synchronized (host) {
      // GL returns the modelview as 16 floats in column-major order, so indices 2, 6 and 10 hold
      // its z row and 12 to 14 its translation.
      float[] pm = new float[16];
      ((GL11) gl).glGetFloatv(GL11.GL_MODELVIEW_MATRIX, pm, 0);
      // translation part of the modelview matrix
      float lx = pm[12];
      float lz = pm[14];
      //a, b, c, d = coefficients of the view plane equation
      float a = -pm[2], b = -pm[6], c = -pm[10], d = -a * lx - b * lx - c * lz;
      //calculate depth for each point
      for (Point p : points) {
        // a, b and c are the negated z row, so realZ rises as a point lies farther along the view
        // direction.
        p.realZ = p.x * a + p.y * b + p.z * c + d;
      }
      // now sort
      Arrays.sort(points);
      // The buffers are refilled after the sort so that the draw order follows the sorted points.
      transferPointsToBuffers();
    }
  }
  
  public void transferPointsToBuffers() {
    // points farther away than fadeStart fade out towards farZ
    float fadeStart = -host.farZ * 0.93f,  fadeEnd = -(host.farZ + fadeStart);

    synchronized (host) {
      for (int i = 0 ; i < points.length ; i++) {
        float zAlpha = 1f;
        // With farZ 100, fadeStart is -93 and fadeEnd is -7. A z of -96.5 gives zAlpha 0.5, and a
        // z of -100 gives 0. All four channels are scaled, so distant points dim out.
        if (points[i].z < fadeStart) zAlpha = 1f - (points[i].z + Math.abs(fadeStart)) / fadeEnd;
        vertices[i*3+0] = points[i].x;
        vertices[i*3+1] = points[i].y;
        vertices[i*3+2] = points[i].z;
        colors[i*4+0] = points[i].red * zAlpha;
        colors[i*4+1] = points[i].green * zAlpha;
        colors[i*4+2] = points[i].blue * zAlpha;
        colors[i*4+3] = points[i].alpha * zAlpha;
        // Size falls with distance: a maxSize of 40 at z = -10 gives a point size of 4.
        sizes[i] = maxSize / Math.abs(points[i].z);
      }
      
      // update vertex buffer
      vertexBuffer.position(0);
      vertexBuffer.put(vertices);
      vertexBuffer.position(0);
      
      // update color buffer
      colorBuffer.position(0);
      colorBuffer.put(colors);
      colorBuffer.position(0);
  
      // update size buffer
      sizeBuffer.position(0);
      sizeBuffer.put(sizes);
      sizeBuffer.position(0);
    }
  }

}
