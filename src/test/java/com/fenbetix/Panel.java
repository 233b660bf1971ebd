/*
 * Starts the panel server from the PanelServer.java source in a child Java process, once per JVM,
 * and hands out its base URL. The first call to url() picks a free port, starts the process with
 * its output in target/panel.log, and polls until the port accepts connections. Later calls return
 * the cached URL, and synchronized keeps two test threads from starting it twice.
 */
package com.fenbetix;

import java.io.File;
import java.net.ServerSocket;
import java.net.Socket;

/** Starts the panel stand-in (stubs/PanelServer.java) once per test JVM, on a free local port. */
public final class Panel {
    private static String url;

    private Panel() {
    }

    /** The stand-in's base URL, ending in "/". */
    public static synchronized String url() throws Exception {
        if (url != null) return url;
        int port;
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        String java = System.getProperty("java.home") + File.separator + "bin" + File.separator + "java";
        File log = new File("target/panel.log");
        log.getParentFile().mkdirs();
        Process server = new ProcessBuilder(java, "stubs/PanelServer.java", String.valueOf(port))
                .redirectErrorStream(true).redirectOutput(log).start();
        Runtime.getRuntime().addShutdownHook(new Thread(server::destroy));
        // Up to 300 connection attempts, 100 ms apart, give the server about 30 s to start. After
        // that the call fails and points to the log.
        for (int i = 0; i < 300; i++) {
            try (Socket ignored = new Socket("127.0.0.1", port)) {
                return url = "http://127.0.0.1:" + port + "/";
            } catch (java.io.IOException notYet) {
                Thread.sleep(100);
            }
        }
        throw new IllegalStateException("panel stand-in did not start: see target/panel.log");
    }
}
