/*
 * Builds OkHttp request bodies for the document and account endpoints. The three document builders
 * each write the whole Document as a fastjson string in a "json" form field, then add file
 * contents as repeated "files" parts of a multipart form. They differ only in which files they
 * attach and whether a "nodeId" field is sent. The account builder sends a plain JSON body
 * instead.
 */
package cn.net.dorrifen.cm.client.util;

import cn.net.dorrifen.cm.client.core.Document;
import cn.net.dorrifen.cm.client.core.FileContent;
import cn.net.dorrifen.cm.client.core.FutuAccount;
import cn.net.dorrifen.cm.client.core.Operable;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class HttpUtil {

    /**
     * 用于构建文档 http 请求体，仅附带新增、追加、全部更新操作的文件
     *
     * @return {@link RequestBody}
     */
    public static RequestBody buildRequestDocumentBody(Document document) {
        MultipartBody.Builder requestBodyBuilder;

        requestBodyBuilder = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("json", JSON.toJSONString(document));

        // Files with any other operation get no "files" part. For example, a document holding one
        // CREATE file and one file with a different operation yields two parts: "json" and a
        // single "files" part.
        for (FileContent fileContent : document.getFileContents()) {
            if (fileContent.getOperation() == Operable.Operation.CREATE
                    || fileContent.getOperation() == Operable.Operation.APPEND
                    || fileContent.getOperation() == Operable.Operation.UPDATE_ALL) {
                // Each file part is sent under its file name and labelled application/json with
                // UTF-8, whatever the file holds.
                requestBodyBuilder.addFormDataPart(
                        "files",
                        fileContent.getFileName(),
                        RequestBody.create(MediaType.parse("application/json; charset=utf-8"), fileContent.getContent())
                );
            }
        }

        return requestBodyBuilder.build();
    }

    // 用于构建按类型保存的请求体，附带全部文件
    public static RequestBody buildRequestSaveByType(Document document) {
        MultipartBody.Builder requestBodyBuilder;

        requestBodyBuilder = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("json", JSON.toJSONString(document));

        // No operation filter here, so every file in the document is uploaded; an empty file list
        // yields a body with only the "json" part.
        for (FileContent fileContent : document.getFileContents()) {
            requestBodyBuilder.addFormDataPart(
                    "files",
                    fileContent.getFileName(),
                    RequestBody.create(MediaType.parse("application/json; charset=utf-8"), fileContent.getContent())
            );
        }

        return requestBodyBuilder.build();
    }

    // 用于构建按节点更新文档的请求体，仅附带新增、追加、全部更新操作的文件
    public static RequestBody buildUpdateDocumentByNode(Document document, String nodeId) {
        MultipartBody.Builder requestBodyBuilder;

        // The "nodeId" field comes right after "json" and before any file parts; the node id is
        // passed through as given.
        requestBodyBuilder = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("json", JSON.toJSONString(document))
                .addFormDataPart("nodeId", nodeId);

        for (FileContent fileContent : document.getFileContents()) {
            if (fileContent.getOperation() == Operable.Operation.CREATE
                    || fileContent.getOperation() == Operable.Operation.APPEND
                    || fileContent.getOperation() == Operable.Operation.UPDATE_ALL) {
                requestBodyBuilder.addFormDataPart(
                        "files",
                        fileContent.getFileName(),
                        RequestBody.create(MediaType.parse("application/json; charset=utf-8"), fileContent.getContent())
                );
            }
        }

        return requestBodyBuilder.build();
    }

    //构建富途账号请求体
    public static RequestBody buildRequestToFutuAcc(FutuAccount futuAccount) {
        // The account object is turned into a JSON tree and then into its JSON text.
        String jsonStr = JSONObject.toJSON(futuAccount).toString();

        // This body's media type carries no charset parameter.
        return RequestBody.create(MediaType.parse("application/json"), jsonStr);
    }

}
