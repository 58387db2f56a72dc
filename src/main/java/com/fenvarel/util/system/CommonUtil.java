/*
 * Static helpers for strings, dates, paths, files and lists, built around safeVar, which turns
 * null into an empty string so that most methods treat null and blank input alike. Date text comes
 * from the two-argument getCurrentTimeDetailByFormat, which formats a millisecond value with
 * SimpleDateFormat, and the year, month and day readers slice that text. Path helpers fall back to
 * SystemParam values when no request is given and convert slashes through flowFilePath. inputFile
 * and createFile report failure by returning a stack trace string instead of throwing.
 */
package com.fenvarel.util.system;

import com.fenvarel.util.exception.ExceptionUtil;
import com.fenvarel.util.log.LogUtil;
import com.fenvarel.util.observer.ObserverUtil;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.servlet.http.HttpServletRequest;

import net.sf.json.JSONArray;
import net.sf.json.JSONObject;

import org.apache.commons.lang.StringEscapeUtils;
import org.apache.log4j.Logger;

public final class CommonUtil {
	private static Logger logger = Logger.getLogger(CommonUtil.class);

	/**
	 * Carriage return plus line feed, fixed whatever platform the code runs on.
	 */
	public final static String breakLine = "\r\n";

	/**
	 * Private so the class is only used through its static methods.
	 */
	private CommonUtil() {
	}

	/**
	 * 空函数
	 * 
	 * @param text
	 *            待处理字符串
	 * @return 返回TRIM后的字符串 or ""
	 */
	public final static String safeVar(String text) {
		// Null becomes an empty string before the trim, so the result is never null and has no
		// leading or trailing whitespace.
		return safeVarNoTrim(text).trim();
	}

	/***
	 * 不处理的空函数
	 * 
	 * @param text
	 *            待处理字符串
	 * @return 返回原语字符串 or ""
	 */
	public final static String safeVarNoTrim(String text) {
		if (text == null) {
			return "";
		} else {
			return text;
		}
	}

	/**
	 * 判定字符是否为空
	 * 
	 * @param text
	 *            待处理字符串
	 * @return 是否为空
	 */
	public final static boolean isEmptyStr(String text) {
		// Whitespace-only input counts as empty, as does null, because safeVar trims before the
		// comparison; for example "  " gives true.
		String temp = safeVar(text);
		return temp.equals("");
	}

	/***
	 * 初始化文件夹
	 * 
	 * @param folder
	 *            文件夹
	 */
	public final static void initFolder(File folder) {
		// Null folders and existing folders are skipped; mkdirs also creates missing parents, and
		// exceptions it throws are logged instead of rethrown, so callers carry on after a failed
		// create.
		if (folder != null && !folder.exists()) {
			try {
				folder.mkdirs();
			} catch (Exception e) {
				LogUtil.recordErrorToLog(logger, e);
			}
		}
	}

	/***
	 * 获取上传源文件名
	 * 
	 * @param fileName
	 *            文件名
	 * @return 文件名
	 */
	public static String getOriName(String fileName) {
		// Null becomes an empty path, and File.getName keeps only the last path segment, so
		// "/a/b/c.jpg" yields "c.jpg".
		File f = new File(safeVar(fileName));
		return f.getName();
	}

	public final static String getTimeStamp() {
		// Reads a value held in SystemParam instead of the clock, so repeated calls return the
		// same text until that field changes.
		String time = SystemParam.solidTimStamp;
		return time;
	}

	/***
	 * 得到当前系统时间，格式： yyyy-MM-dd HH:mm:ss
	 * 
	 * @return 当前时间
	 */
	public final static String getCurrentTimeDetail() {
		String time = getCurrentTimeDetailByFormat("yyyy-MM-dd HH:mm:ss");
		return time;
	}

	/***
	 * 得到当前系统时间，按照指定格式
	 * 
	 * @param format
	 *            时间格式，如：yyyy-MM-dd HH:mm:ss
	 * @return 输出指定时间
	 */
	public final static String getCurrentTimeDetailByFormat(String format) {
		// Passes the current clock value, so this path shares the zero and bad-pattern handling of
		// the overload below.
		String time = getCurrentTimeDetailByFormat(format,
				getCurrentTimeMillis());

		return time;
	}

