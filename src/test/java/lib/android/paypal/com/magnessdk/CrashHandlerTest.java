/*
 * Tests that CrashHandler.getInstance returns one shared instance that becomes the default
 * uncaught-exception handler yet still forwards crashes to the handler installed before it, and
 * that logException prints a stack trace to System.err.
 */
package lib.android.paypal.com.magnessdk;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import org.junit.Test;

public class CrashHandlerTest {
    @Test
    public void handsCrashOnToEarlierHandler() throws Exception {
        // A one-element array lets the lambda record the exception, since captured locals must be
        // effectively final.
        Throwable[] caught = new Throwable[1];
        // Set before getInstance so an earlier handler exists to receive the forwarded crash.
        Thread.setDefaultUncaughtExceptionHandler((thread, ex) -> caught[0] = ex);
        CrashHandler handler = CrashHandler.getInstance();
        assertSame(handler, CrashHandler.getInstance());
        assertSame(handler, Thread.getDefaultUncaughtExceptionHandler());
        RuntimeException crash = new RuntimeException("crash");
        Thread thread = new Thread(() -> {
            throw crash;
        });
        thread.start();
        // The uncaught handler runs on the dying thread, so join ensures caught[0] is set before
        // the check.
        thread.join();
        assertSame(crash, caught[0]);
    }

    @Test
    public void logExceptionWritesTraceToStandardError() {
        PrintStream err = System.err;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        System.setErr(new PrintStream(out));
        try {
            CrashHandler.logException(new IllegalStateException("lost"));
        } finally {
            // Restored in finally so later tests keep normal error output even if logging throws.
            System.setErr(err);
        }
        assertTrue(out.toString().contains("IllegalStateException: lost"));
    }
}
