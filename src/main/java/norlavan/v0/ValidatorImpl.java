/*
 * Validates one tag-structured declaration at a time from start-tag and end-tag callbacks, then
 * copies the collected values into an Info. The constructor registers the tag table and the
 * precedence table. initializareDocument allocates, or resets, one holder for every possible
 * occurrence. Each start tag initializes and checks the holder at the current count; each end tag
 * aggregates it, writes it through DbAccessImpl when _writeDB is set, and advances the count.
 * Closing the root runs the final checks and copies a zip file over SSH. Counts and presence flags
 * reset at every root start and size finalizareDocument's arrays.
 */
package norlavan.v0;

import dec.DECDbAccessRoot;
import dec.DECTag;
import dec.DECValidatorRoot;
import dec.Info;
import dec.Params;

import java.io.File;

/**
 * Uses members it does not declare, so they come from DECValidatorRoot: init, adjustString,
 * addError, the precedence helpers, and the fields _writeDB, _info, _option and
 * _extractValuesFlag.
 */
public class ValidatorImpl extends DECValidatorRoot {
    /**
     * Handed to init in the constructor along with both tables.
     */
    static final String DEC_NAMESPACE = "mfp:anaf:dgti:d212:declaratie:v2";
    /**
     * Tag ids 0 to 8. Each one is the second DECTag argument, a case label in both validare
     * methods, and an operand in _tabelPrecedenta, so renumbering one means updating all three
     * places.
     */
    static final int ID_D212 = 0;
    static final int ID_CAP11 = 1;
    static final int ID_CAP12 = 2;
    static final int ID_CAP13 = 3;
    static final int ID_CAP21 = 4;
    static final int ID_CAP22 = 5;
    static final int ID_D212_OBLIG = 6;
    static final int ID_CAP23 = 7;
    static final int ID_PRODUSE = 8;
    /**
     * These values set the lengths of the holder arrays that initializareDocument allocates and
     * are also passed to the matching DECTag. An occurrence count must stay below its constant to
     * index a slot. produse has no array and gets the negated value.
     */
    static final int MAX_OCC_PRODUSE = 20;
    static final int MAX_OCC_Cap11 = 1000;
    static final int MAX_OCC_Cap12 = 1000;
    static final int MAX_OCC_Cap13 = 1000;
    static final int MAX_OCC_Cap21 = 1000;
    static final int MAX_OCC_Cap22 = 1000;
    static final int MAX_OCC_Cap23 = 100;
    /**
     * One descriptor per tag: name, id, two numeric limits (0 or 1 for the first, 1 or a MAX_OCC
     * value for the second), and a flag that only the root d212 sets to true.
     */
    private static DECTag _taguri[] = {
            new DECTag("d212", ID_D212, 1, 1, true),
            new DECTag("cap11", ID_CAP11, 0, MAX_OCC_Cap11, false),
            new DECTag("cap12", ID_CAP12, 0, MAX_OCC_Cap12, false),
            new DECTag("cap13", ID_CAP13, 0, MAX_OCC_Cap13, false),
            new DECTag("cap21", ID_CAP21, 0, MAX_OCC_Cap21, false),
            new DECTag("cap22", ID_CAP22, 0, MAX_OCC_Cap22, false),
            new DECTag("d212_oblig", ID_D212_OBLIG, 0, 1, false),
            new DECTag("cap23", ID_CAP23, 0, MAX_OCC_Cap23, false),
            new DECTag("produse", ID_PRODUSE, 0, -MAX_OCC_PRODUSE, false)
    };
    /**
     * Each entry combines two tag ids through an inherited helper named for start and end events;
     * start(0) takes only the root id. The ids must match the ID_ constants. For example,
     * startEnd(6, 7) uses ID_D212_OBLIG and ID_CAP23.
     */
    private static long _tabelPrecedenta[] = {
            start(0),
            startStart(1, 0), startEnd(1, 1),
            startStart(2, 0), startEnd(2, 1), startEnd(2, 2),
            startStart(3, 0), startEnd(3, 1), startEnd(3, 2), startEnd(3, 3),
            startStart(4, 0), startEnd(4, 1), startEnd(4, 2), startEnd(4, 3), startEnd(4, 4),
            startStart(5, 0), startEnd(5, 1), startEnd(5, 2), startEnd(5, 3), startEnd(5, 4), startEnd(5, 5),
            startStart(6, 0), startEnd(6, 1), startEnd(6, 2), startEnd(6, 3), startEnd(6, 4), startEnd(6, 5), startEnd(6, 7),
            startStart(7, 0), startEnd(7, 1), startEnd(7, 2), startEnd(7, 3), startEnd(7, 4), startEnd(7, 5), startEnd(7, 7),
            startStart(8, 7), startEnd(8, 8),
            endStart(1, 1), endStart(2, 2), endStart(3, 3), endStart(4, 4), endStart(5, 5), endStart(7, 7), endStart(6, 6), endStart(8, 8), endEnd(7, 8),
            endStart(0, 0), endEnd(0, 1), endEnd(0, 2), endEnd(0, 3), endEnd(0, 4), endEnd(0, 5), endEnd(0, 7), endEnd(0, 6)
    };

