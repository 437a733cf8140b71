/*
 * Runs EntryPoint.execute in-process and records its exit code and output. login starts
 * DirectorStub on a free port with the given JSON node, puts the port and credential arguments in
 * front of the caller's, and stops the server in finally. run swaps System.out and System.err for
 * one buffer and restores both. The stub receives the node itself, so tests read it back after a
 * call to see what the command changed.
 */
package com.company.product.bootstrap;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.sun.net.httpserver.HttpServer;
import stubs.DirectorStub;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.io.UncheckedIOException;
import java.util.stream.Stream;

/**
 * Runs the entry point as the command line would, against a stand-in director on a free port, and
 * keeps its exit code and everything it printed.
 */
final class CliRun {

    static final ObjectMapper MAPPER = new ObjectMapper();

    final int code;

    final String out;

    private CliRun(int code, String out) {
        this.code = code;
        this.out = out;
    }

    /**
     * A fresh copy of stubs/director.json.
     */
    static ObjectNode data() {
        try {
            // The path resolves against the working directory, and the file is read again on each
            // call, so edits made by one test never reach another.
            return (ObjectNode) MAPPER.readTree(new File("stubs/director.json"));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /**
     * Logs in as the data's user, then runs the arguments.
     */
    static CliRun login(ObjectNode data, String... args) throws IOException {
        // Port 0 lets the system choose a free port, which is read back from the server's address.
        HttpServer server = DirectorStub.start(0, data);
        try {
            return run(Stream.concat(Stream.of("--port", String.valueOf(server.getAddress().getPort()),
                    "--username", "admin", "--password", "secret"), Stream.of(args)).toArray(String[]::new));
        } finally {
            server.stop(0);
        }
    }

    static CliRun run(String... args) {
        PrintStream out = System.out;
        PrintStream err = System.err;
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        System.setOut(new PrintStream(buffer, true));
        // Errors go into the same buffer, so out holds both streams in the order they were
        // printed; the buffer's PrintStream flushes on each println.
        System.setErr(System.out);
        try {
            int code = new EntryPoint().execute(args);
            return new CliRun(code, buffer.toString());
        } finally {
            // Restoring in finally keeps a thrown exception from leaving later output going into a
            // dead buffer.
            System.setOut(out);
            System.setErr(err);
        }
    }
}
