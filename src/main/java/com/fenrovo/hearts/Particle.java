/*
 * Holds one particle's position, motion and blink settings, and orders particles by realZ.
 */
package com.fenrovo.hearts;

public class Particle implements Comparable<Particle>
{
	public float x;
	public float y;
	public float z;
	public float realZ;
	public int blinkColor1;
	public int blinkColor2;
	public int blinkInterval1;
	public int blinkInterval2;

	public float xDir;
	public float yDir;
	public float zDir;
	public float speed;
	public float gravity;
	public float life;
	
	@Override
	public int compareTo(Particle another)
	{
		// Reversed order: a larger realZ sorts first, so sorting gives descending realZ.
		if      (this.realZ < another.realZ) return 1;
		else if (this.realZ > another.realZ) return -1;
		else                             return 0;
	}

}