    /**
     * Set only by getDbAccess. While it is non-null, finalizareDocument returns without filling
     * Info. endDeclaratie and every _writeDB branch need it to be set.
     */
    private DbAccessImpl _dbObj = null;
    /**
     * Root holder and parent of every section holder. Its null state tells initializareDocument
     * whether allocation is still needed.
     */
    D212 _D212 = null;
    /**
     * Occurrence n of a repeated section always uses slot n, and each slot object is reused across
     * documents instead of being recreated.
     */
    Cap11[] _cap11 = null;
    Cap12[] _cap12 = null;
    Cap13[] _cap13 = null;
    Cap21[] _cap21 = null;
    Cap22[] _cap22 = null;
    D212_oblig _d212_oblig = null;
    Cap23[] _cap23 = null;
    /**
     * One holder shared by every produse occurrence. Its parent is re-pointed to the open cap23 at
     * each produse start tag.
     */
    Produse _produse = null;
    /**
     * Counts of closed occurrences. At a start tag the count is also the index of the slot being
     * opened. finalizareDocument uses it as the length of each output array.
     */
    int _cntCap11;
    int _cntCap12;
    int _cntCap13;
    int _cntCap21;
    int _cntCap22;
    int _cntCap23;
    /**
     * Reset to 0 at every cap23 start, so it counts only the products inside the current cap23.
     */
    int _cntProduse;
    boolean _existsCap11;
    boolean _existsCap12;
    boolean _existsCap13;
    boolean _existsCap21;
    boolean _existsCap22;
    /**
     * _existsD212_oblig decides whether finalizareDocument copies the oblig values and whether
     * closing the root runs the two validariOblig checks.
     */
    boolean _existsD212_oblig;
    boolean _existsCap23;


    /**
     * Only registers the tables. The holders are built later, by initializareDocument.
     */
    public ValidatorImpl() {
        init(_taguri, _tabelPrecedenta, DEC_NAMESPACE);
    }


    /**
     * The first call builds 5,103 holders: five arrays of 1000, one of 100, and three single
     * holders. Later calls keep those objects and only call setParams on each of them, so
     * allocation happens once per validator instance.
     */
    public void initializareDocument() {
        if (_D212 == null) {
            // The root has a null parent; every section holder built below gets _D212 as its
            // parent.
            _D212 = new D212(this, null);
            _cap11 = new Cap11[MAX_OCC_Cap11];
            for (int I = 0; I < MAX_OCC_Cap11; I++) _cap11[I] = new Cap11(this, _D212);
            _cap12 = new Cap12[MAX_OCC_Cap12];
            for (int I = 0; I < MAX_OCC_Cap12; I++) _cap12[I] = new Cap12(this, _D212);
            _cap13 = new Cap13[MAX_OCC_Cap13];
            for (int I = 0; I < MAX_OCC_Cap13; I++) _cap13[I] = new Cap13(this, _D212);
            _cap21 = new Cap21[MAX_OCC_Cap21];
            for (int I = 0; I < MAX_OCC_Cap21; I++) _cap21[I] = new Cap21(this, _D212);
            _cap22 = new Cap22[MAX_OCC_Cap22];
            for (int I = 0; I < MAX_OCC_Cap22; I++) _cap22[I] = new Cap22(this, _D212);
            _d212_oblig = new D212_oblig(this, _D212);
            _cap23 = new Cap23[MAX_OCC_Cap23];
            for (int I = 0; I < MAX_OCC_Cap23; I++) _cap23[I] = new Cap23(this, _D212);
            // _cap23[0] is only the starting parent. validareStartTag re-points it to the open
            // cap23 before each produse is checked.
            _produse = new Produse(this, _cap23[0]);
        } else {
            // The reset visits every slot, not only those the previous document used. For example,
            // all 1000 cap11 slots are reset even if only 3 were filled.
            _D212.setParams();
            for (int I = 0; I < MAX_OCC_Cap11; I++) _cap11[I].setParams();
            for (int I = 0; I < MAX_OCC_Cap12; I++) _cap12[I].setParams();
            for (int I = 0; I < MAX_OCC_Cap13; I++) _cap13[I].setParams();
            for (int I = 0; I < MAX_OCC_Cap21; I++) _cap21[I].setParams();
            for (int I = 0; I < MAX_OCC_Cap22; I++) _cap22[I].setParams();
            _d212_oblig.setParams();
            for (int I = 0; I < MAX_OCC_Cap23; I++) _cap23[I].setParams();
            _produse.setParams();
        }
    }


