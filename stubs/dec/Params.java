// Stand-in for the tax office's declaration runtime (package dec): written from the project's calls.
package dec;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.Properties;

/**
 * Setarile runtime-ului, citite din fisierul numit de proprietatea de sistem dec.config
 * (implicit stubs/dec.properties).
 */
public class Params {
    public static String getProperty(String key) {
        Properties p = new Properties();
        try (InputStream in = new FileInputStream(System.getProperty("dec.config", "stubs/dec.properties"))) {
            p.load(in);
        } catch (Exception e) {
            LogTrace.log("setari necitite: " + e, 2);
        }
        return p.getProperty(key);
    }

    public static String getPath(String key) {
        return getProperty(key);
    }

    /** calea fisierului declaratiei id in directorul dir */
    public static String establishPath(String dir, long id, String ext) {
        return new File(dir, id + ext).getPath();
    }
}
