// Stand-in for the loading server's connections (validator.DECConnection), which the DbAccessImpl classes reach by
// reflection: opens the connection that the settings (stubs/dec.properties) name, without autocommit.
package validator;

import dec.Params;
import java.sql.Connection;
import java.sql.DriverManager;

public class DECConnection {
    private static String _eroare;

    /** the connection named name in the settings (connection, connection2); null when it can't be opened */
    public static Connection getConnection(String name) {
        _eroare = null;
        try {
            String url = Params.getProperty(name);
            if (url == null) throw new IllegalStateException("lipseste parametrul " + name + " din fisierul de configurare");
            Connection c = DriverManager.getConnection(url);
            c.setAutoCommit(false);
            return c;
        } catch (Exception e) {
            _eroare = "conexiunea " + name + ": " + e.getMessage();
            return null;
        }
    }

    public static Connection getConnection2() {
        return getConnection("connection2");
    }

    /** why the last connection could not be opened */
    public static String getEroareConectare() {
        return _eroare;
    }
}
