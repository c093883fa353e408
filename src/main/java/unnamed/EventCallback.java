/*
 * Callback interface that receives a ResultData through its single onResult method.
 */
package unnamed;

public interface EventCallback {

    void onResult(ResultData result);


}
