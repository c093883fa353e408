/*
 * Holds a mutable aspect ratio set through setRatio, and a shared 16:9 constant.
 */
package unnamed;

public abstract class AspectRatioBase implements AspectRatio {

	// 16:9
	public static final float SIXTEEN_NINE_RATIO = 16f / 9f;
	public float ratio;

	@Override
	public void setRatio(float ratio) {
		this.ratio = ratio;
	}
}
