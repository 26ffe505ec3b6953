/*
 * Groups a type label with a list of file contents; callers add files by changing the list that
 * getFileContents returns.
 */
package cn.net.dorrifen.cm.client.core;

import java.util.ArrayList;
import java.util.List;

public class Document {

    private final String type;
    private final List<FileContent> fileContents = new ArrayList<>();

    public Document(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }

    public List<FileContent> getFileContents() {
        return fileContents;
    }
}
