/*
 * Immutable record of one file's name, text content and the operation to apply to it, exposed
 * through Operable so other code can branch on that operation.
 */
package cn.net.dorrifen.cm.client.core;

public class FileContent implements Operable {

    private final String fileName;
    private final String content;
    private final Operation operation;

    public FileContent(String fileName, String content, Operation operation) {
        this.fileName = fileName;
        this.content = content;
        this.operation = operation;
    }

    public String getFileName() {
        return fileName;
    }

    public String getContent() {
        return content;
    }

    @Override
    public Operation getOperation() {
        return operation;
    }
}
