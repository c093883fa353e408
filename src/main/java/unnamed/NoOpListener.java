/*
 * Implements every ProgressListener callback with an empty body, for callers that must pass a
 * listener but ignore progress, failure, success and completion.
 */
package unnamed;

public class NoOpListener implements ProgressListener {
    @Override
    public void onProgress(int progress) {

    }

    @Override
    public void onFailure(String url) {

    }

    @Override
    public void onSuccess(String url) {

    }

    @Override
    public void onComplete() {

    }
}
