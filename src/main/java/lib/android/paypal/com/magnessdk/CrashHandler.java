/*
 * Installs one process-wide handler for uncaught exceptions that prints each throwable's stack
 * trace to standard error and then forwards it on. Only the first getInstance call creates the
 * instance and installs it as the default.
 */
package lib.android.paypal.com.magnessdk;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;

import java.io.PrintWriter;
import java.io.StringWriter;

final class CrashHandler implements Thread.UncaughtExceptionHandler {
    /**
     * Initialized before the constructor body runs, so it holds the previous default handler,
     * which may be null.
     */
    private Thread.UncaughtExceptionHandler defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
    private static CrashHandler instance;

    private CrashHandler() {
        Thread.setDefaultUncaughtExceptionHandler(this);
    }

    public static synchronized CrashHandler getInstance() {
        if (instance == null) {
            instance = new CrashHandler();
        }
        return instance;
    }

    public static void logException(Throwable e) {
        // The trace is built in a string first, then printed in one call.
        StringWriter stackTrace = new StringWriter();
        ThrowableExtension.printStackTrace(e, new PrintWriter(stackTrace));
        System.err.print(stackTrace);
    }

    @Override
    public void uncaughtException(final Thread thread, final Throwable ex) {
        logException(ex);
        // Hand the exception on to the handler that was installed before this one.
        if (defaultHandler != null) {
            defaultHandler.uncaughtException(thread, ex);
        }
    }
}
