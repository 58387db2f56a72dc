/*
 * Packs a list of files into one ZIP at the given path, naming each entry by the file's bare name,
 * and can delete each source after it is added. Returns an empty string on success, a fixed
 * message when the arguments are missing, and the printed exception stack on any failure.
 */
package com.fenvarel.util.file;

import com.fenvarel.util.exception.ExceptionUtil;
import com.fenvarel.util.system.CommonUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.List;

import org.apache.tools.zip.ZipEntry;
import org.apache.tools.zip.ZipOutputStream;

/**
 * ZIP文件压缩器
 *
 */
public final class ZIPUtil {

	/**
	 * 禁止实例化
	 */
	private ZIPUtil () {}
	
	//将多个文件压缩成为ZIP包文件
	//参数:原文件地址列表,目标文件地址,是否删除源文件
	public static String zipFiles ( List < String > srcFilePaths , String zipFilePath , boolean deleteSourceFile ) {
		String retv = "";//默认返回压缩成功
		byte[] buf = new byte [1024];
		ZipOutputStream out = null;
		try {
			//校验参数
			String _zipFilePath = CommonUtil.safeVar ( zipFilePath );
			if ( CommonUtil.isEmptyStr ( _zipFilePath ) || srcFilePaths == null )
				return "输出参数不足,无法执行压缩";
			out = new ZipOutputStream ( new FileOutputStream (new File ( _zipFilePath )));
			for ( int i = 0 ; i < srcFilePaths.size () ; i ++ ) {
				File file = new File ( srcFilePaths.get(i) );
				FileInputStream in = new FileInputStream ( file );
				// The entry uses only the file name, so the folders of the source paths are not
				// kept in the archive.
				out.putNextEntry( new ZipEntry ( file.getName () ) );
				int len = 0;
				while((len = in.read(buf)) > 0) {
					out.write(buf, 0, len);
				}
				//添加完一个文件时,需要关闭它
				out.closeEntry();
				// Deletion happens per file after its entry is closed, so a failure partway leaves
				// the earlier sources already deleted.
				in.close();
				//确认删除源文件
				if ( deleteSourceFile )
					file.delete();
			}
			
		}
		catch ( Exception e ) {
			retv = ExceptionUtil.printExceptionStack ( e );
		}
		finally {
			// Closing in finally finishes the archive even after an error; any error while closing
			// is ignored.
			try {
				if ( out != null )
					out.close();
			}
			catch ( Exception e ){
			}
		}
		
		return retv;
	}
	
}
