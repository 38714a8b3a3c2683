// Stand-in for the tax office's declaration runtime (package dec): written from the project's calls.
package dec;

import java.sql.CallableStatement;
import java.sql.Connection;

/** Baza accesului la baza de date in modul de incarcare. */
public abstract class DECDbAccessRoot {
    protected Connection _connection;
    DECValidatorRoot _validator;

    public String connectDB(Connection connection) {
        _connection = connection;
        return null;
    }

    /** citeste textul (parametrul 1) si indicatorul (parametrul 2) intoarse de procedura */
    public String establishResults(CallableStatement statement, String proc) throws java.sql.SQLException {
        return establishResults(statement.getString(1), statement.getInt(2), proc);
    }

    /** un indicator peste 1 este o eroare a procedurii; intoarce textul, sau null la eroare */
    public String establishResults(String text, int severity, String proc) {
        if (severity <= 1) return text;
        _validator.addError(1, "RBD", proc, _validator.fillParams("eroare la @0@: @1@", proc, text));
        return null;
    }
}
