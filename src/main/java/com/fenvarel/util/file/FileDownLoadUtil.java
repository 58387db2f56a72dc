/*
 * Sends one file from a subfolder of the web app's physical path to the HTTP response as a
 * download. The request's "name" parameter names the file, and its "type" parameter chooses the
 * subfolder: "0" picks Download, "." picks Upload, and any other value uses /UserFiles/. The
 * file's canonical path must lie inside that folder, or the method returns without writing
 * anything. All errors are logged and not rethrown.
 */
package com.fenvarel.util.file;

import com.fenvarel.util.log.LogUtil;
import com.fenvarel.util.system.CommonUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.net.URLEncoder;

import javax.servlet.ServletOutputStream;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.PageContext;

/**
 * 文件下载工具类
 */
public final class FileDownLoadUtil {
	
	//禁止实例化
	private FileDownLoadUtil() {}
	
	public static void doDownLoad ( HttpServletRequest request , HttpServletResponse response , JspWriter out , PageContext pageContext ) {
		
		//还要下载文件的底层目录
		String fileBasePath = "/UserFiles/";
		
		String filename = CommonUtil.safeVar ( request.getParameter ( "name" ) );
		String filetype = CommonUtil.safeVar ( request.getParameter ( "type" ) );//0 - 代表是 download
		//目前只有这两种情况
		if ( "0".equals ( filetype ) ) {
			//下载
			fileBasePath = "/UserFiles/Download/";
		}
		else if ( ".".equals ( filetype ) ) {
			//上传
			fileBasePath = "/UserFiles/Upload/";
		}
		
		//最终的路径就是
		String path = CommonUtil.getPhysicsPath ( request ) + fileBasePath + filename;
		// The base directory is built from the same prefix as the file path, so the check below
		// compares like with like. Adding File.separator stops a sibling folder such as
		// "DownloadX" from passing as a prefix of "Download".
		File baseDir = new File ( CommonUtil.getPhysicsPath ( request ) + fileBasePath );
		
		File f = new File ( path );
		try {
			
			//只允许下载底层目录之内的文件
			if ( ! f.getCanonicalPath().startsWith ( baseDir.getCanonicalPath() + File.separator ) )
				return;
			
			String fileName = f.getName();
			//设置文件名称,处理中文问题
			if (request.getHeader("User-Agent").toLowerCase().indexOf("firefox") > 0) {
				// For Firefox, the UTF-8 bytes are turned into an ISO8859-1 string so the header
				// carries those bytes unchanged. Other browsers get URL percent-encoding, which
				// turns spaces into "+".
				fileName = new String(fileName.getBytes("UTF-8"), "ISO8859-1");
			} else {
				fileName = URLEncoder.encode(fileName, "UTF-8");
			}
			
			//设置响应属性
			response.setCharacterEncoding("UTF-8");
			//设置响应的文件类型
			response.setContentType("APPLICATION/OCTET-STREAM");
			response.setHeader("Content-Disposition", "attachment; filename=\""+ fileName + "\"");
			
			//取得这个输出流,用于输出
			ServletOutputStream outputStream = response.getOutputStream();
			// The file is copied in 1024-byte chunks until read returns -1 at end of file.
			byte[] b = new byte[1024];
			InputStream in = new FileInputStream ( f );
			int i = -1;
			while ( ( i = in.read ( b ) ) != -1 ) {
				outputStream.write ( b , 0 , i );
			}
			
			//关闭相关资源
			in.close();
			outputStream.close();
			
		} catch ( Exception e ) {
			// An exception here may come after headers or part of the body were sent, so the
			// client can get a cut-off file while the error only reaches the log.
			LogUtil.recordErrorToLog(FileDownLoadUtil.class, e);
		}
	}
	
}
