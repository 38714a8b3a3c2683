// Stand-in for the tax office's declaration runtime (package dec): written from the project's calls.
package dec;

/** Jurnalul runtime-ului: scrie pe stderr. */
public class LogTrace {
    public static void log(String text, int level) {
        System.err.println("[" + level + "] " + text);
    }
}