	/***
	 * 得到指定时间，按照指定格式
	 * 
	 * @param format
	 *            时间格式，如：yyyy-MM-dd HH:mm:ss
	 * @param timeLong
	 *            时间
	 * @return 输出指定时间
	 */
	public final static String getCurrentTimeDetailByFormat(String format,
			long timeLong) {
		String time = "";

		try {
			// Zero milliseconds counts as no time and gives an empty string, so a Date exactly at
			// the epoch also formats as empty; an invalid pattern throws inside SimpleDateFormat,
			// the exception is swallowed, and the empty string is returned.
			if (timeLong != 0l) {
				// A new formatter is built on each call, so no SimpleDateFormat instance is shared
				// between threads.
				SimpleDateFormat sdf = new SimpleDateFormat(format);

				time = sdf.format(new Date(timeLong));
			}
		} catch (Exception e) {
		}

		return time;
	}

	/***
	 * 获取制定时间，格式：yyyy-MM-dd HH:mm:ss
	 * 
	 * @param timeLong
	 *            时间
	 * @return 指定格式时间
	 */
	public final static String getCurrentTimeDetail(long timeLong) {
		return getCurrentTimeDetailByFormat("yyyy-MM-dd HH:mm:ss", timeLong);
	}

	/***
	 * 获取网络项目路径
	 * 
	 * @param request
	 *            网络请求
	 * @return 项目路径
	 */
	public final static String getProjectPath(HttpServletRequest request) {
		if (request == null) {
			// Without a request the configured SystemParam.ProjectPath is used; with one, the
			// servlet context path, which is empty for the root context.
			return SystemParam.ProjectPath;
		} else {
			return request.getContextPath();
		}
	}

	/***
	 * 获取项目物理路径 D: / wwwroot / apache-tomcat / webapps / ROOT / 或 / ROOT / /
	 * /WEB-INF/classes
	 * 
	 * @param request
	 *            网络请求
	 * @return 项目物理路径
	 */
	public final static String getPhysicsPath(HttpServletRequest request) {
		if (request == null) {
			return SystemParam.ProjectRealPath;
		} else {
			// getSession() creates a session when the request has none, so this call can start a
			// session as a side effect.
			return request.getSession().getServletContext().getRealPath("/");
		}
	}

	/***
	 * 获取class文件夹物理路径
	 * 
	 * @return class文件夹路径
	 */
	public final static String getPhyClassPath() {
		// Passes null, so the SystemParam fallback is always used and the method works outside a
		// request; the appended slashes are then converted by flowFilePath.
		String retv = getPhysicsPath(null) + "/WEB-INF/classes";
		return flowFilePath(retv);
	}

	/***
	 * 获取工程lib文件夹路径，输出物理路径
	 * 
	 * @return 工程lib文件夹路径
	 */
	public final static String getPhyLibPath() {
		String retv = getPhysicsPath(null) + "/WEB-INF/lib";

		return flowFilePath(retv);
	}

	/***
	 * 装换为系统识别的文件夹路径
	 * 
	 * @param path
	 *            文件夹路径
	 * @return 格式化的文件夹路径
	 */
	public final static String flowFilePath(String path) {
		String retv = safeVar(path);
		boolean tempBool = true;

		if (tempBool) {
			// Each forward slash becomes SystemConstance.FilePathSep, one for one, so a run like
			// "a//b" keeps two separators.
			retv = retv.replace("/", SystemConstance.FilePathSep);
		} else {
			String rps = SystemConstance.FilePathSep + SystemConstance.FilePathSep
					+ SystemConstance.FilePathSep + SystemConstance.FilePathSep;
			String reps = "@$@";
			String rep = reps.replaceAll("\\$", "\\\\\\$");
			String first = "[/]{2,}";
			String second = "[" + rps + "]{2,}";
			retv = retv.replaceAll(first, rps).replaceAll(second, rep)
					.replace(reps, SystemConstance.FilePathSep);
		}

		return retv;
	}

