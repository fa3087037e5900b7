/*
 * Zips a file or directory tree into an archive, and extracts an archive into a folder. Zipping
 * recurses through directories and writes one entry per regular file, named from its ancestors'
 * names. Extraction walks the entries in archive order: it creates folders for directory entries
 * and copies the bytes of each file entry to disk. Every extracted path first passes
 * resolveEntryFile, which rejects entries whose canonical path leaves the output folder.
 */
package com.renvivex.commons.utils;

import android.util.Log;

import app.common.FileUtils2;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.zip.CRC32;
import java.util.zip.CheckedInputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

public final class ZipUtils {

	public static final String SUFFIX_ZIP = ".zip";

	protected static final int BUFF_SIZE = 10240;

	private static final String TAG = "ZipUtils";

	public static void unzipFile(String zipFileString, String outPathString) throws IOException {
		unzipFile(zipFileString, outPathString, false);
	}

	public static void zipFile(String resource, String destination, boolean omitRoot) throws IOException {
		zipFile(resource, destination, "", omitRoot);
	}

	/**
	 * When buildParentFolders is false, a file entry's parent folder must already exist, usually
	 * from an earlier directory entry, or opening the output file fails with
	 * FileNotFoundException.
	 */
	private static void unzipFile(String zipFileString, String outPathString, boolean buildParentFolders) throws IOException {
		Log.d(TAG, "Start reading archive file...");

		FileInputStream fis = null;

		try {
			fis = new FileInputStream(zipFileString);
			// The CRC32 covers the raw archive bytes as they are read, not the decompressed data,
			// and is only logged.
			CheckedInputStream checksum = new CheckedInputStream(fis, new CRC32());
			ZipInputStream zis = new ZipInputStream(checksum);
			// Reads through this buffer stop at the end of each entry, since the ZipInputStream
			// returns -1 there until getNextEntry moves on.
			BufferedInputStream inputStream = new BufferedInputStream(zis);
			ZipEntry entry;

			while ((entry = zis.getNextEntry()) != null) {
				String name = entry.getName();

				Log.d(TAG, "get entry name: " + entry.getName());

				if (!entry.isDirectory()) {
					unzipFile(name, outPathString, inputStream, buildParentFolders);
					continue;
				}

				Log.d(TAG, "Creating decompress dir - " + name);

				File folder = resolveEntryFile(outPathString, name);

				if (!folder.exists()) {
					folder.mkdirs();
				}
			}

			inputStream.close();

			Log.d(TAG, "Checksum: " + checksum.getChecksum().getValue());
		} finally {
			if (fis != null) {
				fis.close();
			}
		}
	}

	public static void zipFile(String resource, String destination) throws IOException {
		zipFile(resource, destination, false);
	}

	public static void zipFile(String resource, String destination, String comment, boolean omitRoot) throws IOException {
		ZipOutputStream zos = null;
		FileOutputStream fos = null;

		try {
			fos = new FileOutputStream(destination);
			zos = new ZipOutputStream(new BufferedOutputStream(fos, BUFF_SIZE));
			zipFile(new File(resource), zos, "", comment, omitRoot);
		} finally {
			if (zos != null) {
				zos.close();
			}

			if (fos != null) {
				fos.close();
			}
		}
	}

	public static void zipFile(String resource, String destination, String comment) throws IOException {
		zipFile(resource, destination, comment, false);
	}