    /**
     * Fills info in three stages. Period and identity fields are always set. Contact data and
     * keyed scalars are set only when _extractValuesFlag is 0. Last come parallel String arrays,
     * one per section field, each with one entry per closed occurrence.
     */
    public void finalizareDocument(Info info) {
        // Writes nothing once getDbAccess has created a DB access object.
        if (_dbObj != null) return;

        // _luna and _perioada both come from _luna_r, and the period type is always the literal L.
        info._tipPerioada = "L";

        info._luna = adjustString(_D212._luna_r);

        info._perioada = adjustString(_D212._luna_r);

        info._an = adjustString(_D212._an_r);
        info._cif = adjustString(_D212._cif);

        // Info pt extract
        if (_extractValuesFlag != 0) return;

        // Everything from here on runs only with _extractValuesFlag at 0. A flag of 1 is turned
        // into 2 at the root start tag, so such a document stops after the fields above.
        info._cif = adjustString(_D212._cif);
        // The three name parts are joined with single spaces whatever their content; parts A, B
        // and C give "A B C".
        info._denumire = adjustString(_D212._nume_c) + " " + adjustString(_D212._initiala_c) + " " + adjustString(_D212._prenume_c);
        info._adresa = adjustString(_D212._adresa_c);
        info._telefon = adjustString(_D212._telefon_c);
        info._mail = adjustString(_D212._email_c);

        // Keys are the holder field names without the leading underscore, and readers of info must
        // use these exact strings.
        info.setValue("adresa_i", adjustString(_D212._adresa_i));
        info.setValue("cif_i", adjustString(_D212._cif_i));
        info.setValue("cif_str", adjustString(_D212._cif_str));
        info.setValue("cont_bancar", adjustString(_D212._cont_bancar));
        info.setValue("den_i", adjustString(_D212._den_i));
        info.setValue("email_i", adjustString(_D212._email_i));
        info.setValue("fax_i", adjustString(_D212._fax_i));
        info.setValue("nerezident", adjustString(_D212._nerezident));
        info.setValue("rectif1", adjustString(_D212._rectif1));
        info.setValue("rectif2", adjustString(_D212._rectif2));
        info.setValue("stat_rezidenta", adjustString(_D212._stat_rezidenta));
        info.setValue("telefon_i", adjustString(_D212._telefon_i));

        // Without a d212_oblig section these keys are never set, rather than set to empty values.
        if (_existsD212_oblig) {

            info.setValue("cas_bifa_plafon", adjustString(_d212_oblig._cas_bifa_plafon));
            info.setValue("cas_total_ven_estim", adjustString(_d212_oblig._cas_total_ven_estim));
            info.setValue("cas_ven_ales", adjustString(_d212_oblig._cas_ven_ales));
            info.setValue("cass_bifa_plafon", adjustString(_d212_oblig._cass_bifa_plafon));
            info.setValue("estan_tot_impozit_anual", adjustString(_d212_oblig._estan_tot_impozit_anual));
            info.setValue("estan_tot_ven_impoz", adjustString(_d212_oblig._estan_tot_ven_impoz));
            info.setValue("oblcas_bonif", adjustString(_d212_oblig._oblcas_bonif));
            info.setValue("oblcas_datorat", adjustString(_d212_oblig._oblcas_datorat));
            info.setValue("oblcas_deplata", adjustString(_d212_oblig._oblcas_deplata));
            info.setValue("oblcass_bonif", adjustString(_d212_oblig._oblcass_bonif));
            info.setValue("oblcass_datorat", adjustString(_d212_oblig._oblcass_datorat));
            info.setValue("oblcass_deplata", adjustString(_d212_oblig._oblcass_deplata));
            info.setValue("oblimpoz_bonif", adjustString(_d212_oblig._oblimpoz_bonif));
            info.setValue("oblimpoz_total_datorat", adjustString(_d212_oblig._oblimpoz_total_datorat));
            info.setValue("oblimpoz_deplata", adjustString(_d212_oblig._oblimpoz_deplata));
            info.setValue("cass_total_ven_estim", adjustString(_d212_oblig._cass_total_ven_estim));
        }

        // Cap11
        String[] scutire = new String[_cntCap11];
        // Arrays are sized by the closed-occurrence counts. A section with no occurrences still
        // gets a zero-length array under each key, and slots at or past the count are never read.
        String[] reg = new String[_cntCap11];
        String[] categ_venit = new String[_cntCap11];
        String[] det_ven_net = new String[_cntCap11];
        String[] forma_org = new String[_cntCap11];
        String[] caen = new String[_cntCap11];
        String[] descriere_sediu_bun = new String[_cntCap11];
        String[] nr_doc_autoriz = new String[_cntCap11];
        String[] data_doc_autoriz = new String[_cntCap11];
        String[] data_incep = new String[_cntCap11];
        String[] data_sf = new String[_cntCap11];
        String[] nr_zile_scutite = new String[_cntCap11];
        String[] cif_orgJN = new String[_cntCap11];
        String[] den_orgJN = new String[_cntCap11];
        String[] venit_brut = new String[_cntCap11];
        String[] chelt_deduc = new String[_cntCap11];
        String[] venit_net_anual = new String[_cntCap11];
        String[] venit_net_Rsursa = new String[_cntCap11];
        String[] castig = new String[_cntCap11];
        String[] pierdere = new String[_cntCap11];

        // Cap12
        String[] bifa_bursa = new String[_cntCap12];
        String[] suma_bursa = new String[_cntCap12];
        String[] contract_bursa = new String[_cntCap12];
        String[] doc_plata_bursa = new String[_cntCap12];
        String[] bifa_entitate = new String[_cntCap12];
        String[] suma_entitate = new String[_cntCap12];
        String[] den_entitate = new String[_cntCap12];
        String[] cif_entitate = new String[_cntCap12];
        String[] cont_entitate = new String[_cntCap12];

        // Cap13
        String[] str_stat_realiz_v = new String[_cntCap13];
        String[] str_categ_venit = new String[_cntCap13];
        String[] str_data_incep = new String[_cntCap13];
        String[] str_data_sf = new String[_cntCap13];
        String[] str_venit_brut = new String[_cntCap13];
        String[] str_chelt_deduc = new String[_cntCap13];
        String[] str_venit_net_anual = new String[_cntCap13];
        String[] str_pierdere_anuala = new String[_cntCap13];
        String[] str_impozit_platit = new String[_cntCap13];
        String[] str_impozit_retinut = new String[_cntCap13];

        // Cap21
        String[] estr_categ_venit = new String[_cntCap21];
        String[] estr_det_ven_net = new String[_cntCap21];
        String[] estr_forma_org = new String[_cntCap21];
        String[] estr_caen = new String[_cntCap21];
        String[] estr_descriere_sediu_bun = new String[_cntCap21];
        String[] estr_nr_doc_autoriz = new String[_cntCap21];
        String[] estr_data_doc_autoriz = new String[_cntCap21];
        String[] estr_data_incep = new String[_cntCap21];
        String[] estr_data_sf = new String[_cntCap21];
        String[] estr_nr_zile_scutite = new String[_cntCap21];
        String[] estr_venit_brut = new String[_cntCap21];
        String[] estr_chelt_deduc = new String[_cntCap21];
        String[] estr_venit_net = new String[_cntCap21];
        String[] estr_impozit_venit = new String[_cntCap21];
        String[] estr_venit_impozit = new String[_cntCap21];

        // Cap22
        String[] estn_categ_venit = new String[_cntCap22];
        String[] estn_nr_camere = new String[_cntCap22];
        String[] estn_forma_org = new String[_cntCap22];
        String[] estn_caen = new String[_cntCap22];
        String[] estn_descriere_sediu_bun = new String[_cntCap22];
        String[] estn_nr_doc_autoriz = new String[_cntCap22];
        String[] estn_data_doc_autoriz = new String[_cntCap22];
        String[] estn_data_incep = new String[_cntCap22];
        String[] estn_data_sf = new String[_cntCap22];
        String[] estn_nr_zile_scutite = new String[_cntCap22];
        String[] estn_norma_venit = new String[_cntCap22];
        String[] estn_ajustare = new String[_cntCap22];
        String[] estn_venit_net_anual = new String[_cntCap22];
        String[] estn_venit_impozit = new String[_cntCap22];
        String[] estn_impozit = new String[_cntCap22];

        // Cap23
        String[] estan_forma_org = new String[_cntCap23];
        String[] estan_nr_contr = new String[_cntCap23];
        String[] estan_data_contr = new String[_cntCap23];
        String[] estan_zile_scutire = new String[_cntCap23];
        String[] estan_judet_activ = new String[_cntCap23];
        String[] estan_loc_activ = new String[_cntCap23];
        String[] estan_incadrare_neimpoz = new String[_cntCap23];
        // _prod is passed on as is, without adjustString, so this array is typed Object[] rather
        // than String[].
        Object[] cap23_prod = new Object[_cntCap23];

        for (int I = 0; I < _cntCap11; I++) {
            scutire[I] = adjustString(_cap11[I]._scutire);
            reg[I] = adjustString(_cap11[I]._reg);
            categ_venit[I] = adjustString(_cap11[I]._categ_venit);
            det_ven_net[I] = adjustString(_cap11[I]._det_ven_net);
            forma_org[I] = adjustString(_cap11[I]._forma_org);
            caen[I] = adjustString(_cap11[I]._caen);
            descriere_sediu_bun[I] = adjustString(_cap11[I]._descriere_sediu_bun);
            nr_doc_autoriz[I] = adjustString(_cap11[I]._nr_doc_autoriz);
            data_doc_autoriz[I] = adjustString(_cap11[I]._data_doc_autoriz);
            data_incep[I] = adjustString(_cap11[I]._data_incep);
            data_sf[I] = adjustString(_cap11[I]._data_sf);
            nr_zile_scutite[I] = adjustString(_cap11[I]._nr_zile_scutite);
            cif_orgJN[I] = adjustString(_cap11[I]._cif_orgJN);
            den_orgJN[I] = adjustString(_cap11[I]._den_orgJN);
            venit_brut[I] = adjustString(_cap11[I]._venit_brut);
            chelt_deduc[I] = adjustString(_cap11[I]._chelt_deduc);
            venit_net_anual[I] = adjustString(_cap11[I]._venit_net_anual);
            venit_net_Rsursa[I] = adjustString(_cap11[I]._venit_net_Rsursa);
            castig[I] = adjustString(_cap11[I]._castig);
            pierdere[I] = adjustString(_cap11[I]._pierdere);
        }

        info.setValue("scutire", scutire);
        info.setValue("reg", reg);
        info.setValue("categ_venit", categ_venit);
        info.setValue("det_ven_net", det_ven_net);
        info.setValue("forma_org", forma_org);
        info.setValue("caen", caen);
        info.setValue("descriere_sediu_bun", descriere_sediu_bun);
        info.setValue("nr_doc_autoriz", nr_doc_autoriz);
        info.setValue("data_doc_autoriz", data_doc_autoriz);
        info.setValue("data_incep", data_incep);
        info.setValue("data_sf", data_sf);
        info.setValue("nr_zile_scutite", nr_zile_scutite);
        info.setValue("cif_orgJN", cif_orgJN);
        info.setValue("den_orgJN", den_orgJN);
        info.setValue("venit_brut", venit_brut);
        info.setValue("chelt_deduc", chelt_deduc);
        info.setValue("venit_net_anual", venit_net_anual);
        info.setValue("venit_net_Rsursa", venit_net_Rsursa);
        info.setValue("castig", castig);
        info.setValue("pierdere", pierdere);


        // Same pattern for cap12: one entry per closed occurrence, in the order the sections were
        // closed.
        for (int I = 0; I < _cntCap12; I++) {
            bifa_bursa[I] = adjustString(_cap12[I]._bifa_bursa);
            suma_bursa[I] = adjustString(_cap12[I]._suma_bursa);
            contract_bursa[I] = adjustString(_cap12[I]._contract_bursa);
            doc_plata_bursa[I] = adjustString(_cap12[I]._doc_plata_bursa);
            bifa_entitate[I] = adjustString(_cap12[I]._bifa_entitate);
            suma_entitate[I] = adjustString(_cap12[I]._suma_entitate);
            den_entitate[I] = adjustString(_cap12[I]._den_entitate);
            cif_entitate[I] = adjustString(_cap12[I]._cif_entitate);
            cont_entitate[I] = adjustString(_cap12[I]._cont_entitate);
        }

        info.setValue("bifa_bursa", bifa_bursa);
        info.setValue("suma_bursa", suma_bursa);
        info.setValue("contract_bursa", contract_bursa);
        info.setValue("doc_plata_bursa", doc_plata_bursa);
        info.setValue("bifa_entitate", bifa_entitate);
        info.setValue("suma_entitate", suma_entitate);
        info.setValue("den_entitate", den_entitate);
        info.setValue("cif_entitate", cif_entitate);
        info.setValue("cont_entitate", cont_entitate);


        for (int I = 0; I < _cntCap13; I++) {
            str_stat_realiz_v[I] = adjustString(_cap13[I]._str_stat_realiz_v);
            str_categ_venit[I] = adjustString(_cap13[I]._str_categ_venit);
            str_data_incep[I] = adjustString(_cap13[I]._str_data_incep);
            str_data_sf[I] = adjustString(_cap13[I]._str_data_sf);
            str_venit_brut[I] = adjustString(_cap13[I]._str_venit_brut);
            str_chelt_deduc[I] = adjustString(_cap13[I]._str_chelt_deduc);
            str_venit_net_anual[I] = adjustString(_cap13[I]._str_venit_net_anual);
            str_pierdere_anuala[I] = adjustString(_cap13[I]._str_pierdere_anuala);
            str_impozit_platit[I] = adjustString(_cap13[I]._str_impozit_platit);
            str_impozit_retinut[I] = adjustString(_cap13[I]._str_impozit_retinut);
        }

        info.setValue("str_stat_realiz_v", str_stat_realiz_v);
        info.setValue("str_categ_venit", str_categ_venit);
        info.setValue("str_data_incep", str_data_incep);
        info.setValue("str_data_sf", str_data_sf);
        info.setValue("str_venit_brut", str_venit_brut);
        info.setValue("str_chelt_deduc", str_chelt_deduc);
        info.setValue("str_venit_net_anual", str_venit_net_anual);
        info.setValue("str_pierdere_anuala", str_pierdere_anuala);
        info.setValue("str_impozit_platit", str_impozit_platit);
        info.setValue("str_impozit_retinut", str_impozit_retinut);


        // estr_venit_impozit and estr_impozit_venit are distinct fields, each copied to its own
        // key.
        for (int I = 0; I < _cntCap21; I++) {
            estr_categ_venit[I] = adjustString(_cap21[I]._estr_categ_venit);
            estr_det_ven_net[I] = adjustString(_cap21[I]._estr_det_ven_net);
            estr_forma_org[I] = adjustString(_cap21[I]._estr_forma_org);
            estr_caen[I] = adjustString(_cap21[I]._estr_caen);
            estr_descriere_sediu_bun[I] = adjustString(_cap21[I]._estr_descriere_sediu_bun);
            estr_nr_doc_autoriz[I] = adjustString(_cap21[I]._estr_nr_doc_autoriz);
            estr_data_doc_autoriz[I] = adjustString(_cap21[I]._estr_data_doc_autoriz);
            estr_data_incep[I] = adjustString(_cap21[I]._estr_data_incep);
            estr_data_sf[I] = adjustString(_cap21[I]._estr_data_sf);
            estr_nr_zile_scutite[I] = adjustString(_cap21[I]._estr_nr_zile_scutite);
            estr_venit_brut[I] = adjustString(_cap21[I]._estr_venit_brut);
            estr_chelt_deduc[I] = adjustString(_cap21[I]._estr_chelt_deduc);
            estr_venit_net[I] = adjustString(_cap21[I]._estr_venit_net);
            estr_venit_impozit[I] = adjustString(_cap21[I]._estr_venit_impozit);
            estr_impozit_venit[I] = adjustString(_cap21[I]._estr_impozit_venit);
        }

        info.setValue("estr_categ_venit", estr_categ_venit);
        info.setValue("estr_det_ven_net", estr_det_ven_net);
        info.setValue("estr_forma_org", estr_forma_org);
        info.setValue("estr_caen", estr_caen);
        info.setValue("estr_descriere_sediu_bun", estr_descriere_sediu_bun);
        info.setValue("estr_nr_doc_autoriz", estr_nr_doc_autoriz);
        info.setValue("estr_data_doc_autoriz", estr_data_doc_autoriz);
        info.setValue("estr_data_incep", estr_data_incep);
        info.setValue("estr_data_sf", estr_data_sf);
        info.setValue("estr_nr_zile_scutite", estr_nr_zile_scutite);
        info.setValue("estr_venit_brut", estr_venit_brut);
        info.setValue("estr_chelt_deduc", estr_chelt_deduc);
        info.setValue("estr_venit_net", estr_venit_net);
        info.setValue("estr_venit_impozit", estr_venit_impozit);
        info.setValue("estr_impozit_venit", estr_impozit_venit);


        for (int I = 0; I < _cntCap22; I++) {
            estn_categ_venit[I] = adjustString(_cap22[I]._estn_categ_venit);
            estn_nr_camere[I] = adjustString(_cap22[I]._estn_nr_camere);
            estn_forma_org[I] = adjustString(_cap22[I]._estn_forma_org);
            estn_caen[I] = adjustString(_cap22[I]._estn_caen);
            estn_descriere_sediu_bun[I] = adjustString(_cap22[I]._estn_descriere_sediu_bun);
            estn_nr_doc_autoriz[I] = adjustString(_cap22[I]._estn_nr_doc_autoriz);
            estn_data_doc_autoriz[I] = adjustString(_cap22[I]._estn_data_doc_autoriz);
            estn_data_incep[I] = adjustString(_cap22[I]._estn_data_incep);
            estn_data_sf[I] = adjustString(_cap22[I]._estn_data_sf);
            estn_nr_zile_scutite[I] = adjustString(_cap22[I]._estn_nr_zile_scutite);
            estn_norma_venit[I] = adjustString(_cap22[I]._estn_norma_venit);
            estn_ajustare[I] = adjustString(_cap22[I]._estn_ajustare);
            estn_venit_net_anual[I] = adjustString(_cap22[I]._estn_venit_net_anual);
            estn_venit_impozit[I] = adjustString(_cap22[I]._estn_venit_impozit);
            estn_impozit[I] = adjustString(_cap22[I]._estn_impozit);
        }

        info.setValue("estn_categ_venit", estn_categ_venit);
        info.setValue("estn_nr_camere", estn_nr_camere);
        info.setValue("estn_forma_org", estn_forma_org);
        info.setValue("estn_caen", estn_caen);
        info.setValue("estn_descriere_sediu_bun", estn_descriere_sediu_bun);
        info.setValue("estn_nr_doc_autoriz", estn_nr_doc_autoriz);
        info.setValue("estn_data_doc_autoriz", estn_data_doc_autoriz);
        info.setValue("estn_data_incep", estn_data_incep);
        info.setValue("estn_data_sf", estn_data_sf);
        info.setValue("estn_nr_zile_scutite", estn_nr_zile_scutite);
        info.setValue("estn_norma_venit", estn_norma_venit);
        info.setValue("estn_ajustare", estn_ajustare);
        info.setValue("estn_venit_net_anual", estn_venit_net_anual);
        info.setValue("estn_venit_impozit", estn_venit_impozit);
        info.setValue("estn_impozit", estn_impozit);


        // The shared _produse holder is not read here; the only per-cap23 child data passed on is
        // each slot's _prod.
        for (int I = 0; I < _cntCap23; I++) {
            estan_forma_org[I] = adjustString(_cap23[I]._estan_forma_org);
            estan_nr_contr[I] = adjustString(_cap23[I]._estan_nr_contr);
            estan_data_contr[I] = adjustString(_cap23[I]._estan_data_contr);
            estan_zile_scutire[I] = adjustString(_cap23[I]._estan_zile_scutire);
            estan_judet_activ[I] = adjustString(_cap23[I]._estan_judet_activ);
            estan_loc_activ[I] = adjustString(_cap23[I]._estan_loc_activ);
            estan_incadrare_neimpoz[I] = adjustString(_cap23[I]._estan_incadrare_neimpoz);
            cap23_prod[I] = _cap23[I]._prod;
        }

        info.setValue("estan_forma_org", estan_forma_org);
        info.setValue("cap23_prod", cap23_prod);
        info.setValue("estan_nr_contr", estan_nr_contr);
        info.setValue("estan_data_contr", estan_data_contr);
        info.setValue("estan_zile_scutire", estan_zile_scutire);
        info.setValue("estan_judet_activ", estan_judet_activ);
        info.setValue("estan_loc_activ", estan_loc_activ);
        info.setValue("estan_incadrare_neimpoz", estan_incadrare_neimpoz);

        // Set last, from the root holder.
        info._sumaControl = adjustString(_D212._totalPlata_A);
    }