	/***
	 * 获取当前时间格式：yyyy-MM-dd
	 * 
	 * @return 时间
	 */
	public final static String getCurrentTime() {
		String time = getCurrentTimeDetail();

		// The first ten characters of the yyyy-MM-dd HH:mm:ss text are the yyyy-MM-dd date part.
		return time.substring(0, 10);
	}

	/***
	 * 获取当前年份格式：yyyy
	 * 
	 * @return 年份
	 */
	public final static String getCurrentYear() {
		String time = getCurrentTime();
		// Splitting yyyy-MM-dd on '-' gives year, month and day at indices 0, 1 and 2; the month
		// and day readers below use the same split and keep leading zeros such as "07".
		String[] sp = time.split("-");

		return sp[0];
	}

	public final static String getCurrentMonth() {
		String time = getCurrentTime();
		String[] sp = time.split("-");

		return sp[1];
	}

	public final static String getCurrentDay() {
		String time = getCurrentTime();
		String[] sp = time.split("-");

		return sp[2];
	}

	/***
	 * 获得UUID值
	 * 
	 * @return UUID值
	 */
	public final static String getUUID() {
		// A random UUID in its 36-character hyphenated text form.
		UUID uu = UUID.randomUUID();
		String uuid = uu.toString();
		return uuid;
	}

	/***
	 * 获取文件路径上的实际名称 /a/b/c/d.t -> d .t /a/b/c/e -> e
	 * 
	 * @param path
	 *            文件路径
	 * @return 文件实际名称
	 */
	public final static String[] getPathRealName(String path) {
		// Result is {base name, extension}: empty input gives {"", ""} and a name without a dot
		// gives {name, ""}.
		String[] retvs = { "", "" };
		String retv = safeVar(path);

		if (isEmptyStr(retv)) {
			return retvs;
		}

		File testF = new File(retv);
		String APath = testF.getName();
		int endP = APath.length();
		// lastIndexOf takes the final dot, and the extension keeps that dot and is lower-cased:
		// "/a/b/Photo.JPG" gives {"Photo", ".jpg"}, "a.tar.gz" gives {"a.tar", ".gz"}, and ".env"
		// gives {"", ".env"}.
		int eP = APath.lastIndexOf(".");

		if (eP == -1) {
			retvs[0] = APath;
		} else {
			retvs[0] = APath.substring(0, eP);
			retvs[1] = APath.substring(eP, endP).toLowerCase();
		}

		return retvs;
	}

	/**
	 * 字符串转换为指定时间
	 * 
	 * @param timeStr
	 * @return 指定时间
	 */
	public final static Date convertStrToDate(String timeStr) {
		Date retv = null;

		if (!isEmptyStr(timeStr)) {
			try {
				// java.sql.Date.valueOf accepts only the yyyy-[m]m-[d]d form; any other text
				// throws and becomes null, as blank input does, and a successful result is a
				// java.sql.Date.
				retv = java.sql.Date.valueOf(safeVar(timeStr).trim());
			} catch (Exception e) {
				retv = null;
			}
		}

		return retv;
	}

	/***
	 * 按指定格式输出指定时间
	 * 
	 * @param cDate
	 * @param format
	 * @return 指定格式时间
	 */
	public final static String convertDateToStr(Date cDate, String format) {
		String retv = "";

		// Null gives an empty string; a Date at the epoch also does, because the formatter treats
		// zero as no time.
		if (cDate != null) {
			return getCurrentTimeDetailByFormat(format, cDate.getTime());
		}

		return retv;
	}

	/***
	 * 按照默认格式 yyyy-MM-dd
	 * 
	 * @param cDate
	 * @return 指定格式时间
	 */
	public final static String convertDateToStr(Date cDate) {
		return convertDateToStr(cDate, "yyyy-MM-dd");
	}

