/*
 * Installs a default uncaught-exception handler that only prints. It runs once, when the JUnit run
 * starts, before any test loads the app.
 */
package unnamed;

import org.junit.runner.Description;
import org.junit.runner.notification.RunListener;

/**
 * Test-run listener, registered in pom.xml's surefire configuration: gives the test JVM a default uncaught-exception
 * handler that prints the exception, as a plain JVM does. The analytics SDK that the app starts (Sensors) chains its
 * crash handler to the default handler that it finds and, finding none, ends the process with exit code 10; on the
 * host that would end the whole test run when background work left over from an earlier test fails later (the
 * preview screens' exposure posts, which read the network state through a blanked hidden service name).
 */
public class PrintUncaughtListener extends RunListener {

    @Override
    public void testRunStarted(Description description) {
        // Prints the thread's name and the stack trace to stderr, then returns; the failing thread
        // ends, but the JVM and the test run go on.
        Thread.setDefaultUncaughtExceptionHandler((thread, error) -> {
            System.err.println("Uncaught in " + thread.getName() + ":");
            error.printStackTrace();
        });
    }
}
