/*
 * Gives tests a shared example host and returns everything printed while actions run on it. run
 * replaces the host with a new ExampleHost before acting, and more acts on the current host, so
 * more must follow a run. capture redirects System.out for the duration of one call and echoes the
 * result.
 */
package example;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.Callable;

/** Starts the example as the README's start command does and drives it with typed actions; returns what it prints. */
public class Example {
    /**
     * Static and replaced by every run, so more and the tests always see the host that the latest
     * run created.
     */
    public static ExampleHost host;

    public static String run(String... actions) throws Exception {
        return capture(() -> {
            host = new ExampleHost();
            return more(actions);
        });
    }

    public static String more(String... actions) throws Exception {
        return capture(() -> {
            for (String action : actions) host.act(action);
            return null;
        });
    }

    public static String capture(Callable<?> work) throws Exception {
        PrintStream console = System.out;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // UTF-8 on both the writing and the reading side, so the Russian messages come back
        // intact.
        System.setOut(new PrintStream(out, true, StandardCharsets.UTF_8));
        try {
            work.call();
        } finally {
            // Restored even when work throws; the exception then propagates and the captured text
            // is neither echoed nor returned.
            System.setOut(console);
        }
        String printed = out.toString(StandardCharsets.UTF_8);
        // Echoed to the real console so the test log still shows the output.
        console.print(printed);
        return printed;
    }
}
