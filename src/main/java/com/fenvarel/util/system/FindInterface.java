/*
 * Lists classes in a package, taken from directories or jar files on the context class loader,
 * that are assignable to a given type, leaving out the type itself. The synchronized entry points
 * call getPackageClasses, which turns the package name into a resource path and sends each
 * resource URL by protocol to findClassesInFile or findClassesInJar. Both use the one-argument
 * Class.forName, so each class found is loaded and initialized during the scan. An error on one
 * resource is printed and that resource is skipped; other errors leave an empty or partial list.
 */
package com.fenvarel.util.system;

import java.io.File;
import java.net.JarURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

public final class FindInterface {

    private FindInterface() {

    }

    public static synchronized List<Class<?>> getAllClassByInterfaceFromPackage(Class<?> className,
            String packagePath) {
        // Searches subpackages too by default.
        return getAllClassByInterfaceFromPackage(className, packagePath, true);
    }

    /**
     * 获取某包下所有类
     * 
     * @param className
     *            指定父类名
     * @return 类列表
     */
    public static synchronized List<Class<?>> getAllClassByInterfaceFromPackage(Class<?> className,
            String packagePath, boolean withfolder) {
        List<Class<?>> returnClassList = new ArrayList<Class<?>>();
        try {
            List<Class<?>> allClass = getPackageClasses(packagePath, withfolder);

            // A null type gives an empty list, but only after the package scan has loaded its
            // classes.
            if (className != null) {
                for (Class<?> c : allClass) {
                    // isAssignableFrom accepts subclasses, implementations and subinterfaces, so
                    // abstract classes and interfaces are returned too.
                    if (className.isAssignableFrom(c) && !className.equals(c)) {
                        returnClassList.add(c);
                    }
                }
            } else {
                return returnClassList;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return returnClassList;
    }

    /**
     * 遍历包下面的所有类
     * 
     * @param packageName
     * @param withfolder
     *            是否递归
     * @return 类列表
     * @throws Exception
     */
    private static List<Class<?>> getPackageClasses(String packageName, boolean withfolder)
            throws Exception {
        ArrayList<Class<?>> classes = new ArrayList<Class<?>>();
        ClassLoader classLoader = Thread.currentThread().getContextClassLoader();
        // Dots become slashes, so com.fenvarel.util becomes com/fenvarel/util; getResources
        // returns each classpath root that holds that folder.
        String path = packageName.replace(".", "/");
        Enumeration<URL> resources = classLoader.getResources(path);

        while (resources.hasMoreElements()) {
            URL resource = resources.nextElement();
            try {
                if (resource != null) {
                    String protocol = resource.getProtocol();

                    if ("file".equals(protocol)) {
                        // Going through toURI decodes escapes such as %20, so the path can be
                        // opened as a File.
                        String paths = resource.toURI().getPath();
                        classes.addAll(findClassesInFile(new File(paths), packageName, withfolder));
                    }

                    if ("jar".equals(protocol)) {
                        classes.addAll(findClassesInJar(resource, packageName, withfolder));
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return classes;
    }

    private static final String classsuffix = ".class";

    private static List<Class<?>> findClassesInFile(File directory, String packageName,
            boolean withfolder) throws Exception {
        List<Class<?>> classes = new ArrayList<Class<?>>();

        if (!directory.exists()) {
            return classes;
        }

        File[] files = directory.listFiles();

        for (File file : files) {
            if (file.isDirectory()) {
                assert !file.getName().contains(".");
                // A subfolder's name extends the package name, so folder util under com.x is
                // scanned as com.x.util; without withfolder only classes directly in the folder
                // are taken.
                if (withfolder) {
                    classes.addAll(findClassesInFile(file, packageName + "." + file.getName(),
                            withfolder));
                }
            } else if (file.getName().endsWith(classsuffix)) {
                // The class name is the file name minus ".class", so nested classes such as
                // Outer$Inner are loaded as well.
                Class<?> tempObj = Class.forName(packageName
                        + "."
                        + file.getName().substring(0,
                                file.getName().length() - classsuffix.length()));
                classes.add(tempObj);
            }
        }

        return classes;
    }

    private static List<Class<?>> findClassesInJar(URL url, String packageName, boolean withfolder)
            throws Exception {
        List<Class<?>> classes = new ArrayList<Class<?>>();
        // The connection exposes the whole jar, so every entry is examined, not only those under
        // the package.
        JarURLConnection jarURLConnection = (JarURLConnection) url.openConnection();
        JarFile jarFile = jarURLConnection.getJarFile();
        Enumeration<JarEntry> jarEntries = jarFile.entries();

        while (jarEntries.hasMoreElements()) {
            JarEntry jarEntry = jarEntries.nextElement();
            String jarEntryName = jarEntry.getName();

            if (jarEntryName.endsWith(classsuffix)) {
                // 包名
                String clsPackageName = "";
                int endPathIndex = jarEntryName.lastIndexOf("/");

                if (endPathIndex > 0) {
                    // An entry such as com/a/B.class yields package com.a and class name B.
                    clsPackageName = jarEntryName.substring(0, endPathIndex).replace("/", ".");
                } else {
                    endPathIndex = 0;
                }

                String clsName = jarEntryName.substring(endPathIndex + "/".length(),
                        jarEntryName.lastIndexOf(classsuffix));

                // An exact package match always counts; with withfolder, subpackages count too,
                // and the added dot keeps com.ab from matching com.a.
                if (packageName.equals(clsPackageName)
                        || (withfolder && clsPackageName.startsWith(packageName + "."))) {
                    classes.add(Class.forName(clsPackageName + "." + clsName));
                }
            }
        }

        return classes;
    }
}