	/**
	 * compare 正则 string
	 * 
	 * @param list
	 * @param text
	 * @return
	 */
	public final static boolean containAsLike(List<String> list, String text) {
		String _str = safeVar(text);
		boolean retv = false;

		// Each non-blank, trimmed list entry is compiled as a regular expression and must match
		// the whole trimmed text (matches, not find); the first match ends the loop, and a null
		// list or blank text gives false.
		if (!isEmptyStr(_str) && list != null) {
			int listLen = list.size();

			for (int i = 0; i < listLen; i++) {
				String tempStr = safeVar(list.get(i));

				if (!isEmptyStr(tempStr)) {
					// A pattern that is not valid regex throws PatternSyntaxException out of this
					// method.
					Pattern p = Pattern.compile(tempStr);
					Matcher m = p.matcher(_str);
					boolean b = m.matches();

					if (b) {
						retv = b;
						break;
					}
				}
			}
		}

		return retv;
	}

	/**
	 * 按逗号切割转化为列表，示例"unit,ctrl,dep"
	 * @param text
	 * @return 结果列表
	 */
	public final static List<String> revertStrToList(String text) {
		return revertStrToList(text, ",");
	}

	/**
	 * 字符串转List，忽略空字符串
	 * @param text 待截取字符串
	 * @param sep 分隔符
	 * @return 分割后的列表
	 */
	public final static List<String> revertStrToList(String text, String sep) {
		List<String> list = new ArrayList<String>();
		String temp = safeVar(text);

		if (!isEmptyStr(temp)) {
			// Pattern.quote makes the separator literal, so "." or "|" split as plain characters;
			// pieces are not trimmed, and String.split drops trailing empty pieces but keeps inner
			// ones, so "a,,b," gives [a, "", b].
			String[] strArr = temp.split(Pattern.quote(sep));
			for (int i = 0; i < strArr.length; i++) {
				list.add(strArr[i]);
			}

			return list;
		} else {
			return list;
		}
	}

	/**
	 * JAVA 字符串转化为列表(检测逗号)
	 * @param text
	 * @return 值列表
	 */
	public final static List<String> revertStrToListFull(String text) {
		String nextStr = text;
		List<String> list = new ArrayList<String>();

		if (!isEmptyStr(nextStr)) {
			// Unlike revertStrToList, empty pieces are kept, including a trailing one: "a,,b,"
			// gives [a, "", b, ""].
			rollbackToList(nextStr, list);
		}

		return list;
	}

	/***
	 * 回滚字符串，方便转化为List<String>
	 * @param nextStr
	 * @param list
	 */
	private static void rollbackToList(String nextStr, List<String> list) {
		String value = safeVar(nextStr);
		String sep = ",";
		// Each remainder is trimmed by safeVar before it is split again, so spaces after a comma
		// are dropped while spaces before one stay with the left piece; an empty remainder is
		// still added, which produces the trailing empty item.
		int firstindex = value.indexOf(sep);

		if (isEmptyStr(value) || firstindex == -1) {
			list.add(value);
		} else {
			list.add(value.substring(0, firstindex));

			rollbackToList(value.substring(firstindex + sep.length()), list);
		}
	}

	/***
	 * List<String>转换为以逗号分割的字符串，去掉空字符串
	 * @param list
	 * @return "列表各项以逗号分割的字符串"
	 */
	public final static String revertListToStr(List<String> list) {
		return revertListToStr(list, false);
	}

	/***
	 * List<String>转换为指定分隔符的字符串，去掉空字符串
	 * @param list
	 * @param sep 分隔符
	 * @return "列表各项以指定分隔符的字符串"
	 */
	public final static String revertListToStr(List<String> list, String sep) {
		return revertListToStr(list, sep, false);
	}

	/***
	 * List<String>转换为指定分隔符的字符串，自定义是否空串
	 * @param list
	 * @param sep 分隔符
	 * @param addEmpty 是否包含空串
	 * @return "列表各项以指定分隔符的字符串"
	 */
	public final static String revertListToStr(List<String> list, String sep, boolean addEmpty) {
		return revertListToStr(list, sep, addEmpty, false);
	}

