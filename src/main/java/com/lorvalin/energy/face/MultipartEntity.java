/*
 * Builds a multipart/form-data body in memory behind Apache's HttpEntity interface. Each
 * addFormField or addFilePart call appends a finished part to one byte buffer through writePart,
 * while getContent and writeTo read that buffer back, and writeTo also appends the closing
 * delimiter. The boundary is drawn once in the constructor and reused by every part and by
 * getContentType, so all parts must be added to the same instance before the body is read.
 */
package com.lorvalin.energy.face;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Random;

import org.apache.http.Header;
import org.apache.http.HttpEntity;
import org.apache.http.message.BasicHeader;

public class MultipartEntity implements HttpEntity {

    /**
     * The 64 symbols that boundary characters are drawn from.
     */
    private static final char[] BOUNDARY_CHARS = "-_1234567890abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ".toCharArray();

    private final byte[] binaryHeader = "Content-Transfer-Encoding: binary\r\n\r\n".getBytes();

    private final byte[] eightBitHeader = "Content-Transfer-Encoding: 8bit\r\n\r\n".getBytes();

    private String boundary = null;

    /**
     * Holds every part written so far, in call order, and parts cannot be removed.
     */
    ByteArrayOutputStream body = new ByteArrayOutputStream();

    public MultipartEntity() {
        boundary = generateBoundary();
    }


    /**
     * Picks 30 characters with a fresh Random, each index falling in 0..63 for the 64-symbol
     * alphabet, so a boundary has 64^30 possible values.
     */
    private final String generateBoundary() {
        final StringBuffer buf = new StringBuffer();
        final Random rand = new Random();
        for (int i = 0; i < 30; i++) {
            buf.append(BOUNDARY_CHARS[rand.nextInt(BOUNDARY_CHARS.length)]);
        }
        return buf.toString();
    }

    private void writeBoundary() throws IOException {
        body.write(("--" + boundary + "\r\n").getBytes());
    }

    @Override
    public boolean isRepeatable() {
        return false;
    }

    @Override
    public boolean isChunked() {
        return false;
    }

    @Override
    public void consumeContent() throws IOException, UnsupportedOperationException {
        // Nothing to consume! If streaming, throw exception
        if (isStreaming()) {
            throw new UnsupportedOperationException("Streaming entity does not implement #consumeContent()");
        }
    }

    @Override
    public InputStream getContent() {
        // Returns a copy of the buffered parts only, without the closing delimiter that writeTo
        // adds.
        return new ByteArrayInputStream(body.toByteArray());
    }

    @Override
    public long getContentLength() {
        // This counts only the parts buffered so far; the closing boundary line that writeTo adds
        // is not included.
        return body.toByteArray().length;
    }

    @Override
    public Header getContentType() {
        return new BasicHeader("Content-Type", "multipart/form-data; boundary=" + boundary);
    }

    @Override
    public boolean isStreaming() {
        return false;
    }

    @Override
    public Header getContentEncoding() {

        return null;
    }

    @Override
    public void writeTo(OutputStream arg0) throws IOException {
        // The closing delimiter follows the parts in the output only, so every call writes the same
        // body.
        String bodyPostfix = "--" + boundary + "--\r\n";
        arg0.write(body.toByteArray());
        arg0.write(bodyPostfix.getBytes());
    }

    /**
     * The filename clause is added only when filename is non-null and non-empty, and addFormField
     * passes "" so plain fields carry none.
     */
    private byte[] buildContentDisposition(String name, String filename) {
        StringBuilder builder = new StringBuilder();
        builder.append("Content-Disposition: form-data; name=\"" + name + "\"");
        if (filename != null && !"".equals(filename)) {
            builder.append("; filename=\"" + filename + "\"");
        }
        builder.append("\r\n");
        return builder.toString().getBytes();
    }

    public void addFormField(String name, String value) {
        writePart(name, value.getBytes(), "text/plain; charset=UTF-8", eightBitHeader, "");
    }


    /**
     * Each part is written as the boundary line, Content-Type, Content-Disposition, then the
     * encoding header, whose trailing blank line ends the headers, then the raw bytes and a CRLF.
     * An IOException is printed and not passed on, so callers get no signal.
     */
    private void writePart(String key, byte[] value, String contentType, byte[] encodingHeader, String filename) {
        try {
            writeBoundary();
            body.write(("Content-Type: " + contentType + "\r\n").getBytes());
            body.write(buildContentDisposition(key, filename));
            body.write(encodingHeader);
            body.write(value);
            body.write("\r\n".getBytes());
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Adds a file part to the entity
     *
     * @param key   the key to associate the part with
     * @param value the file's bytes
     */
    public void addFilePart(String key, byte[] value) {
        // The key doubles as the filename, e.g. key "photo" yields name="photo"; filename="photo".
        writePart(key, value, "application/octet-stream", binaryHeader, key);
    }

}
