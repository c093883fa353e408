/*
 * Declares a five-level logging contract; warn, verbose and error also take a Throwable.
 */
package unnamed;

public interface Logger3 {

    void debug(String message);

    void info(String message);

    void warn(String message, Throwable throwable);

    void verbose(String message, Throwable throwable);

    void error(String message, Throwable throwable);

}