	/***
	 * List<String>转换为指定分隔符的字符串，自定义是否空串
	 * @param list
	 * @param sep 分隔符
	 * @param addEmpty 是否包含空串
	 * @param isSingleTon 是否独一
	 * @return "列表各项以指定分隔符的字符串"
	 */
	public final static String revertListToStr(List<String> list, String sep, boolean addEmpty, boolean isSingleTon) {
		StringBuffer sb = new StringBuffer();

		if (list != null) {
			// First pass: trim each item, drop blanks unless addEmpty, and with isSingleTon skip
			// items already collected. Second pass joins with sep between items only. Example: ["
			// a", "", "a", "b"] with ",", false, true gives "a,b"; a null list gives "".
			List<String> myList = new ArrayList<String>();
			int size = list.size();
			for (int i = 0; i < size; i++) {
				String tempStr = safeVar(list.get(i));

				if (!addEmpty) {
					if (isEmptyStr(tempStr)) {
						continue;
					}
				}

				boolean isAdds = false;

				if (isSingleTon) {
					if (myList.contains(tempStr)) {
						isAdds = false;
					} else {
						isAdds = true;
					}
				} else {
					isAdds = true;
				}

				if (isAdds) {
					myList.add(tempStr);
				}
			}

			size = myList.size();

			for (int i = 0; i < size; i++) {
				sb.append(myList.get(i));

				if (i < size - 1) {
					sb.append(sep);
				}
			}
		}

		return sb.toString();
	}

	/***
	 * List<String>转换为字符串，自定义是否操作空串
	 * @param list
	 * @param addEmpty 是否操作空串
	 * @return 列表各项以逗号分割的字符串
	 */
	public final static String revertListToStr(List<String> list, boolean addEmpty) {
		return revertListToStr(list, ",", addEmpty);
	}

	/***
	 * 获取用户定义的文件名称 filename_567t8765.jpg
	 * @param filePath 用户文件路径
	 * @return 转换后的用户文件名
	 */
	public final static String getUserFileName(String filePath) {
		String[] arr = getPathRealName(filePath);
		// The current millisecond time goes between the base name and the lower-cased extension,
		// so "/up/pic.PNG" becomes "pic", then the millis, then ".png"; two calls within one
		// millisecond produce the same name.
		return arr[0] + System.currentTimeMillis() + arr[1];
	}

	/***
	 * 传入字符串text文件内容，文件路径，写入文件
	 * @param text
	 * @param filepath
	 * @return 空
	 */
	public final static String inputFile(String text, String filepath) {
		return inputFile(text, filepath, "UTF-8");
	}

	/***
	 * 传入字符串text文件内容，文件路径，编码，写入文件
	 * @param text 文本值
	 * @param filepath 文本路径
	 * @param encoding 编码
	 * @return 空
	 */
	public final static String inputFile(String text, String filepath,
			String encoding) {
		String retv = "";

		// Text is encoded and written in slices of this many characters; count is the ceiling of
		// length divided by size, so 2500 characters give slices of 1000, 1000 and 500, and empty
		// text writes nothing but still leaves an empty file.
		int size = 1000;

		File f = new File(filepath);
		byte[] b = new byte[size];
		FileOutputStream out = null;

		try {
			// FileOutputStream truncates an existing file and needs the parent folder to exist;
			// createFile can create that folder first.
			out = new FileOutputStream(f);

			// 写入过程中的异常交由外层记录并返回
			try {
				int count = text.length() / size;

				if (text.length() % size != 0) {
					count++;
				}

				for (int i = 0; i < count; i++) {
					String temp = "";

					// The last slice runs to the end of the text, which covers a short final
					// piece.
					if (i == count - 1) {
						temp = text.substring(size * i, text.length());
					} else {
						temp = text.substring(size * i, size * (i + 1));
					}

					// A blank encoding falls back to the platform default charset.
					if (isEmptyStr(encoding)) {
						b = temp.getBytes();
					} else {
						b = temp.getBytes(encoding);
					}

					out.write(b);
				}
			} catch (Exception e) {
				// The inner finally closes the stream before the outer catch logs, so the file is
				// closed on both the success and failure paths; a failed close is ignored.
				throw e;
			} finally {
				try {
					if (out != null) {
						out.close();
					}
				} catch (Exception e) {
				}
			}
		} catch (Exception e) {
			// Failures while opening or writing, including null text, end here; the caller gets
			// the stack trace text, or an empty string on success.
			LogUtil.recordErrorToLog(logger, e);
			LogUtil.recordErrorToLog(logger, filepath + "文件写入失败.");
			retv = ExceptionUtil.printExceptionStack(e);
		}

		return retv;
	}

