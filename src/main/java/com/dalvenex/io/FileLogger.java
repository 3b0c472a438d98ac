/*
 * Appends a string to fileName plus ".txt" under /sdcard, for debugging.
 */
package com.dalvenex.io;

import java.io.IOException;
import java.io.RandomAccessFile;

/**
 * 用于除错
 */
public final class FileLogger {
    public static void appendToFile(String fileName,String str) {
        String path = "/sdcard/"+fileName+".txt";
        try (RandomAccessFile raf = new RandomAccessFile(path,"rw")) {
            long len = raf.length();
            // Seeking to the end makes each write append; mode "rw" creates the file if missing.
            // Errors are only printed.
            raf.seek(len);
            raf.write(str.getBytes());
        } catch(IOException e) {
            e.printStackTrace();
        }
    }
}