	/**
	 * Entry names join ancestor names with File.separator: zipping folder logs that holds a.txt
	 * gives "logs/a.txt" where the separator is '/', or "a.txt" with omitRoot. Only the top call
	 * can omit the root, because the recursion passes false. Directories get no entry of their
	 * own, so empty ones are left out.
	 */
	private static void zipFile(File srcFile, ZipOutputStream zos, String base, String comment, boolean omitRoot) throws IOException {
		String entryName = base + (base.trim().length() == 0 ? "" : File.separator);
		if (!omitRoot) {
			entryName += srcFile.getName();
		}

		if (srcFile.isDirectory()) {
			File[] files = srcFile.listFiles();
			for (File file : files) {
				zipFile(file, zos, entryName, comment);
			}
		} else {
			FileInputStream fis = null;
			try {
				byte[] data = new byte[BUFF_SIZE];
				fis = new FileInputStream(srcFile);
				BufferedInputStream bis = new BufferedInputStream(fis, BUFF_SIZE);
				ZipEntry entry = new ZipEntry(entryName);
				zos.putNextEntry(entry);
				// Sets the archive-wide comment, which ZipOutputStream writes when the archive is
				// finished, so repeating it for each file keeps one value.
				zos.setComment(comment);
				int count;

				while ((count = bis.read(data)) != -1) {
					zos.write(data, 0, count);
				}

				bis.close();
				zos.flush();
				zos.closeEntry();
			} finally {
				if (fis != null) {
					fis.close();
				}
			}
		}
	}

	/**
	 * Must drain the entry before the caller's next getNextEntry, which skips any unread rest of
	 * the entry.
	 */
	private static void unzipFile(String entryName, String outPathString, BufferedInputStream inputStream, boolean buildParentFolders)
			throws IOException {
		Log.d(TAG, "Creating decompress file - " + entryName);

		File target = resolveEntryFile(outPathString, entryName);

		if (buildParentFolders) {
			ensureParentFolderExistence(entryName, outPathString);
		}

		BufferedOutputStream bos = null;
		FileOutputStream fos = null;
		try {
			fos = new FileOutputStream(target);
			bos = new BufferedOutputStream(fos);

			byte[] data = new byte[BUFF_SIZE];

			for (int read = inputStream.read(data); read != -1; read = inputStream.read(data)) {
				bos.write(data, 0, read);
			}

			bos.close();
		} finally {
			if (fos != null) {
				fos.close();
			}
		}
	}

	private static void zipFile(File srcFile, ZipOutputStream zos, String base, String comment) throws IOException {
		zipFile(srcFile, zos, base, comment, false);
	}

	private ZipUtils() {}

	/**
	 * Canonical paths resolve '..' first. With output /data/out, entry ../x becomes /data/x and is
	 * rejected. The trailing separator in the prefix also rejects /data/out2/x.
	 */
	private static File resolveEntryFile(String outPathString, String entryName) throws IOException {
		String basePath = new File(outPathString + File.separator).getCanonicalPath();
		File target = new File(outPathString + File.separator + entryName);
		String targetPath = target.getCanonicalPath();
		String basePrefix = basePath.endsWith(File.separator) ? basePath : basePath + File.separator;
		if (!targetPath.equals(basePath) && !targetPath.startsWith(basePrefix)) {
			throw new IOException("Entry is outside of the target dir: " + entryName);
		}
		return target;
	}

	/**
	 * Only a separator after the first character counts, so "a/b/c.txt" under /sdcard/out gives
	 * /sdcard/out/a/b, while "c.txt" creates nothing. Both '/' and '\' count as separators.
	 */
	private static void ensureParentFolderExistence(String entryName, String outPathString) {
		if (entryName.lastIndexOf('/') > 0 || entryName.lastIndexOf('\\') > 0) {
			if (outPathString.endsWith(File.separator)) {
				outPathString += entryName.substring(0, Math.max(entryName.lastIndexOf('/'), entryName.lastIndexOf('\\')));
			} else {
				outPathString += File.separator + entryName.substring(0, Math.max(entryName.lastIndexOf('/'), entryName.lastIndexOf('\\')));
			}

			FileUtils2.ensureDirectory(outPathString);
		}
	}

	/**
	 * Differs from the two-argument unzipFile only in building each file entry's parent folders,
	 * so archives without directory entries still extract.
	 */
	public static void unzipEnbFile(String zipFileString, String outPathString) throws IOException {
		// 解压时先为每个文件条目创建父目录
		unzipFile(zipFileString, outPathString, true);
	}

}