	/***
	 * 创建文件
	 * @param filePath 文件路径
	 * @param reCreate 是否中值创建
	 * @return 错误栈 OR 空字符串
	 */
	public final static String createFile(String filePath, boolean reCreate) {
		String retv = "";
		File file = new File(filePath);
		boolean create = false;

		// With reCreate true an existing file is replaced by an empty one; otherwise an existing
		// file is left untouched.
		if (!file.exists() || reCreate) {
			create = true;
		}

		if (create) {
			try {
				// Parent folders are made first so createNewFile does not fail on a missing
				// directory; deleting a file that does not exist just returns false, so the same
				// steps serve both the new-file and the recreate case.
				initFolder(file.getParentFile());
				file.delete();
				file.createNewFile();
			} catch (Exception e) {
				retv = ExceptionUtil.printExceptionStack(e);
				LogUtil.recordErrorToLog(logger, filePath + "文件创建失败");
			}
		}

		return retv;
	}

	/***
	 * 解析Properties文件,读取内置的properties文件，保存在一个Map当中。
	 * @param filePath
	 * @return map of KV
	 */
	public static LinkedHashMap<String, String> readFileToLists(String filePath) {
		// Insertion-ordered map of key/value lines; a blank path or missing file gives an empty
		// map, and on an I/O error the pairs read so far are kept.
		LinkedHashMap<String, String> retvMap = new LinkedHashMap<String, String>();
		String realPath = safeVar(filePath);

		if (!isEmptyStr(realPath)) {
			BufferedReader br = null;
			try {
				File rFile = new File(realPath);
				if (rFile.exists()) {
					// FileReader decodes with the platform default charset.
					br = new BufferedReader(new FileReader(rFile));
					String tempStr = null;

					while ((tempStr = br.readLine()) != null) {
						// do filter
						if (isEmptyStr(tempStr) || safeVar(tempStr).startsWith("#")) {
							continue;
						}

						// get KV
						int ind = tempStr.indexOf("=");
						String key = EncryptUtil.revertStrByEncode(tempStr);
						String value = "";
						
						if (ind > 0) {
							key = tempStr.substring(0, ind);
							value = tempStr.substring(ind + "=".length());
							value = EncryptUtil.revertStrByEncode(value);
						}

						key = StringEscapeUtils.unescapeJava(safeVar(key));
						value = StringEscapeUtils.unescapeJava(safeVar(value));
						retvMap.put(key, value);
					}
				}
			} catch (Exception e) {
				LogUtil.recordErrorToLog(logger, e);
			} finally {
				try {
					if (br != null)
						br.close();
				} catch (Exception e) {
				}
			}
		}

		return retvMap;
	}

	public static boolean isInstance(Object obj, Class<?> c) {
		// A null class gives false, and Class.isInstance also gives false for a null obj.
		if (c == null) {
			return false;
		} else {
			return c.isInstance(obj);
		}

	}

	public final static long getCurrentTimeMillis() {
		return System.currentTimeMillis();
	}

	/***
	 * JDK自带栈调试信息获取 getStackTrace
	 */
	public static String showStackClassAndFunction() {
		// Depth 3 skips Thread.getStackTrace, the int overload and this method, so it names the
		// method that called this one.
		return showStackClassAndFunction(3);
	}

	/***
	 * JDK自带栈调试信息获取 getStackTrace
	 * @param depth
	 */
	public static String showStackClassAndFunction(int depth) {
		int defaultValue = 2;
		// Depths below 2 are raised to 2, so frame 0 (Thread.getStackTrace) and frame 1 (this
		// method) are never returned and 2 is the direct caller; a depth past the end of the stack
		// gives an empty string.
		int _depth = (depth < defaultValue) ? defaultValue : depth;
		String retv = "";
		StackTraceElement[] traces = Thread.currentThread().getStackTrace();

		if (traces != null && traces.length > _depth) {
			StackTraceElement trace = traces[_depth];

			retv = trace.getClassName() + "." + trace.getMethodName();
		}

		return retv;
	}

