/*
 * Makes independent copies of lists by writing them to bytes and reading them back.
 */
package com.base.util.utilcode.util;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.List;

/**
 * 集合工具。
 */
public class ListUtils {

    /**
     * 通过序列化深拷贝列表（列表和元素都须可序列化）。
     */
    @SuppressWarnings("unchecked")
    public static <T> List<T> deepCopy(List<T> src) {
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            // The inner try closes the writer before toByteArray, which flushes its buffered bytes
            // into the array.
            try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
                out.writeObject(src);
            }
            try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray()))) {
                return (List<T>) in.readObject();
            }
        } catch (IOException | ClassNotFoundException e) {
            // An element that is not Serializable raises NotSerializableException, an IOException,
            // and ends up here.
            throw new IllegalArgumentException("list cannot be copied by serialization", e);
        }
    }
}
