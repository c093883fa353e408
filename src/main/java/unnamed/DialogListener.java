package unnamed;

/**
 * The view an ad is rendered into, as the loaders hand it to a native ad.
 */
public interface DialogListener {
}
