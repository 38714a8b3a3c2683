/*
 * Drives the loading entry point Incarcare.incarca end to end against two PostgreSQL databases. It
 * checks what the run leaves behind: header, chapter and status rows, the transfer zip, the return
 * code and the console output. Before each test a properties file is written to the temporary
 * folder and the dec.config system property is pointed at it. load then writes the XML and swaps
 * System.out for a buffer around the call, and count reads single numbers back from either
 * database. The sample declarations are borrowed from ValidatorTest.
 */
package norlavan;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import validator.Incarcare;

/** Modul de incarcare, prin pornirea serverului de incarcare, pe bazele de date facute de stubs/db.sh. */
class IncarcareTest {
    static final String MAIN = "jdbc:postgresql://localhost:5432/d212?user=d212&password=d212";
    static final String SECOND = "jdbc:postgresql://localhost:5432/d212_2?user=d212&password=d212";

    @TempDir
    Path dir;
    /**
     * Keeps at most 12 digits and always ends in 00. For example, 1234567890123 ms gives
     * 123456789012300 % 10^12 = 456789012300, so the +1, +2 and +3 ids used inside one test stay
     * clear of ids from a run started a millisecond or more later.
     */
    long id = System.currentTimeMillis() * 100 % 1000000000000L;
    String output;
    /**
     * Passed as the option argument of incarca; zero unless a test sets it.
     */
    long option;

    @BeforeEach
    void settings() throws Exception {
        settings("connection=" + MAIN, "connection2=" + SECOND, "caleSsh=" + dir.resolve("transfer"));
    }

    /**
     * Rewrites the whole file, so a test drops a key simply by leaving it out of lines;
     * sursaZipPath is appended every time.
     */
    void settings(String... lines) throws Exception {
        Path p = dir.resolve("dec.properties");
        Files.writeString(p, String.join("\n", lines) + "\nsursaZipPath=" + dir.resolve("zip") + "\n");
        System.setProperty("dec.config", p.toString());
    }

    @AfterEach
    void defaults() {
        // The property is JVM-wide, so it is cleared after each test to keep it from leaking into
        // other test classes.
        System.clearProperty("dec.config");
    }

    int load(String xml, long id) throws Exception {
        Path f = dir.resolve("d" + id + ".xml");
        Files.writeString(f, xml);
        PrintStream out = System.out;
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        // Autoflush on, so everything printed is already in the buffer when the finally block
        // reads it.
        System.setOut(new PrintStream(buf, true));
        try {
            return Incarcare.incarca(f.toString(), id, option);
        } finally {
            // Restored even when incarca throws, and the captured text is kept in output to serve
            // as the assertion message.
            System.setOut(out);
            output = buf.toString();
        }
    }

    /**
     * Every ? is replaced textually by the id rather than bound, so the SQL must contain no other
     * ?; only the first column of the first row is read, so the query must return at least one
     * row.
     */
    static long count(String url, String sql, long id) throws Exception {
        try (Connection c = DriverManager.getConnection(url); ResultSet r = c.createStatement()
                .executeQuery(sql.replace("?", Long.toString(id)))) {
            r.next();
            return r.getLong(1);
        }
    }

    void assertLoaded(String xml, String schema, String chapter, int rows) throws Exception {
        assertEquals(0, load(xml, id), output);
        for (String db : new String[] {MAIN, SECOND}) {
            // One header row in d212 and exactly rows chapter rows must exist in both databases,
            // while the status 0 row is checked on MAIN only.
            assertEquals(1, count(db, "select count(*) from " + schema + ".d212 where id_declaratie = ?", id));
            assertEquals(rows, count(db, "select count(*) from " + schema + "." + chapter + " where id_declaratie = ?", id));
        }
        assertEquals(1, count(MAIN, "select count(*) from " + schema + ".stare where status = 0 and id_declaratie = ?", id));
        assertTrue(Files.exists(dir.resolve("transfer/d212_" + id + ".zip")), output);
    }

    @Test
    void loads2018Declaration() throws Exception {
        assertLoaded(ValidatorTest.D2018, "d212_loader", "d212_oblig", 1);
    }

    @Test
    void loads2019Declaration() throws Exception {
        // D2019 holds two cap11 elements, hence 2 chapter rows.
        assertLoaded(ValidatorTest.D2019, "d212_loader_v1", "cap11", 2);
    }

    @Test
    void loads2020Declaration() throws Exception {
        assertLoaded(ValidatorTest.D2020, "d212_loader_v2", "cap21", 1);
    }

    @Test
    void optionDeletesTheDeclarationOnTheSecondConnectionFirst() throws Exception {
        option = 1;
        String[][] cases = {{ValidatorTest.D2018, "d212_loader"}, {ValidatorTest.D2019, "d212_loader_v1"},
                {ValidatorTest.D2020, "d212_loader_v2"}};
        for (String[] c : cases) {
            id++;
            // The insert is wrapped in a CTE so that executeQuery gets a result set back; it
            // leaves a header row on SECOND with only the id set and cif null.
            count(SECOND, "with i as (insert into " + c[1] + ".d212 (id_declaratie) values (?) returning 1) select count(*) from i", id);
            assertEquals(0, load(c[0], id), output);
            // Exactly one row with cif filled means option 1 replaced the pre-existing row instead
            // of failing with the id already loaded.
            assertEquals(1, count(SECOND, "select count(*) from " + c[1] + ".d212 where cif is not null and id_declaratie = ?", id));
        }
    }

    @Test
    void databaseErrorsAreReported() throws Exception {
        assertEquals(0, load(ValidatorTest.D2019, id));
        // A second load of the same id must return a positive code and print the duplicate
        // message.
        assertTrue(load(ValidatorTest.D2019, id) > 0);
        assertTrue(output.contains("RBD: eroare la D212: declaratia " + id + " este deja incarcata"), output);

        // Without connection2 the run must fail before anything reaches SECOND, as the count below
        // checks.
        settings("connection=" + MAIN, "caleSsh=" + dir.resolve("transfer"));
        assertTrue(load(ValidatorTest.D2019, id + 1) > 0);
        assertTrue(output.contains("lipseste parametrul connection2 din fisierul de configurare"), output);
        assertEquals(0, count(SECOND, "select count(*) from d212_loader_v1.d212 where id_declaratie = ?", id + 1));

        settings("connection=" + MAIN, "connection2=" + SECOND);
        // A missing caleSsh gives exactly 1, a different code from the database errors above.
        assertEquals(1, load(ValidatorTest.D2019, id + 2));
        assertTrue(output.contains("RTransfer: Eroare lipsa parametru caleSsh in fisierul de configurare"), output);
    }

    @Test
    void failedRunIsRolledBack() throws Exception {
        // Turning the closing root tag into an opening cap11 leaves the XML unclosed; the test
        // expects -1, no saved message and no header row in either database.
        assertEquals(-1, load(ValidatorTest.D2019.replace("</d212>", "<cap11>"), id));
        assertFalse(output.contains("salvata"), output);
        for (String db : new String[] {MAIN, SECOND})
            assertEquals(0, count(db, "select count(*) from d212_loader_v1.d212 where id_declaratie = ?", id));
    }
}
