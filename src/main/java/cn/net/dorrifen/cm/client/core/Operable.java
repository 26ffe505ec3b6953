/*
 * Exposes which of four operations a file-bearing object carries.
 */
package cn.net.dorrifen.cm.client.core;

public interface Operable {

    enum Operation { CREATE, APPEND, UPDATE_ALL, DELETE }

    Operation getOperation();
}
