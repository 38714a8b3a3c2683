// Stand-in for the loading server's start of the loading mode: keeps the submitted declaration as its zip, runs
// norlavan.Validator with _writeDB on, commits (or, when the run failed, rolls back) the main connection and
// prints the result and the errors.
//   java -cp target/norlavan.jar validator.Incarcare declaratie.xml id [optiune]
package validator;

import dec.Params;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;
import norlavan.Validator;

public class Incarcare {
    public static void main(String[] args) throws Exception {
        int n = incarca(args[0], Long.parseLong(args[1]), args.length > 2 ? Long.parseLong(args[2]) : 0);
        System.exit(n < 0 ? 1 : 0);
    }

    /** incarca declaratia xml cu identificatorul id; intoarce rezultatul prelucrarii */
    public static int incarca(String xml, long id, long optiune) throws Exception {
        Path zip = Path.of(Params.establishPath(Params.getProperty("sursaZipPath") + File.separator
                + String.format("%02d", id % 100), id, ".zip"));
        Files.createDirectories(zip.toAbsolutePath().getParent());
        try (ZipOutputStream out = new ZipOutputStream(Files.newOutputStream(zip))) {
            out.putNextEntry(new ZipEntry(Path.of(xml).getFileName().toString()));
            Files.copy(Path.of(xml), out);
        }
        Connection c = DECConnection.getConnection("connection");
        if (c == null) {
            System.out.println("rezultat prelucrare: -1 (" + DECConnection.getEroareConectare() + ")");
            return -1;
        }
        try (c; PreparedStatement s = c.prepareStatement("select set_config('d212.id_dec', ?, false)")) {
            s.setString(1, Long.toString(id)); // the declaration's id, for insert_d212
            s.execute();
            Validator v = new Validator();
            v._writeDB = true;
            v._info._decId = id;
            v._option = optiune;
            v._connection = c;
            int n = v.parseDocument(xml, xml + ".txt");
            if (n >= 0) c.commit();
            else c.rollback();
            System.out.println("rezultat prelucrare: " + n + (n >= 0 ? " (salvata)" : " (anulata)"));
            System.out.print(Files.readString(Path.of(xml + ".txt")));
            return n;
        }
    }
}
