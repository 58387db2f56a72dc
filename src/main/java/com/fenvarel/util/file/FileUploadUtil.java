/*
 * Parses a multipart request with Commons FileUpload and turns it into a FileUploadObject. Form
 * fields are indexed in a first pass, so each file field's "<field>AllowType" item is available
 * when files are checked in a second pass. Each non-empty file must fit within
 * WebParam.FileUploadMaxSize and have an allowed type. It is then written under /UserFiles/Upload/
 * at a dated path with a time-stamped name. On any failure, the files saved so far are deleted and
 * the result holds no data.
 */
package com.fenvarel.util.file;

import com.fenvarel.util.system.CommonUtil;
import com.fenvarel.util.web.WebParam;

import java.io.File;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.fileupload.FileItem;
import org.apache.commons.fileupload.FileItemFactory;
import org.apache.commons.fileupload.disk.DiskFileItemFactory;
import org.apache.commons.fileupload.servlet.ServletFileUpload;

//##########################################
//####     文件上传工具类
//##########################################
public final class FileUploadUtil {
	
	/**
	 * Suffix added to a file field's name to find the form field that lists its allowed types; for
	 * a field "photo" it looks up "photoAllowType".
	 */
	public final static String FileTypeAllowName = "AllowType";
	
	//@TODO 这个方法需要好好看看,多层次判空要搞死人了
	public static FileUploadObject getUploadFiles(HttpServletRequest request) {
		
		boolean isSuccess = true;
		String eMessage = "";
		Map<String, String> fileMap = new HashMap<String, String>();
		Map<String, String> fieldMap = new HashMap<String, String>();
		
		try {
			request.setCharacterEncoding("UTF-8");
			//用于文件上传的工厂类
			FileItemFactory factory = new DiskFileItemFactory();
			//用于解析文件的类
			ServletFileUpload allUpload = new ServletFileUpload(factory);
			//解析request中的数据头
			List<FileItem> fileItems = allUpload.parseRequest(request);
			int fisize = fileItems.size();
			//循环解析出数据头的数据进行处理,首先处理普通数据项,其中会包括各种class=file这种类型
			//由于file在后面进行处理,所以必须把所有的普通字段做一次循环,否则会出现file记录的allowType未解析的情况
			Map < String , FileItem > fieldTempMap = new HashMap < String , FileItem > ();
			// The first pass only indexes form items by name; if a name repeats, the last item
			// wins.
			for (int i = 0 ; i < fisize ; i ++) {
				FileItem fItem = fileItems.get(i);
				String fieldName = fItem.getFieldName();
				if (fItem.isFormField()) {
					//普通字段
					fieldTempMap.put ( fieldName , fItem );
				}
			}
			//下一步循环处理文件项目
			for (int i = 0 ; i < fisize ; i ++) {
				FileItem fItem = fileItems.get(i);
				if (! fItem.isFormField()) {
					//文件项
					long fileSize = fItem.getSize();
					//控制文件大小
					if ( fileSize > WebParam.FileUploadMaxSize )
						throw new Exception ( "文件太大");
					
					String fieldName = fItem.getFieldName();
					String fileName = "";
					
					// A zero-size file item skips the checks and saving, and is recorded with an
					// empty file name.
					if ( fileSize > 0 ) {
						//获取上传文件传输路径
						String filePath = fItem.getName();
						// arr[1], the second part returned by getPathRealName, is the value that
						// must appear in the allowed list.
						String[] arr = CommonUtil.getPathRealName(filePath);
						//查找是否有该文件允许上传类型项的限制
						String matchKey = fieldName + FileUploadUtil.FileTypeAllowName;
						if ( fieldTempMap.containsKey ( matchKey ) ) {
							FileItem matchItem = fieldTempMap.get ( matchKey );
							//这个东西首先是字符串,需要分割动作
							List < String > fieldValues = CommonUtil.revertStrToList ( new String ( CommonUtil.safeVar ( matchItem.getString() ).getBytes ("iso8859-1") , "UTF-8") );
							// An AllowType field that parses to an empty list allows any type,
							// while a missing AllowType field rejects the file.
							int fvSize = fieldValues.size();
							if ( fvSize > 0 ) {
								//查找上传文件是不是在这里面
								if ( ! fieldValues.contains(arr[1]) ){
									throw new Exception ( fieldName + "文件类型仅能使用如下类型:" + fieldValues  );
								}
							}
						}
						else
							throw new Exception ( fieldName + "未指定允许上传的文件类型" );
						
						//处理上传文件真实名称
						fileName = getUserFileRealName(request , filePath);
						// An empty folder makes getPhysicsPathBeforeSaveFile use its default
						// /UserFiles/Upload/.
						String folder = "";//目前文件肯定都是往同一个文件夹下放的,所以这里先写个空字符串
						//下面保存文件到指定的目录中,先判断
						if ( ! uploadSingleFile ( request , fItem , fileName , folder) )
							throw new Exception ( "文件上传失败" );
					}
					// The stored value is the path relative to /UserFiles/Upload/, which is the
					// form removeUploadFile expects when cleaning up.
					fileMap.put(fieldName , fileName);
				}
				else {
					//普通字段
					//首先处理中文问题 
					String fieldName = fItem.getFieldName();
					// getString decodes as ISO-8859-1 when no charset is given, so taking those
					// bytes back and decoding them as UTF-8 recovers Chinese text.
					String fieldValue = new String ( CommonUtil.safeVar ( fItem.getString() ).getBytes ("iso8859-1") , "UTF-8");
					fieldMap.put(fieldName, fieldValue);
				}
			}
			
		}
		catch ( Exception e) {
			// removeAllFiles must run before the maps are cleared, because it needs the recorded
			// names. A file whose save failed was never added to the map.
			isSuccess = false;
			//返回错误消息
			eMessage = e.getMessage();
			//删除上传的文件
			removeAllFiles ( request , fileMap );
			fieldMap.clear();///在返回异常时不返回任何不完整数据
			fileMap.clear();///在返回异常时不返回任何不完整数据
		}
		finally {
			// File names are merged into the field map, so a file field overwrites a form field
			// with the same name. After a failure both maps are empty.
			fieldMap.putAll(fileMap);
		}
		
		//返回成功的文件数组
		return new FileUploadObject ( isSuccess , eMessage , fieldMap );
	}
	
