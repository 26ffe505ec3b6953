/*
 * Builds a document with two files, one to create and one to delete, and prints the content type
 * and UTF-8 text of each request body HttpUtil makes from it. It also prints the body made from an
 * account object.
 */
package cn.net.dorrifen.cm.client;

import cn.net.dorrifen.cm.client.core.Document;
import cn.net.dorrifen.cm.client.core.FileContent;
import cn.net.dorrifen.cm.client.core.FutuAccount;
import cn.net.dorrifen.cm.client.core.Operable.Operation;
import cn.net.dorrifen.cm.client.util.HttpUtil;

import okhttp3.RequestBody;
import okio.Buffer;

public class Example {

    public static void main(String[] args) throws Exception {
        Document document = new Document("report");
        document.getFileContents().add(new FileContent("new.json", "{\"a\":1}", Operation.CREATE));
        document.getFileContents().add(new FileContent("old.json", "{\"b\":2}", Operation.DELETE));

        print("document", HttpUtil.buildRequestDocumentBody(document));
        print("save by type", HttpUtil.buildRequestSaveByType(document));
        print("update by node", HttpUtil.buildUpdateDocumentByNode(document, "node-1"));
        print("futu account", HttpUtil.buildRequestToFutuAcc(new FutuAccount("alice", "secret")));
    }

    private static void print(String name, RequestBody body) throws Exception {
        // writeTo streams the body into an in-memory okio buffer, so its bytes can be read back as
        // text without sending any request.
        Buffer buffer = new Buffer();
        body.writeTo(buffer);
        System.out.println("== " + name + ": " + body.contentType() + "\n" + buffer.readUtf8());
    }
}