    /**
     * Creates a new DbAccessImpl on every call and keeps it in _dbObj, which the validare methods
     * use whenever _writeDB is set. After this call, finalizareDocument no longer fills info.
     */
    protected DECDbAccessRoot getDbAccess() {
        _dbObj = new DbAccessImpl();
        return _dbObj;
    }

    /**
     * Every case follows the same order: mark the section present, call initialization, then
     * checkTag(0) on the same holder. Keep that order when adding a tag.
     */
    public int validareStartTag(int idTag) {

        switch (idTag) {

            case ID_D212:

                // Connects before any insert of this document, using the declaration id and option
                // from the inherited fields.
                if (_writeDB) _dbObj.connectDB2(_info._decId, _option);

                // Resetting at the root start, rather than in initializareDocument, keeps the
                // counts correct when several documents pass through the same instance.
                _existsCap11 = false;
                _existsCap12 = false;
                _existsCap13 = false;
                _existsCap21 = false;
                _existsCap22 = false;
                _existsD212_oblig = false;
                _existsCap23 = false;
                _cntCap11 = 0;
                _cntCap12 = 0;
                _cntCap13 = 0;
                _cntCap21 = 0;
                _cntCap22 = 0;
                _cntCap23 = 0;
                _cntProduse = 0;

                _D212.initialization();
                _D212.checkTag(0);

                // A pending extract request moves from 1 to 2 here, which also makes
                // finalizareDocument stop after the period and identity fields.
                if (_extractValuesFlag == 1) _extractValuesFlag = 2;

                // The root is written at its start tag, before any section. Most sections are
                // written at their end tag, after aggregation.
                if (_writeDB) _dbObj.insertD212(_D212);
                if (_writeDB) _dbObj.insertD212Con2(_D212);

                break;

            case ID_CAP11:

                _existsCap11 = true;
                // The index is the number of closed cap11 sections; after two closed ones, the
                // third opens slot 2. It must stay below MAX_OCC_Cap11.
                _cap11[_cntCap11].initialization();
                _cap11[_cntCap11].checkTag(0);

                break;

            case ID_CAP12:

                _existsCap12 = true;
                _cap12[_cntCap12].initialization();
                _cap12[_cntCap12].checkTag(0);
                break;

            case ID_CAP13:

                _existsCap13 = true;
                _cap13[_cntCap13].initialization();
                _cap13[_cntCap13].checkTag(0);
                break;

            case ID_CAP21:

                _existsCap21 = true;
                _cap21[_cntCap21].initialization();
                _cap21[_cntCap21].checkTag(0);
                break;

            case ID_CAP22:

                _existsCap22 = true;
                _cap22[_cntCap22].initialization();
                _cap22[_cntCap22].checkTag(0);
                break;

            case ID_D212_OBLIG:

                _existsD212_oblig = true;
                _d212_oblig.initialization();
                _d212_oblig.checkTag(0);
                break;

            case ID_CAP23:

                _existsCap23 = true;
                // Each cap23 starts with zero products.
                _cntProduse = 0;
                _cap23[_cntCap23].initialization();
                _cap23[_cntCap23].checkTag(0);

                // cap23 is written at its start tag, before its produse children are written at
                // their end tags, and is not written again at its end.
                if (_writeDB) _dbObj.insertCap23(_cap23[_cntCap23]);
                if (_writeDB) _dbObj.insertCap23Con2(_cap23[_cntCap23]);

                break;

            case ID_PRODUSE:

                // _cntCap23 is not incremented until the cap23 closes, so this slot is the cap23
                // that encloses the product.
                _produse.setParent(_cap23[_cntCap23]);
                _produse.initialization();
                _produse.checkTag(0);
                break;

        }
        // Returns 0 in every case, including ids that match no case.
        return 0;
    }


