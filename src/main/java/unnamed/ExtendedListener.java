package unnamed;

/**
 * 回调监听器接口
 *
 */
public interface ExtendedListener extends LoaderListener {
}