	/***
	 * 获取指定长度字符创
	 * @param len
	 * @return 指定长度字符创
	 */
	public static String fillZero(int len) {
		StringBuffer sb = new StringBuffer();

		// A zero or negative len gives an empty string.
		for (int i = 0; i < len; i++) {
			sb.append("0");
		}

		return sb.toString();
	}

	/***
	 * 填充指定字符到指定长度
	 * @param text
	 * @param len
	 * @param symbol
	 * @return 指定长度字符串
	 */
	public static String fillStrWithSymbol(String text, int len, char symbol) {
		String _str = safeVar(text);
		StringBuffer sb = new StringBuffer();
		int strLen = _str.length();

		// Left-pads with symbol up to len, so ("42", 5, '0') gives "00042"; text already that long
		// or longer comes back unchanged apart from the trim done by safeVar.
		if (strLen < len && len > 0) {
			for (int i = 0; i < (len - strLen); i++) {
				sb.append(symbol);
			}

			_str = sb.toString() + _str;
		}

		return _str;
	}

	/***
	 * 获取类名称
	 * @param obj
	 * @return 实体类名
	 */
	public final static String getClassSimpleName(Object obj) {
		String retv = "";

		if (obj != null) {
			retv = getClassSimpleName(obj.getClass());
		}

		return retv;
	}

	/***
	 * 获取类名称
	 * @param obj
	 * @return 实体类对象名
	 */
	public final static String getClassSimpleName(Class<?> obj) {
		String retv = "";

		// Anonymous classes have an empty simple name, so they give "" just as a null object does
		// in the overload above.
		retv = obj.getSimpleName();

		return retv;
	}

	/***
	 * 文件大小输出
	 * @param filesize 文件大小
	 * @return 文件大小字符串
	 */
	public final static String getFileSizeToStr(long filesize) {
		String retv = "";

		if (filesize > 0) {
			boolean keepGoing = true;
			int caseID = 0;
			long unitBase = 1024;
			long temp = filesize;

			// Each step divides by 1024 with truncation: 1536 gives "1KB" and 1048575 gives
			// "1023KB". After four divisions the loop stops without dividing again, so very large
			// sizes print as a TB count above 1023; zero or negative input gives "".
			while (keepGoing) {
				if (temp >= unitBase) {
					++caseID;

					if (caseID >= 5) {
						caseID = 4;
						keepGoing = false;
					} else {
						temp /= unitBase;
					}
				} else {
					keepGoing = false;
				}
			}

			String unit = "";

			switch (caseID) {
			case 0:
				unit = "B";
				break;
			case 1:
				unit = "KB";
				break;
			case 2:
				unit = "MB";
				break;
			case 3:
				unit = "GB";
				break;
			case 4:
				unit = "TB";
				break;
			}

			retv = temp + unit;
		}

		return retv;
	}

	/***
	 * Java 系统标识
	 */
	public static boolean isSystem64() {
		boolean retv = false;
		String s32_64 = getJavaSystemProperty("os.arch");
		// Any os.arch value containing "64", such as amd64, x86_64 or aarch64, counts as 64-bit;
		// this is the JVM's architecture.
		retv = s32_64.contains("64");
		return retv;
	}

	public static boolean isSystemWindows() {

		String systemInfo = getJavaSystemName();

		// Matches os.name values starting with "win" in any letter case; the Linux check below
		// looks for "linux" anywhere.
		return systemInfo.toLowerCase().startsWith("win");

	}

	public static boolean isSystemLinux() {

		String systemInfo = getJavaSystemName();

		return systemInfo.toLowerCase().contains("linux");

	}

	private static String getJavaSystemName() {

		return getJavaSystemProperty("os.name");

	}

	private static String getJavaSystemProperty(String prop) {
		// A missing property gives an empty string, so the OS checks return false instead of
		// throwing.
		return safeVar(System.getProperty(prop));
	}

