/*
 * Caches configuration files in a static map keyed by file name with an optional folder prefix,
 * each file read into an ordered key-value map. addConfigs must run first to scan a folder,
 * optionally recursing, and load every file whose name ends in an accepted suffix; the lookup
 * methods then only read from the cache and never touch the disk. Lookups build the key as file
 * name plus suffix, with the suffix defaulting to .properties.
 */
package com.fenvarel.util.cache;

import com.fenvarel.util.log.LogUtil;
import com.fenvarel.util.system.CommonUtil;

import java.io.File;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;

/**
 * 读取配置文件并制作缓存.
 */
public final class ConfCache {

	private ConfCache() {

	}

	private static Logger logger = Logger.getLogger(ConfCache.class);

	private final static String FILE_SUFFIX_NAME = ".properties";

	/**
	 * Keys look like parentPrefix + fileName, for example db_conn.properties for conn.properties
	 * found in subfolder db; loading the same key again replaces the old map.
	 */
	private final static Map<String, LinkedHashMap<String, String>> innerMap = new HashMap<String, LinkedHashMap<String, String>>();

	/**
	 * 加入目录文件内容到内部ConfMap中.
	 *
	 * @param folderPath
	 *            文件夹目录
	 * @param acceptList
	 *            文件内容过滤筛选内容 如.properties等
	 * @param withSubFolder
	 *            是否带入文件系统下的子文件
	 * @param parentFolder
	 *            父文件夹名 一般可为空 用于子级文件map拼装
	 */
	public static void addConfigs(String folderPath, List<String> acceptList, boolean withSubFolder,
			String parentFolder) {

		try {

			String parentFolderName = CommonUtil.safeVar(parentFolder);

			String folderPathName = CommonUtil.safeVar(folderPath);

			if (CommonUtil.isEmptyStr(folderPathName) || acceptList == null) {
				LogUtil.recordErrorToLog(logger, "参数不足,无法进一步进行初始化");
				return;
			}

			// Adds .properties to the caller's own list, so that list must be mutable; an
			// immutable one throws, and the exception is only logged.
			addDefaultType(acceptList);

			int size = acceptList.size();
			File folder = new File(folderPathName);
			if (folder.exists()) {
				File[] subfiles = folder.listFiles();
				int sLen = subfiles.length;
				for (int i = 0; i < sLen; i++) {
					File tempFile = subfiles[i];
					if (tempFile.isFile()) {
						if (acceptList != null) {
							String fileName = CommonUtil.safeVar(tempFile.getName());
							for (int j = 0; j < size; j++) {
								String suffix = acceptList.get(j);
								// A file ending with several accepted suffixes is read once per
								// match, and the last read replaces the earlier entry.
								if (fileName.endsWith(suffix)) {
									innerMap.put(parentFolderName + fileName,
											CommonUtil.readFileToLists(tempFile.getAbsolutePath()));
								}
							}
						}
					} else {
						if (tempFile.isDirectory() && withSubFolder) {
							String subFolderPath = tempFile.getAbsolutePath();
							// Each nesting level appends the folder name and an underscore to the
							// prefix, so a/b/x.properties under a top-level prefix P is cached as
							// P + a_b_x.properties.
							addConfigs(subFolderPath, acceptList, withSubFolder,
									parentFolderName + tempFile.getName() + "_");
						}
					}
				}
			} else {
				LogUtil.recordDebugToLog(logger, "目录" + folderPathName + "不存在");
			}
		} catch (Exception e) {
			LogUtil.recordErrorToLog(logger, e);
		}
	}

	private static void addDefaultType(List<String> acceptList) {
		if (acceptList.contains(FILE_SUFFIX_NAME)) {
		} else {
			acceptList.add(FILE_SUFFIX_NAME);
		}
	}

	/**
	 * 直接获取配置文件key-Value值：使用后缀.properties
	 *
	 * @param fileName
	 *            文件名
	 * @param key
	 *            键名
	 * @return 键值 默认为空字符串
	 */

	public static String getResourceStr(String fileName, String key) {
		return getResourceStr(fileName, FILE_SUFFIX_NAME, key);
	}

	/**
	 * 直接获取配置文件key-Value值
	 *
	 * @param fileName
	 *            文件名
	 * @param suffix
	 *            后缀
	 * @param key
	 *            键名
	 * @return 键值 默认为空字符串
	 */

	public static String getResourceStr(String fileName, String suffix, String key) {
		String retv = "";
		String keyName = CommonUtil.safeVar(key);
		String suffixName = CommonUtil.safeVar(suffix);
		String fileNameValue = CommonUtil.safeVar(fileName);
		// Returns the empty string when the file name or key is empty, when the cached file is
		// absent, or when the key is missing.
		if (CommonUtil.isEmptyStr(fileNameValue) || CommonUtil.isEmptyStr(keyName)
				|| !innerMap.containsKey(fileNameValue + suffixName)) {
			return retv;
		}
		LinkedHashMap<String, String> lMap = getResouorceMap(fileNameValue, suffix);
		if (lMap != null && lMap.containsKey(keyName)) {
			retv = CommonUtil.safeVar(lMap.get(keyName));
		}
		return retv;
	}

	/**
	 * 直接获取配置文件并组合返回有序Map信息 使用默认后缀.properties<br>
	 * 针对于单文件读取
	 *
	 * @param fileName
	 *            文件名
	 * @return LinkedHashMap<String, String>
	 */
	public static LinkedHashMap<String, String> getResouorceMap(String fileName) {
		return getResouorceMap(fileName, FILE_SUFFIX_NAME);
	}

	/**
	 * 直接获取配置文件并组合返回有序Map信息<br>
	 * 针对于单文件读取
	 *
	 * @param fileName
	 *            文件名
	 * @param suffix
	 *            后辍
	 * @return LinkedHashMap<String, String>
	 */
	public static LinkedHashMap<String, String> getResouorceMap(String fileName, String suffix) {
		// Returns the cached map instance itself, so callers that modify it change what later
		// lookups see; a missing file gives a new empty map, never null.
		LinkedHashMap<String, String> retv = new LinkedHashMap<String, String>();
		String suffixName = CommonUtil.safeVar(suffix);
		if (CommonUtil.isEmptyStr(suffixName)) {
			suffixName = FILE_SUFFIX_NAME;// 默认
		}
		String keys = CommonUtil.safeVar(fileName) + suffixName;
		if (!CommonUtil.isEmptyStr(keys) && innerMap.containsKey(keys)) {
			retv = innerMap.get(keys);
		}
		return retv;
	}
}