	/**
	 * 获取用户文件真实名称
	 * @后期统一文件存储地址
	 */
	public static String getUserFileRealName(HttpServletRequest request , String filePath) {
		// The folder is the current time formatted with the pattern "/yyyy/MM/dd/", giving a
		// year/month/day subpath with slashes on both sides.
		String pathSep = "/yyyy/MM/dd/";
		String folder = CommonUtil.getCurrentTimeDetailByFormat(pathSep);
		return folder + getUserFileName ( filePath );
	}

	/**
	 * 获取上传文件名称,名称+时间,用于避免重复上传文件时无法处理
	 */
	private static String getUserFileName ( String filePath ) {
		// The name becomes arr[0] + a stamp of the current time to the second + arr[1], so the
		// same upload name in different seconds gives different files.
		String[] arr = CommonUtil.getPathRealName(filePath);
		String format = "_yyyy_MM_dd_HH_mm_ss";
		return arr[0] + CommonUtil.getCurrentTimeDetailByFormat(format) + arr[1];
	}
	
	private static void removeAllFiles ( HttpServletRequest request , Map < String , String > map ) {
		if ( map != null ) {
			Set<String> set = map.keySet();
			Iterator<String> iter = set.iterator();
			while(iter.hasNext()) {
				String key = iter.next();
				removeUploadFile ( request , map.get ( key ) );
			}			
		}
	}

	/**
	 * 删除上传文件
	 */
	private static void removeUploadFile( HttpServletRequest request , String filePath ) {
		//存储规则为//存储路径\上传年\上传月\上传日\文件名
		String realPath = CommonUtil.getPhysicsPath(request) + "/UserFiles/Upload/" + filePath;
		// The result of delete is ignored; a file that cannot be deleted stays on disk silently.
		File file = new File ( realPath );
		if ( file.exists() ) {
			file.delete();
		}
	}
	
	/**
	 * Returns false instead of throwing, so the caller can turn the failure into its own "upload
	 * failed" exception.
	 */
	private static boolean uploadSingleFile ( HttpServletRequest request , FileItem fItem , String filePath , String folder ) {
		boolean retv = true;
		try {
			String absFilePath = getPhysicsPathBeforeSaveFile ( request , filePath , folder );
			File file = new File(absFilePath);
			fItem.write(file);
		}
		catch ( Exception e) {
			e.printStackTrace();
			retv = false;
		}
		return retv;
	}

	/**
	 * A non-blank folder replaces /UserFiles/Upload/. Parent directories are created only when the
	 * target file does not exist yet.
	 */
	private static String getPhysicsPathBeforeSaveFile ( HttpServletRequest request , String filePath , String folder ) {
		//存储规则为//存储路径\上传年\上传月\上传日\文件名
		String realFolder = "/UserFiles/Upload/";
		//处理文件存储路径,作为参数传进来的路径优先级更高
		String tempFolder = CommonUtil.safeVar ( folder );
		if ( ! CommonUtil.isEmptyStr ( tempFolder ) )
			realFolder = tempFolder;
		String absFilePath = CommonUtil.getPhysicsPath(request) + realFolder + filePath;
		File file = new File(absFilePath);
		File parentFile = file.getParentFile();
		if ( ! file.exists() )
			if ( ! parentFile.exists() )
				parentFile.mkdirs();
		return absFilePath;
	}
	
}