	/***
	 * List 检测
	 */
	public static boolean isStrListEmpty(List<String> list) {
		// True for null, an empty list, or a list whose items are all blank after trimming: ["", "
		// "] is true and ["", "a"] is false.
		boolean retv = true;

		if (list != null) {
			int lSize = list.size();

			if (lSize > 0) {
				int count = 0;

				for (int i = 0; i < lSize; i++) {
					String text = safeVar(list.get(i));

					if (isEmptyStr(text)) {
						count++;
					}
				}

				if (count == lSize) {
					retv = true;
				} else {
					retv = false;
				}
			}
		}

		return retv;
	}
	
	public static boolean isStrListAvailable(List<String> list) {
		// True only when the list has at least one item and no item is blank, so ["", "a"] is
		// neither empty nor available by these two checks.
		boolean retv = false;

		if (list != null) {
			int lSize = list.size();

			if (lSize > 0) {
				int count = 0;

				for (int i = 0; i < lSize; i++) {
					String text = safeVar(list.get(i));

					if (!isEmptyStr(text)) {
						count++;
					}
				}

				if (count == lSize) {
					retv = true;
				} else {
					retv = false;
				}
			}
		}

		return retv;
	}

	/***
	 * 对象转换为字符串 已被toString 替代
	 * @param obj
	 * @return 字符串
	 */
	public final static String Obj2Str(Object obj) {
		String retv = "";

		if (obj != null) {
			retv = obj.toString();
		}

		return retv;
	}
	
	/***
	 * 进行注册控制
	 * 
	 * @param cls
	 */
	public static void initDoToStr(Class<?> cls) {
		String cName = getClassSimpleName(cls);
		initDoToStr(cls, cName);
	}

	private static void initDoToStr(Class<?> cls, String cName) {
		boolean ret = false;
		
		if(ret) {
			LogUtil.recordInfoToLog(cls, cName + "观察者注册完毕");
		}
	}
	
	/***
	 * 执行观察者函数，多个观察者以逗号分隔
	 * @param obName
	 * @param args 参数
	 */
	public static void doObserver_Function(String obName, Object args) {
		if (!isEmptyStr(obName)) {
			// Names are split on commas and trimmed; for each non-blank name addBSubject is called
			// before notifyBSubject with the same args, and a name listed twice gets both calls
			// twice.
			List<String> obList = revertStrToList(obName);

			for (int i = 0; i < obList.size(); i++) {
				String _obNameTemp = safeVar(obList.get(i));

				if (!isEmptyStr(_obNameTemp)) {
					ObserverUtil.addBSubject(_obNameTemp);

					ObserverUtil.notifyBSubject(_obNameTemp, args);
				}
			}
		}
	}

	/***
	 * 判断是否包含支持键的树结构
	 * @param obj
	 * @param key
	 * @param value
	 * @param childProperName
	 * @return
	 */
	public static boolean isKeyInTree(JSONObject obj, String key, String value, String childProperName) {
		// Depth-first search that is true when this node's value for key, trimmed, equals value,
		// or when any child under childProperName matches recursively. A blank key or value, or a
		// null node, gives false, and a node that lacks the key returns false without its children
		// being searched.
		boolean retv = false;
		String _key = safeVar(key);
		String _value = safeVar(value);
		String _childrenPropertyName = safeVar(childProperName);

		if (!isEmptyStr(_key) && !isEmptyStr(_value) && obj != null) {
			if (!obj.containsKey(_key)) {
				// do nothing
			} else {
				boolean temp = safeVar(obj.getString(_key)).equals(_value);

				if (!temp) {
					if (!isEmptyStr(_childrenPropertyName) && obj.containsKey(_childrenPropertyName)) {
						try {
							JSONArray children = obj.getJSONArray(_childrenPropertyName);
							int cLen = children.size();

							for (int i = 0; i < cLen; i++) {
								JSONObject child = children.getJSONObject(i);

								boolean childVal = isKeyInTree(child, _key, _value, _childrenPropertyName);

								if (childVal) {
									temp = childVal;
									break;
								}
							}

						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				}

				retv = temp;
			}

		}

		return retv;
	}
	
	
}
