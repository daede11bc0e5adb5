package o;

public final class ScaleFactor
{
	/** The X component of the scale. */
	public float scaleX;
	/** The Y component of the scale. */
	public float scaleY;

	public ScaleFactor(float scaleX, float scaleY)
	{
		this.scaleX = scaleX;
		this.scaleY = scaleY;
	}

	public ScaleFactor() { this(1, 1); }

	@Override
	public final String toString() { return scaleX + "" + scaleY; }
}
