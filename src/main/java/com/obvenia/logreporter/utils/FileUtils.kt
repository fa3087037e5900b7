/*
 * Provides file helpers: recursive directory deletion, close without errors, writing a string to a
 * file, and adding one file as an entry to a caller's zip stream. write2File relies on
 * createNewFile and mkdirs to prepare the path. It either replaces the file or appends to it.
 */
package com.obvenia.logreporter.utils

import java.io.BufferedInputStream
import java.io.Closeable
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.io.RandomAccessFile
import java.util.zip.CRC32
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

object FileUtils {
    /**
     * Chunk size in bytes for each read while zipping.
     */
    private const val BUFFER_LEN = 8192

    @JvmStatic
    fun clear(saveDir: String) {
        val dir = File(saveDir)
        // deleteRecursively removes the directory together with everything inside it.
        dir.deleteRecursively()
    }

    @JvmStatic
    fun close(closeable: Closeable?) {
        try {
            closeable?.close()
        } catch (ignore: IOException) {

        }
    }

    @JvmStatic
    @Throws(IOException::class)
    fun write2File(content: String, filePath: String, fileName: String, append: Boolean = false): File {
        // The path is filePath + fileName with no separator added, so filePath must end with one.
        // For example, "/data/logs/" + "a.txt".
        val file = createNewFile(filePath,fileName, append)
        // "rwd" mode makes each write reach storage synchronously.
        val f = RandomAccessFile(file, "rwd")
        file!!
        try {
            // When append is false the file was recreated empty, so seeking to its length of 0
            // writes from the start. When append is true, this writes after the existing content.
            f.seek(file.length())
            // encodeToByteArray encodes the string as UTF-8.
            f.write(content.encodeToByteArray())
        } finally {
            f.close()
        }
        return file
    }

    @JvmStatic
    @Throws(IOException::class)
    fun zipFile(file: File?, entryName: String?, zos: ZipOutputStream) {
        var inputStream: FileInputStream? = null
        var bufferedInputStream: BufferedInputStream? = null
        try {
            inputStream = FileInputStream(file)
            bufferedInputStream = BufferedInputStream(inputStream)
            val zipEntry = ZipEntry(entryName)
            zos.putNextEntry(zipEntry)
            val crc32: CRC32 = CRC32()
            val data: ByteArray = ByteArray(BUFFER_LEN)
            var count: Int = 0
            while (bufferedInputStream.read(data).also { count = it } != -1) {
                zos.write(data, 0, count)
                crc32.update(data, 0, count)
            }
            // Records the CRC-32 over exactly the bytes written for this entry.
            zipEntry.crc = crc32.value
        } finally {
            close(bufferedInputStream)
            close(inputStream)
            zos.closeEntry()
        }
    }

    /**
     * Every exception is swallowed, so the caller may get a File that was never created on disk.
     */
    fun createNewFile(filePath: String, fileName: String, append: Boolean = false): File? {
        mkdirs(filePath)
        var f: File? = null
        try {
            f = File(filePath + fileName)
            if (f.exists()) {
                if (!append) {
                    f.delete()
                }
            }
            // When append keeps an existing file, this returns false and leaves its content as it
            // was.
            f.createNewFile()
        } catch (exception: Exception) {

        }
        return f
    }

    /**
     * Returns true only when directories were created now. It returns false both when the path
     * already exists and when creation fails.
     */
    fun mkdirs(filePath: String): Boolean {
        try {
            val file = File(filePath)
            if (!file.exists()) {
                return file.mkdirs()
            }
        } catch (e: Exception) {

        }
        return false
    }
}
