/*
 * Runs a command-line demonstration of the utility classes. It points the project path at the
 * working directory and loads every config file under a folder into the config cache: the folder
 * is the first argument, or example/conf by default. It then prints a few looked-up values, zips
 * the folder's .properties files into target/example-conf.zip, and registers an observer and fires
 * it by name. The steps share static state held by the utility classes, so the path and the
 * configs are set before anything reads them.
 */
import com.fenvarel.util.cache.ConfCache;
import com.fenvarel.util.file.ZIPUtil;
import com.fenvarel.util.observer.ObserverUtil;
import com.fenvarel.util.system.CommonUtil;
import com.fenvarel.util.system.SystemUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 使用示例: java -cp "target/classes:target/dependency/*" example/Example.java example/conf
 */
@SuppressWarnings("deprecation")
public class Example {

	public static void main(String[] args) {
		String confFolder = args.length > 0 ? args[0] : "example/conf";

		// 项目真实路径
		SystemUtil.setProjectRealPath(new File("").getAbsolutePath());
		System.out.println("项目路径: " + CommonUtil.getPhysicsPath(null));

		// 读取配置文件(含子文件夹)
		ConfCache.addConfigs(confFolder, new ArrayList<String>(), true, "");
		// Cache keys are the file name without its extension, with any subfolder name and an
		// underscore in front, so mail/common_mail.properties is read as mail_common_mail.
		System.out.println("common_Company name: " + ConfCache.getResourceStr("common_Company", "name"));
		System.out.println("mail_common_mail host: " + ConfCache.getResourceStr("mail_common_mail", "host"));
		System.out.println("公司信息: " + SystemUtil.getCompanyInfo());

		// 压缩配置文件
		List<String> files = new ArrayList<String>();
		collect(new File(confFolder), files);
		String zipPath = "target/example-conf.zip";
		// An empty answer means the zip was written; otherwise it holds the error text. Passing
		// false keeps the source files in place.
		String zipAnswer = ZIPUtil.zipFiles(files, zipPath, false);
		System.out.println("压缩 " + files.size() + " 个文件到 " + zipPath + ": "
				+ (CommonUtil.isEmptyStr(zipAnswer) ? "成功" : zipAnswer));

		// 观察者
		String registerAnswer = ObserverUtil.registerObserver("exampleObserver",
				(subject, arg) -> System.out.println("观察者收到: " + arg));
		System.out.println("注册观察者: " + (CommonUtil.isEmptyStr(registerAnswer) ? "成功" : registerAnswer));
		CommonUtil.doObserver_Function("exampleObserver", "配置已加载");
	}

	/**
	 * Gathers the paths of .properties files depth-first, in listFiles order. A folder that cannot
	 * be listed, such as a missing one, returns null here and adds nothing.
	 */
	private static void collect(File folder, List<String> files) {
		File[] subFiles = folder.listFiles();
		if (subFiles == null) {
			return;
		}
		for (File f : subFiles) {
			if (f.isDirectory()) {
				collect(f, files);
			} else if (f.getName().endsWith(".properties")) {
				files.add(f.getPath());
			}
		}
	}
}
