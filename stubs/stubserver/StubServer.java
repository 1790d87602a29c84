/*
 * Stand-in for the app's server (www.app-host.example, www.exam-portal.example and the other hosts the code names).
 * It listens on 127.0.0.1 as an HTTP proxy; start() points the JVM's http and https proxy settings at it and its
 * trust-store setting at a store holding this server's own certificate authority, so every host the app names
 * reaches it, http and https alike, without touching the app's URLs. Each request is answered from the data file
 * named by its path, stubs/stubserver/data/<path>.json (writes answer the success envelope of their file), or
 * <path>.png for a picture; where one path answers several kinds, <path>.<name>=<value>.json beside the plain file
 * answers the requests whose query or form parameter <name> is <value>. A path with no file answers 404, so the
 * app's error path runs. Like the app's PHP server, it gives a client without one a PHPSESSID session cookie.
 */
package stubserver;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyStore;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;

public final class StubServer {
    private static final String PASSWORD = "stubserver";
    private static StubServer running;

    private final File dataDir;
    private final File certDir;
    private final ServerSocket serverSocket;
    private final ExecutorService pool = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "stub-server");
        t.setDaemon(true);
        return t;
    });
    private final Map<String, SSLContext> tlsByHost = new HashMap<>();
    /** The paths requested so far, in order ("GET /yd/..."), for tests that check what the app asked for. */
    public final List<String> requests = java.util.Collections.synchronizedList(new ArrayList<>());

    private StubServer(File dataDir, File certDir) throws IOException {
        this.dataDir = dataDir;
        this.certDir = certDir;
        this.serverSocket = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
    }

    /** Starts the server once per JVM (data from stubs/stubserver/data) and points the proxy settings at it. */
    public static synchronized StubServer start() throws IOException {
        if (running == null) {
            File certDir = new File("target/stubserver");
            certDir.mkdirs();
            running = new StubServer(new File("stubs/stubserver/data"), certDir);
            running.trustOwnAuthority();
            loadJdkTls();
            String port = String.valueOf(running.serverSocket.getLocalPort());
            for (String scheme : new String[]{"http", "https"}) {
                System.setProperty(scheme + ".proxyHost", "127.0.0.1");
                System.setProperty(scheme + ".proxyPort", port);
                System.setProperty(scheme + ".nonProxyHosts", "");
            }
            running.pool.execute(running::acceptLoop);
        }
        return running;
    }

    /**
     * The JDK's TLS classes read their curve parameters once, from the first security provider; under Robolectric
     * that is Conscrypt, which rejects some curves, so they are loaded here with the JDK's own providers in front.
     */
    private static void loadJdkTls() throws IOException {
        java.security.Provider conscrypt = java.security.Security.getProvider("Conscrypt");
        java.security.Security.removeProvider("Conscrypt");
        try {
            SSLContext context = SSLContext.getInstance("TLS", "SunJSSE");
            context.init(null, null, null);
            context.createSSLEngine();
        } catch (Exception e) {
            throw new IOException(e);
        } finally {
            if (conscrypt != null) {
                java.security.Security.insertProviderAt(conscrypt, 1);
            }
        }
    }

    private void acceptLoop() {
        while (!serverSocket.isClosed()) {
            try {
                Socket socket = serverSocket.accept();
                pool.execute(() -> serve(socket));
            } catch (IOException e) {
                return;
            }
        }
    }

    private void serve(Socket socket) {
        try (Socket s = socket) {
            InputStream in = new BufferedInputStream(s.getInputStream());
            String line = readLine(in);
            if (line == null) {
                return;
            }
            if (line.startsWith("CONNECT ")) {
                String host = line.split(" ")[1].split(":")[0];
                readHeaders(in);
                OutputStream out = s.getOutputStream();
                out.write("HTTP/1.1 200 Connection established\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1));
                out.flush();
                SSLSocket tls = (SSLSocket) tlsFor(host).getSocketFactory()
                        .createSocket(s, host, s.getPort(), false);
                tls.setUseClientMode(false);
                InputStream tlsIn = new BufferedInputStream(tls.getInputStream());
                String tlsLine = readLine(tlsIn);
                while (tlsLine != null && answer(tlsLine, tlsIn, tls.getOutputStream())) {
                    tlsLine = readLine(tlsIn);
                }
                tls.close();
                return;
            }
            while (line != null && answer(line, in, s.getOutputStream())) {
                line = readLine(in);
            }
        } catch (Exception ignored) {
            // The client went away; nothing to answer.
        }
    }

    /** Answers one request; returns whether the connection stays open. */
    private boolean answer(String requestLine, InputStream in, OutputStream out) throws IOException {
        String[] parts = requestLine.split(" ");
        Map<String, String> headers = readHeaders(in);
        byte[] form = readBody(in, headers);
        if ("websocket".equalsIgnoreCase(headers.get("upgrade"))) {
            requests.add("WS " + parts[1]);
            ChatSocket.serve(parts[1], headers, in, out);
            return false;
        }
        URI uri = URI.create(parts[1]);
        String path = uri.getRawPath();
        requests.add(parts[0] + " " + path);
        String base = path.replaceAll("/+$", "");
        String type = "application/json; charset=utf-8";
        File file = new File(dataDir, base + ".json");
        String query = uri.getRawQuery() == null ? "" : uri.getRawQuery();
        if (String.valueOf(headers.get("content-type")).startsWith("application/x-www-form-urlencoded")) {
            query += "&" + new String(form, StandardCharsets.ISO_8859_1);
        }
        for (String pair : URLDecoder.decode(query, StandardCharsets.UTF_8).split("&")) {
            File chosen = new File(dataDir, base + "." + pair + ".json");
            if (pair.contains("=") && !pair.contains("/") && chosen.isFile()) {
                file = chosen;
                break;
            }
        }
        if (!file.isFile()) {
            file = new File(dataDir, base + ".png");
            type = "image/png";
        }
        byte[] body;
        String status;
        if (!path.contains("..") && file.isFile()) {
            body = Files.readAllBytes(file.toPath());
            status = "200 OK";
        } else {
            body = ("{\"message\":\"no data for " + path + "\"}").getBytes(StandardCharsets.UTF_8);
            status = "404 Not Found";
            type = "application/json; charset=utf-8";
        }
        String session = String.valueOf(headers.get("cookie")).contains("PHPSESSID=") ? ""
                : "Set-Cookie: PHPSESSID=" + Long.toHexString(System.nanoTime()) + "; path=/\r\n";
        out.write(("HTTP/1.1 " + status + "\r\nContent-Type: " + type + "\r\n" + session + "Content-Length: "
                + body.length + "\r\n\r\n").getBytes(StandardCharsets.ISO_8859_1));
        out.write(body);
        out.flush();
        return !"close".equalsIgnoreCase(headers.get("connection"));
    }

    /** Reads the request's body; returns it, or nothing for a chunked one. */
    private static byte[] readBody(InputStream in, Map<String, String> headers) throws IOException {
        if ("chunked".equalsIgnoreCase(headers.get("transfer-encoding"))) {
            int size;
            while ((size = Integer.parseInt(readLine(in).split(";")[0].trim(), 16)) > 0) {
                in.readNBytes(size);
                readLine(in);
            }
            readHeaders(in);
        } else if (headers.containsKey("content-length")) {
            return in.readNBytes(Integer.parseInt(headers.get("content-length").trim()));
        }
        return new byte[0];
    }

    private static Map<String, String> readHeaders(InputStream in) throws IOException {
        Map<String, String> headers = new HashMap<>();
        String line;
        while ((line = readLine(in)) != null && !line.isEmpty()) {
            int colon = line.indexOf(':');
            if (colon > 0) {
                headers.put(line.substring(0, colon).trim().toLowerCase(Locale.ROOT), line.substring(colon + 1).trim());
            }
        }
        return headers;
    }

    private static String readLine(InputStream in) throws IOException {
        ByteArrayOutputStream line = new ByteArrayOutputStream();
        int c;
        while ((c = in.read()) != -1 && c != '\n') {
            if (c != '\r') {
                line.write(c);
            }
        }
        return c == -1 && line.size() == 0 ? null : line.toString(StandardCharsets.ISO_8859_1);
    }

    // Certificates: an authority and one host key, made once with the JDK's keytool, and a certificate for that key
    // per host, which the authority signs on demand (one keytool run, as a host's first request waits for it).

    private void trustOwnAuthority() throws IOException {
        File ca = new File(certDir, "ca.p12");
        File trust = new File(certDir, "trust.p12");
        File hostKey = new File(certDir, "host-key.p12");
        File hostRequest = new File(certDir, "host-key.csr");
        if (!hostRequest.isFile()) {
            // A new authority: host certificates signed by an earlier one would no longer be trusted.
            for (File old : certDir.listFiles()) {
                old.delete();
            }
            keytool("-genkeypair", "-alias", "ca", "-keyalg", "RSA", "-keysize", "2048", "-dname", "CN=stub server CA",
                    "-ext", "bc:c", "-validity", "3650", "-keystore", ca.getPath());
            File caCert = new File(certDir, "ca.crt");
            keytool("-exportcert", "-alias", "ca", "-keystore", ca.getPath(), "-file", caCert.getPath());
            keytool("-importcert", "-noprompt", "-alias", "ca", "-file", caCert.getPath(), "-keystore", trust.getPath());
            keytool("-genkeypair", "-alias", "host", "-keyalg", "RSA", "-keysize", "2048", "-dname", "CN=stub server host",
                    "-validity", "3650", "-keystore", hostKey.getPath());
            keytool("-certreq", "-alias", "host", "-keystore", hostKey.getPath(), "-file", hostRequest.getPath());
        }
        System.setProperty("javax.net.ssl.trustStore", trust.getAbsolutePath());
        System.setProperty("javax.net.ssl.trustStorePassword", PASSWORD);
        System.setProperty("javax.net.ssl.trustStoreType", "PKCS12");
    }

    private synchronized SSLContext tlsFor(String host) throws Exception {
        SSLContext context = tlsByHost.get(host);
        if (context == null) {
            File signed = new File(certDir, host + ".crt");
            if (!signed.isFile()) {
                keytool("-gencert", "-alias", "ca", "-keystore", new File(certDir, "ca.p12").getPath(),
                        "-infile", new File(certDir, "host-key.csr").getPath(), "-outfile", signed.getPath(),
                        "-ext", "SAN=dns:" + host, "-validity", "3650");
            }
            KeyStore hostKey = KeyStore.getInstance("PKCS12");
            try (InputStream in = new FileInputStream(new File(certDir, "host-key.p12"))) {
                hostKey.load(in, PASSWORD.toCharArray());
            }
            CertificateFactory certificates = CertificateFactory.getInstance("X.509");
            Certificate[] chain = new Certificate[2];
            try (InputStream in = new FileInputStream(signed);
                 InputStream caIn = new FileInputStream(new File(certDir, "ca.crt"))) {
                chain[0] = certificates.generateCertificate(in);
                chain[1] = certificates.generateCertificate(caIn);
            }
            KeyStore keys = KeyStore.getInstance("PKCS12");
            keys.load(null, null);
            keys.setKeyEntry("host", hostKey.getKey("host", PASSWORD.toCharArray()), PASSWORD.toCharArray(), chain);
            KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            kmf.init(keys, PASSWORD.toCharArray());
            context = SSLContext.getInstance("TLS", "SunJSSE");
            context.init(kmf.getKeyManagers(), null, null);
            tlsByHost.put(host, context);
        }
        return context;
    }

    private static void keytool(String... args) throws IOException {
        List<String> command = new ArrayList<>();
        command.add(System.getProperty("java.home") + "/bin/keytool");
        command.add("-J-XX:TieredStopAtLevel=1"); // a short run: starting up is most of its time
        command.addAll(Arrays.asList(args));
        command.addAll(Arrays.asList("-storepass", PASSWORD, "-storetype", "PKCS12"));
        try {
            Process process = new ProcessBuilder(command).redirectErrorStream(true).start();
            byte[] output = process.getInputStream().readAllBytes();
            if (process.waitFor() != 0) {
                throw new IOException("keytool " + args[0] + ": " + new String(output, StandardCharsets.UTF_8));
            }
        } catch (InterruptedException e) {
            throw new IOException(e);
        }
    }
}