    /**
     * Mirrors validareStartTag: aggregates the holder opened for this tag, writes it if _writeDB
     * is set, then advances the count so the next start tag uses the next slot.
     */
    public int validareEndTag(int idTag) {

        // Stays null unless validariFinale runs and returns a name; while it is null, no transfer
        // is attempted.
        String numeFisier = null;

        switch (idTag) {

            case ID_D212:

                // Root aggregation runs before any of the root's final DB calls.
                _D212.aggregation(0);

                // With _rectif2_f equal to 1 and no d212_oblig section, two separate checks run:
                // validariOblig, then validariOblig2.
                if (_writeDB && _D212._rectif2_f == 1 && !_existsD212_oblig)
                    _dbObj.validariOblig();

                if (_writeDB && _D212._rectif2_f == 1 && !_existsD212_oblig)
                    _dbObj.validariOblig2();

                // validariFinaleCon2 runs before validariFinale, whose return value names the
                // remote file.
                if (_writeDB) _dbObj.validariFinaleCon2();

                if (_writeDB) numeFisier = _dbObj.validariFinale();

                // Transfer fisier zip in calea indicata
                if (_writeDB && numeFisier != null) {
                    // The local directory is sursaZipPath plus the last two decimal digits of the
                    // id, zero-padded: id 123457 gives 57, and id 1205 gives 05.
                    long idUnic = _info._decId;
                    long cod1 = idUnic % 100;
                    // padPath is applied both before and after appending the two digits, so
                    // sursaZipPath works with or without a trailing separator.
                    String numeLocal = Params.establishPath(padPath(padPath(Params.getProperty("sursaZipPath")) + (cod1 < 10 ? "0" : "") + Long.toString(cod1)), idUnic, ".zip");
                    String numeRemote;

                    String caleSsh = Params.getPath("caleSsh");
                    // The assignment inside the test trims caleSsh for later use. A null, empty or
                    // blank value records an error, and the break leaves the switch without
                    // attempting the transfer.
                    if (caleSsh == null || (caleSsh = caleSsh.trim()).equals("")) {
                        addError(1, "RTransfer", "",
                                "Eroare lipsa parametru caleSsh in fisierul de configurare", 3);
                        break;
                    }

                    // The remote name is the trimmed caleSsh, with a separator added if needed,
                    // followed by the name returned by validariFinale.
                    numeRemote = padPath(caleSsh) + numeFisier;

                    String err = null;
                    try {
                        // The transfer class is loaded by name at run time. putGivenSSH is invoked
                        // as a static method (null target) with a mode string and both paths. A
                        // null result records no error; any other string is recorded as the error
                        // text.
                        Class m_cls = Class.forName("validator.TransferSSH");
                        java.lang.reflect.Method m_meth = m_cls.getMethod("putGivenSSH",
                                new Class[]{String.class, String.class, String.class});
                        err = (String) m_meth.invoke(null, new Object[]{"ssh", numeLocal, numeRemote});
                    } catch (Throwable t) {
                        err = "eroare apel metoda putGivenSSH: " + t.toString();
                    }
                    if (err != null)
                        addError(1, "RTransfer", "", err, 3);
                }
                break;

            case ID_CAP11:

                _cap11[_cntCap11].aggregation(0);

                // Written after aggregation and before the count moves on, so the insert sees this
                // occurrence's slot.
                if (_writeDB) _dbObj.insertCap11Con2(_cap11[_cntCap11]);
                _cntCap11++;
                break;

            case ID_CAP12:

                _cap12[_cntCap12].aggregation(0);

                if (_writeDB) _dbObj.insertCap12Con2(_cap12[_cntCap12]);
                _cntCap12++;
                break;

            case ID_CAP13:

                _cap13[_cntCap13].aggregation(0);

                if (_writeDB) _dbObj.insertCap13Con2(_cap13[_cntCap13]);
                _cntCap13++;
                break;

            case ID_CAP21:

                _cap21[_cntCap21].aggregation(0);

                // cap21 and cap22 are each written through two insert methods; cap11 to cap13 only
                // through the Con2 one.
                if (_writeDB) _dbObj.insertCap21(_cap21[_cntCap21]);
                if (_writeDB) _dbObj.insertCap21Con2(_cap21[_cntCap21]);
                _cntCap21++;
                break;

            case ID_CAP22:

                _cap22[_cntCap22].aggregation(0);

                if (_writeDB) _dbObj.insertCap22(_cap22[_cntCap22]);
                if (_writeDB) _dbObj.insertCap22Con2(_cap22[_cntCap22]);
                _cntCap22++;
                break;

            case ID_D212_OBLIG:

                // The single oblig holder has no count, so a second d212_oblig would reuse the
                // same object.
                _d212_oblig.aggregation(0);

                if (_writeDB) _dbObj.insertD212_oblig(_d212_oblig);
                if (_writeDB) _dbObj.insertD212_obligCon2(_d212_oblig);
                break;

            case ID_CAP23:

                // No insert here; this cap23 was already written at its start tag.
                _cap23[_cntCap23].aggregation(0);

                _cntCap23++;
                break;

            case ID_PRODUSE:

                // Each product is written at its end tag and counted, while _produse still points
                // at the enclosing cap23 set at its start tag.
                _produse.aggregation(0);

                if (_writeDB) _dbObj.insertProduse(_produse);
                if (_writeDB) _dbObj.insertProduseCon2(_produse);
                _cntProduse++;
                break;

        }
        return 0;
    }

    /**
     * Passes the error count straight to the DB object. It needs getDbAccess to have run first,
     * since _dbObj is not checked for null here.
     */
    protected void endDeclaratie(int numarErori) {
        _dbObj.endDeclaratie(numarErori);
    }

    /**
     * Adds File.separator unless the path already ends in a forward slash or a backslash; null is
     * returned unchanged. On Unix, /data/zip becomes /data/zip/, while /data/zip/ stays as is.
     */
    private static String padPath(String path) {
        if (path != null && !path.endsWith("/") && !path.endsWith("\\")) path += File.separator;
        return path;
    }

}
