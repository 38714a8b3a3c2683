// Stand-in for the tax office's declaration runtime (package dec): written from the project's calls.
package dec;

import java.io.File;
import java.io.PrintWriter;
import java.sql.Connection;
import java.util.ArrayList;
import java.util.List;

/**
 * Intrarea runtime-ului: afla perioada declaratiei, alege din tabelul de versiuni setul de reguli
 * (pachetul validatorului + ".vN.ValidatorImpl"), il ruleaza si scrie fisierul de erori.
 */
public class ValidatorRoot {
    /** datele declaratiei dupa ultima prelucrare; _decId il da apelantul in modul de incarcare */
    public Info _info = new Info();
    public boolean _writeDB;
    public long _option;
    /** conexiunea principala, data de apelant in modul de incarcare */
    public Connection _connection;

    private String _name;
    private String[][] _table;
    private Object _params;

    public void initialize(String name, String[] table) {
        _name = name;
        _table = new String[table.length][];
        for (int i = 0; i < table.length; i++) _table[i] = table[i].trim().split("\\s+");
        try {
            _params = Class.forName(getClass().getPackage().getName() + ".ParametersImpl")
                    .getDeclaredConstructor().newInstance();
        } catch (Exception e) {
            throw new IllegalStateException("nomenclatoarele nu pot fi incarcate", e);
        }
    }

    private DECValidatorRoot implementation(String[] row, List<String> errors) throws Exception {
        DECValidatorRoot v = (DECValidatorRoot) Class.forName(getClass().getPackage().getName() + ".v" + row[2]
                + ".ValidatorImpl").getDeclaredConstructor().newInstance();
        v._info = _info;
        v._params = _params;
        v._errors = errors;
        return v;
    }

    /**
     * Valideaza declaratia xml si scrie erorile in errorsFile.
     * @return numarul de erori (0: declaratie corecta), -1 cand fisierul nu a putut fi prelucrat
     */
    public int parseDocument(String xml, String errorsFile) {
        List<String> errors = new ArrayList<>();
        String version = "";
        int result;
        try {
            _info.init();
            File file = new File(xml);
            if (!file.canRead()) throw new java.io.FileNotFoundException(xml);
            DECValidatorRoot first = implementation(_table[0], new ArrayList<>());
            first._extractValuesFlag = 1;
            first._quiet = true;
            if (!first.run(file, null)) throw new IllegalArgumentException(first._failure);
            String period = _info._an + "-" + (_info._luna != null && _info._luna.length() == 1 ? "0" : "") + _info._luna;
            String[] row = null;
            for (String[] r : _table) if (period.matches("[0-9]{4}-[0-9]{2}") && r[0].compareTo(period) <= 0) row = r;
            if (row == null) {
                errors.add("Eroare Rperioada: perioada declaratiei (an_r, luna_r) lipseste sau nu are validator: " + period);
                result = errors.size();
            } else {
                version = row[1];
                _info._indexOfPair = Integer.parseInt(row[3]);
                DECValidatorRoot v = implementation(row, errors);
                v._writeDB = _writeDB;
                v._option = _option;
                result = v.run(file, _connection) ? errors.size() : -1;
            }
        } catch (Exception e) {
            errors.add("Eroare Rxml: " + (e instanceof IllegalArgumentException ? e.getMessage() : e.toString()));
            result = -1;
        }
        try (PrintWriter out = new PrintWriter(errorsFile, "UTF-8")) {
            out.println("Validare " + _name + " " + version + ": " + xml);
            for (String e : errors) out.println(e);
            out.println(errors.isEmpty() ? "Declaratia nu are erori" : "Numar erori: " + errors.size());
        } catch (Exception e) {
            LogTrace.log("fisierul de erori " + errorsFile + " nu poate fi scris: " + e, 2);
        }
        return result;
    }
}
