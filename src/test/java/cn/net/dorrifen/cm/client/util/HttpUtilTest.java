/*
 * Checks the request bodies HttpUtil builds by writing each one into an okio buffer and searching
 * the text for multipart headers and JSON fields. The shared fixture holds one file per operation,
 * so each test can see which operations get file parts. The document and node bodies are expected
 * to leave out DELETE files, while save-by-type keeps them. The account body is parsed back as
 * JSON and its fields compared.
 */
package cn.net.dorrifen.cm.client.util;

import cn.net.dorrifen.cm.client.core.Document;
import cn.net.dorrifen.cm.client.core.FileContent;
import cn.net.dorrifen.cm.client.core.FutuAccount;
import cn.net.dorrifen.cm.client.core.Operable.Operation;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import okhttp3.RequestBody;
import okio.Buffer;
import org.junit.Test;

import static org.junit.Assert.*;

public class HttpUtilTest {

    private static Document document() {
        Document document = new Document("report");
        // One file per enum value, named after it (CREATE.txt, APPEND.txt and so on), so a new
        // operation adds a file here without other changes.
        for (Operation operation : Operation.values()) {
            document.getFileContents().add(new FileContent(operation + ".txt", "x", operation));
        }
        return document;
    }

    private static String text(RequestBody body) throws Exception {
        Buffer buffer = new Buffer();
        body.writeTo(buffer);
        return buffer.readUtf8();
    }

    @Test
    public void documentBodySendsOnlyCreateAppendAndUpdateAllFiles() throws Exception {
        String body = text(HttpUtil.buildRequestDocumentBody(document()));
        assertTrue(body.contains("name=\"json\""));
        assertTrue(body.contains("name=\"files\"; filename=\"CREATE.txt\""));
        assertTrue(body.contains("filename=\"APPEND.txt\""));
        assertTrue(body.contains("filename=\"UPDATE_ALL.txt\""));
        assertFalse(body.contains("filename=\"DELETE.txt\""));
        // The DELETE file still appears by name in the JSON part, even though it gets no file
        // part.
        assertTrue(body.contains("\"fileName\":\"DELETE.txt\""));
    }

    @Test
    public void saveByTypeSendsEveryFile() throws Exception {
        String body = text(HttpUtil.buildRequestSaveByType(document()));
        assertTrue(body.contains("filename=\"DELETE.txt\""));
        assertTrue(body.contains("\"type\":\"report\""));
    }

    @Test
    public void updateByNodeAddsNodeIdAndLeavesOutDelete() throws Exception {
        String body = text(HttpUtil.buildUpdateDocumentByNode(document(), "node-7"));
        // Matches the exact part layout: CRLF line ends, and Content-Length 6 because node-7 is
        // six ASCII bytes.
        assertTrue(body.contains("name=\"nodeId\"\r\nContent-Length: 6\r\n\r\nnode-7"));
        assertFalse(body.contains("filename=\"DELETE.txt\""));
    }

    @Test
    public void futuAccountIsOneJsonBody() throws Exception {
        RequestBody body = HttpUtil.buildRequestToFutuAcc(new FutuAccount("alice", "secret"));
        assertEquals("application/json; charset=utf-8", body.contentType().toString());
        JSONObject json = JSON.parseObject(text(body));
        assertEquals("alice", json.getString("account"));
        assertEquals("secret", json.getString("password"));
    }

    @Test
    public void documentWithoutFilesHasJsonPartOnly() throws Exception {
        // A document with no files must still yield the JSON part.
        String body = text(HttpUtil.buildRequestDocumentBody(new Document("report")));
        assertTrue(body.contains("name=\"json\""));
        assertFalse(body.contains("name=\"files\""));
    }
}
