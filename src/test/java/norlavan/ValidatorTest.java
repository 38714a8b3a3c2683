/*
 * Checks norlavan.Validator against three valid sample declarations, one for each rule set chosen
 * by the an_r year. It also checks copies of them altered with String.replace so that each raises
 * a known error. validate writes the XML to a fresh file in the shared temporary folder, runs
 * parseDocument, keeps its return value in result and hands back the report written next to it.
 * assertErrors and assertValid match substrings of that report and the returned count, and info
 * reads the parsed values the host program sees.
 */
package norlavan;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ValidatorTest {
    /**
     * Valid under the 2018 rules; the computed amount due is 60, equal to totalPlata_A, which
     * periodPicksTheRuleSet relies on.
     */
    static final String D2018 = "<d212 xmlns='mfp:anaf:dgti:d212:declaratie:v2' luna_r='12' an_r='2018' rectif1='0'"
            + " rectif2='0' d_rec='0' nume_c='Popescu' prenume_c='Ion' adresa_c='Str. Lunga 1' cif='1800101420010'"
            + " totalPlata_A='60' nerezident='0'>"
            + "<cap11 scutire='0' reg='0' categ_venit='1012' venit_brut='0' chelt_deduc='0' venit_net_anual='0'"
            + " venit_net_Rsursa='0' castig='600' pierdere='0'/>"
            + "<d212_oblig oblimpoz_total_datorat='60' oblimpoz_bonif='0' oblimpoz_deplata='60'/></d212>";
    /**
     * Valid under the 2019 rules with two cap11 entries; its computed total is 18, matching
     * totalPlata_A.
     */
    static final String D2019 = "<d212 xmlns='mfp:anaf:dgti:d212:declaratie:v2' luna_r='12' an_r='2019' rectif1='0'"
            + " rectif2='0' d_rec='0' nume_c='Popescu Ion' adresa_c='Str. Lunga 1' cif='1800101420010'"
            + " totalPlata_A='18' nerezident='0' cont_bancar='RO49AAAA1B31007593840000'>"
            + "<oblig_estimat oblimpoz_est_total='0' oblimpoz_est_bonif='0' oblimpoz_est_deplata='0'/>"
            + "<cap11 scutire='0' reg='0' categ_venit='1003' forma_org='1' venit_brut='1000' chelt_deduc='400'"
            + " venit_net_anual='600'/>"
            + "<cap11 scutire='0' reg='0' categ_venit='1012' venit_brut='500' chelt_deduc='0' venit_net_anual='500'/>"
            + "</d212>";
    /**
     * Valid under the 2020 rules; the computed estimated tax is 100, matching oblimpoz_est_total,
     * and cap21's net 1000 equals gross 2000 minus expenses 1000.
     */
    static final String D2020 = "<d212 xmlns='mfp:anaf:dgti:d212:declaratie:v2' luna_r='12' an_r='2020' rectif1='0'"
            + " rectif2='0' d_rec='0' nume_c='Popescu Ion' adresa_c='Str. Lunga 1' cif='1800101420010'"
            + " totalPlata_A='18' nerezident='0'>"
            + "<oblig_estimat oblimpoz_est_total='100' oblimpoz_est_bonif='0'/>"
            + "<cap11 scutire='0' reg='0' categ_venit='1003' forma_org='1' venit_brut='1000' chelt_deduc='400'"
            + " venit_net_anual='600'/>"
            + "<cap14 str_stat_realiz_v='DE' str_categ_venit='2001' str_venit_brut='1000' str_chelt_deduc='200'"
            + " str_venit_net_anual='800' str_venit_recalculat='800'/>"
            + "<cap21 estr_categ_venit='1003' estr_det_ven_net='1' estr_forma_org='1' estr_venit_brut='2000'"
            + " estr_chelt_deduc='1000' estr_venit_net='1000' estr_venit_impozit='1000' estr_impozit_venit='100'/>"
            + "</d212>";

    /**
     * Static, so one folder serves the whole class; createTempFile gives every call its own file
     * name, so tests do not overwrite each other's files.
     */
    @TempDir
    static Path dir;
    /**
     * Return value of the last parseDocument call: 0 for a valid declaration, the error count
     * otherwise, and -1 when the XML cannot be parsed.
     */
    int result;

    /** valideaza xml prin norlavan.Validator si intoarce fisierul de erori */
    String validate(String xml) throws Exception {
        Path f = Files.createTempFile(dir, "d212", ".xml");
        Files.writeString(f, xml);
        result = new Validator().parseDocument(f.toString(), f + ".txt");
        return Files.readString(Path.of(f + ".txt"));
    }

    /**
     * Each expected text must appear in the report, and the returned count must equal count
     * exactly, so an unexpected extra error also fails the test.
     */
    void assertErrors(String xml, int count, String... expected) throws Exception {
        String out = validate(xml);
        for (String e : expected) assertTrue(out.contains(e), out);
        assertEquals(count, result, out);
    }

    void assertValid(String xml, String version) throws Exception {
        String out = validate(xml);
        // The version string identifies the rule set: J1.2.1 for 2018, J2.0.1 for 2019 and J3.0.0
        // for 2020.
        assertTrue(out.contains(version) && out.contains("Declaratia nu are erori"), out);
        assertEquals(0, result);
    }

    @Test
    void validDeclarationOf2018Passes() throws Exception {
        assertValid(D2018, "J1.2.1");
    }

    @Test
    void validDeclarationOf2019Passes() throws Exception {
        assertValid(D2019, "J2.0.1");
    }

    @Test
    void validDeclarationOf2020Passes() throws Exception {
        assertValid(D2020, "J3.0.0");
    }

    /** valideaza xml si intoarce valoarea name din Info, cum o citeste programul gazda */
    Object info(String xml, String name) throws Exception {
        Path f = Files.createTempFile(dir, "d212", ".xml");
        Files.writeString(f, xml);
        Validator v = new Validator();
        // The declaration must validate cleanly before its values are read.
        assertEquals(0, v.parseDocument(f.toString(), f + ".txt"));
        // _an is a field of Info; every other name goes through _values, where chapter attributes
        // come back as arrays with one entry per occurrence and header attributes as single
        // strings.
        return name.equals("_an") ? v._info._an : v._info._values.get(name);
    }

    @Test
    void chapterValuesReachInfo() throws Exception {
        // Cuts out the single cap11 element of D2018, which is doubled below to get two entries.
        String cap11 = D2018.substring(D2018.indexOf("<cap11"), D2018.indexOf("<d212_oblig"));
        assertArrayEquals(new String[] {"1012", "1012"}, (Object[]) info(D2018.replace(cap11, cap11 + cap11), "categ_venit"));
        assertEquals("2018", info(D2018, "_an"));
        assertArrayEquals(new String[] {"1003", "1012"}, (Object[]) info(D2019, "categ_venit"));
        assertArrayEquals(new String[] {"1003"}, (Object[]) info(D2020, "estr_categ_venit"));
        // Adds two attributes to oblig_estimat by rewriting the end of its tag, and inserts a
        // second cap11 carrying tip_venit_alteSurse before cap14.
        String d2020 = D2020.replace("bonif='0'/>", "bonif='0' bifa_cu_venit155='1' oblcass_cu_venit155_datorat='1338'/>")
                .replace("<cap14", "<cap11 scutire='0' reg='0' categ_venit='1014' tip_venit_alteSurse='2' venit_brut='5'"
                        + " chelt_deduc='0' venit_net_anual='5'/><cap14");
        // The first cap11 lacks the attribute but still keeps its slot as an empty string, so
        // array positions line up with occurrences.
        assertArrayEquals(new String[] {"", "2"}, (Object[]) info(d2020, "tip_venit_alteSurse"));
        assertEquals("1", info(d2020, "bifa_cu_venit155"));
        assertEquals("1338", info(d2020, "oblcass_cu_venit155_datorat"));
    }

    @Test
    void periodPicksTheRuleSet() throws Exception {
        // The same total mismatch is reported as RsumaControl under 2018 and as R6 under 2019,
        // which shows that the year selects the rules; an_r 2017 is rejected with Rperioada.
        assertErrors(D2018.replace("totalPlata_A='60'", "totalPlata_A='61'"), 1,
                "RsumaControl: totalPlata_A (61) diferit de suma calculata (60)");
        assertErrors(D2019.replace("totalPlata_A='18'", "totalPlata_A='19'"), 1,
                "R6: totalPlata_A (19) diferit de suma calculata (18)");
        assertErrors(D2018.replace("an_r='2018'", "an_r='2017'"), 1, "Rperioada");
    }

    @Test
    void structureErrors() throws Exception {
        String est = "<oblig_estimat oblimpoz_est_total='0' oblimpoz_est_bonif='0' oblimpoz_est_deplata='0'/>";
        // Moves oblig_estimat after the cap11 entries so that it appears out of the required
        // order.
        assertErrors(D2019.replace(est, "").replace("</d212>", est + "</d212>"), 1,
                "tag-ul oblig_estimat nu este permis in aceasta pozitie");
        // The cap11 nested inside the unknown tag adds no error of its own, so the whole unknown
        // subtree is skipped.
        assertErrors(D2019.replace("</d212>", "<cap99 a='1'><cap11/></cap99></d212>"), 1, "tag necunoscut: cap99");
        // Two oblig_estimat elements where at most one is allowed.
        assertErrors(D2019.replace(est, est + est), 1, "tag-ul oblig_estimat apare de mai mult de 1 ori");
        String produs = "<produse codp='101' nr_unit_total='1' nr_unit_neimpoz='0' nr_unit_impoz='1' venit_impozabil='0'/>";
        // @ marks the contract number, filled with 1 and 2 below so the two chapters differ.
        String cap23 = "<cap23 estan_forma_org='1' estan_nr_contr='@' estan_data_contr='01.02.2019' estan_judet_activ='12'"
                + " estan_loc_activ='Cluj'>" + produs.repeat(20) + "</cap23>";
        // The first cap23 gets 20 produse and the second 21, 41 in all.
        String out = validate(D2019.replace("</d212>", cap23.replace("@", "1") + cap23.replace("@", "2")
                .replace("</cap23>", produs + "</cap23>") + "</d212>"));
        // split with limit -1 keeps trailing pieces, so length - 1 counts the occurrences. Exactly
        // one message shows that the limit of 20 is counted per parent cap23; a document-wide
        // count would flag every product past the twentieth.
        assertEquals(1, out.split("tag-ul produse apare de mai mult de 20 ori", -1).length - 1, out);
        assertErrors(D2019.replace("mfp:anaf:dgti:d212:declaratie:v2", "alt"), 1, "namespace-ul 'alt' este incorect");
        // Removing the closing root makes the file unparseable, so the report gives Rxml and the
        // result is -1.
        assertErrors(D2019.replace("</d212>", ""), -1, "Rxml");
    }

    @Test
    void attributeErrors() throws Exception {
        assertErrors(D2019.replace("nume_c='Popescu Ion'", ""), 1, "atributul obligatoriu nume_c lipseste din tag-ul d212");
        assertErrors(D2019.replace("reg='0' categ_venit='1012'", "reg='0' extra='1' categ_venit='1012'"), 1,
                "atributul extra nu este definit pentru tag-ul cap11");
        assertErrors(D2019.replace("d_rec='0'", "d_rec='2'"), 1,
                "valoarea 2 a atributului d_rec nu este in intervalul [0, 1]");
        assertErrors(D2019.replace("categ_venit='1003'", "categ_venit='1001'"), 1,
                "valoarea '1001' a atributului categ_venit nu este in nomenclator");
        // 31.02.2018 is not a real calendar date, so the strict date check rejects it, while
        // data_incep passes.
        assertErrors(D2018.replace("pierdere='0'", "pierdere='0' data_incep='01.03.2018' data_sf='31.02.2018'"), 1,
                "valoarea '31.02.2018' a atributului data_sf nu este o data zz.ll.aaaa");
        assertErrors(D2019.replace("reg='0' categ_venit='1012'", "reg='x' categ_venit='1012'"), 1,
                "valoarea 'x' a atributului reg nu este numar intreg");
        String cap23 = "<cap23 estan_forma_org='1' estan_nr_contr='1' estan_data_contr='01.02.2019' estan_judet_activ='12'"
                + " estan_loc_activ='Cluj'><produse codp='@' nr_unit_total='1' nr_unit_neimpoz='0' nr_unit_impoz='1'"
                + " venit_impozabil='0'/></cap23></d212>";
        // With estan_tot_ven_impoz added to oblig_estimat, a cap23 with product code 101 passes
        // and one with code 21 fails the code list.
        String d = D2019.replace("deplata='0'", "deplata='0' estan_tot_ven_impoz='0'");
        assertValid(d.replace("</d212>", cap23.replace("@", "101")), "J2.0.1");
        assertErrors(d.replace("</d212>", cap23.replace("@", "21")), 1,
                "valoarea '21' a atributului codp nu este in nomenclator");
    }

    @Test
    void fiscalCodesAndIban() throws Exception {
        // Only the last digit of the 13-digit code changes, which breaks its check digit; a single
        // error is expected.
        assertErrors(D2019.replace("cif='1800101420010' totalPlata_A='18'", "cif='1800101420011' totalPlata_A='19'"), 1,
                "codul de identificare fiscala 1800101420011 din atributul cif este incorect");
        // The 8-digit code is padded to 001854729 and weighted digit by digit with 753217532,
        // giving a sum of 111. 111*10 % 11 = 10, which counts as 0, so 18547290 passes and
        // 18547291 fails.
        assertErrors(D2018.replace("cif='1800101420010'", "cif='18547291'"), 1,
                "codul de identificare fiscala 18547291 din atributul cif este incorect");
        validate(D2018.replace("cif='1800101420010'", "cif='18547290'"));
        assertEquals(0, result);
        // Changing the last IBAN digit breaks its check digits; the shorter IBAN below fails the
        // same rule on length for its country.
        assertErrors(D2019.replace("RO49AAAA1B31007593840000", "RO8A25309913679684A4F76E"), 1,
                "R16: cont IBAN = RO8A25309913679684A4F76E este incorect");
        assertErrors(D2019.replace("RO49AAAA1B31007593840000", "RO78BTRL0412734501"), 1, "R16");
        // An empty cif counts as a missing mandatory attribute, not as an invalid code.
        assertErrors(D2020.replace("cif='1800101420010'", "cif=''"), 1, "atributul obligatoriu cif lipseste");
    }

    @Test
    void chapterCrossFieldRule() throws Exception {
        // A net of 700 no longer equals gross 1000 minus expenses 400.
        assertErrors(D2019.replace("venit_net_anual='600'", "venit_net_anual='700'"), 1, "R92");
        assertErrors(D2019.replace("</d212>", "<cap12 norma_categ_venit='1016' norma_forma_org='1' norma_caen='5520'"
                + " norma_descriere_sediu_bun='Sat' norma_nr_doc_autoriz='1' norma_data_doc_autoriz='01.01.2019'"
                + " norma_data_incep='01.01.2019' real_norma_venit='0' real_ajustare='0' real_venit_net_anual='0'"
                + " real_venit_impozit='0' real_impozit='0'/></d212>"), 1, "R99.1");
        String cap23 = "<cap23 estan_forma_org='@' estan_nr_contr='1' estan_data_contr='01.02.2018' estan_judet_activ='12'"
                + " estan_loc_activ='Cluj' estan_incadrare_neimpoz='0'><produse codp='101' nr_unit_total='10'";
        // In the first cap23, 10 units with 2 untaxed leave 8 taxable, not the 7 declared; the
        // amounts are printed as doubles.
        assertErrors(D2018.replace("<d212_oblig", cap23.replace("@", "1") + " nr_unit_neimpoz='2' nr_unit_impoz='7'"
                + " norma_agr='1' venit_impozabil='0'/></cap23>" + cap23.replace("@", "2") + "/></cap23><d212_oblig"), 1,
                "R130: nr_unit_impoz (7.0) diferit de suma calculata (8.0)");
        String cap21 = D2020.substring(D2020.indexOf("<cap21"), D2020.lastIndexOf("</d212>"));
        // The 2020 chapter cap21, inserted into a 2018 declaration, trips R84.
        assertErrors(D2018.replace("<d212_oblig", cap21 + "<d212_oblig"), 1, "R84");
        assertErrors(D2019.replace("deplata='0'", "deplata='0' bifa_venit_sub_plafon='1' oblcass_venit_datorat='50'"
                + " oblcass_est_total='50'"), 1, "R64");
    }

    @Test
    void rulesOf2020() throws Exception {
        assertErrors(D2020.replace("str_venit_recalculat='800'", "str_venit_recalculat='700'"), 1, "R132");
        // A net of 900 instead of 2000 - 1000 breaks two rules at once, so the count is 2.
        assertErrors(D2020.replace("estr_venit_net='1000'", "estr_venit_net='900'"), 2, "R92", "R153");
        assertErrors(D2020.replace("'1003' estr_det_ven_net='1' estr_forma_org='1' estr_venit_brut='2000'",
                "'1006' estr_det_ven_net='1' estr_forma_org='2' estr_venit_brut='2500'"), 1, "R151");
        // The expected message has two spaces after the attribute name and is matched exactly as
        // printed.
        assertErrors(D2020.replace("oblimpoz_est_total='100'", "oblimpoz_est_total='90'"), 1,
                "R67: oblimpoz_est_total  (90) diferit de suma calculata (100)");
        // cap13 is not a tag of the 2020 set, so it is reported as unknown.
        assertErrors(D2020.replace("<cap14", "<cap13 a='1'/><cap14"), 1, "tag necunoscut: cap13");
    }
}
