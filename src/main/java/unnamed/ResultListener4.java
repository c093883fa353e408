/*
 * Adds to AdListener one callback that delivers a result as an untyped Object.
 */
package unnamed;

public interface ResultListener4 extends AdListener {

	void onResult(Object result);

}
