/*
 * Holds and checks one cap21 element of a D212 declaration. checkTag reads eighteen attributes in
 * a fixed order through the shared ValidatorImpl. Right after each read it copies the parsed
 * number or date and the ok flag that the validator keeps in single shared fields. aggregation
 * runs after the element is read: it adds this element's tax into the D212 total and applies the
 * R-numbered rules, which tie the category to the organisation form, the authorisation document,
 * the dates and the amounts. It also records the category and document triple on the D212, so
 * repeats across elements can be caught. initialization empties the fields so ValidatorImpl can
 * reuse one preallocated instance per slot.
 */
package norlavan.v2;

import dec.DECConst;

import java.util.Date;

/**
 * The CAEN code, the description and the document number keep only their raw string and ok flag.
 * The other attributes also keep a parsed long or Date in their _f field. The rules treat a null
 * raw string as an absent attribute.
 */
public class Cap21 extends DataObjectRoot {

    public static final int TAG_COUNT = 1; // este necesar un singur tag!
    public static final int ID_INT_CAP21 = 0; // id tag

    // atributele
    String _estr_categ_venit;
    long _estr_categ_venit_f;
    boolean _estr_categ_venit_ok;
    String _estr_bifa_chirie;
    long _estr_bifa_chirie_f;
    boolean _estr_bifa_chirie_ok;
    String _estr_det_ven_net;
    long _estr_det_ven_net_f;
    boolean _estr_det_ven_net_ok;
    String _estr_forma_org;
    long _estr_forma_org_f;
    boolean _estr_forma_org_ok;
    String _estr_mod_forma_org;
    long _estr_mod_forma_org_f;
    boolean _estr_mod_forma_org_ok;
    String _estr_caen;
    boolean _estr_caen_ok;
    String _estr_descriere_sediu_bun;
    boolean _estr_descriere_sediu_bun_ok;
    String _estr_nr_doc_autoriz;
    boolean _estr_nr_doc_autoriz_ok;
    String _estr_data_doc_autoriz;
    Date _estr_data_doc_autoriz_f;
    boolean _estr_data_doc_autoriz_ok;
    String _estr_data_incep;
    Date _estr_data_incep_f;
    boolean _estr_data_incep_ok;
    String _estr_data_sf;
    Date _estr_data_sf_f;
    boolean _estr_data_sf_ok;
    String _estr_data_susp;
    Date _estr_data_susp_f;
    boolean _estr_data_susp_ok;
    String _estr_nr_zile_scutite;
    long _estr_nr_zile_scutite_f;
    boolean _estr_nr_zile_scutite_ok;
    String _estr_venit_brut;
    long _estr_venit_brut_f;
    boolean _estr_venit_brut_ok;
    String _estr_chelt_deduc;
    long _estr_chelt_deduc_f;
    boolean _estr_chelt_deduc_ok;
    String _estr_venit_net;
    long _estr_venit_net_f;
    boolean _estr_venit_net_ok;
    String _estr_venit_impozit;
    long _estr_venit_impozit_f;
    boolean _estr_venit_impozit_ok;
    String _estr_impozit_venit;
    long _estr_impozit_venit_f;
    boolean _estr_impozit_venit_ok;

    /**
     * The parent must be the D212 root, because aggregation casts _parent to D212 to reach its
     * totals, flags and triple collection.
     */
    public Cap21(ValidatorImpl validator, DataObjectRoot parent) {
        super(validator, parent, TAG_COUNT);
    }

    @Override
    public void checkTag(int id) {
        // The validator keeps one _integerValue, _dateValue and _attributeOK. Each copy below must
        // therefore directly follow its own nextAttribute call, and the reads must stay in this
        // order.
        startValidation(id);
        // The category is checked against _params._estr_categ_venit. Its numeric value is the main
        // selector for the rules in aggregation.
        _estr_categ_venit = _validator.nextAttributeInList(_params._estr_categ_venit, "estr_categ_venit", 0, 1, 1);
        _estr_categ_venit_f = _validator._integerValue;
        _estr_categ_venit_ok = _validator._attributeOK;
        // The rental mark accepts 1 or 2. R138 tests only whether it is present, for category 1015
        // with net method 2.
        _estr_bifa_chirie = _validator.nextAttributeInInterval(1, 2,"estr_bifa_chirie", 0, 1, 0);
        _estr_bifa_chirie_f = _validator._integerValue;
        _estr_bifa_chirie_ok = _validator._attributeOK;
        // The net-income method accepts 1 or 2. It drives R138, R139 and R150 to R152.
        _estr_det_ven_net = _validator.nextAttributeInInterval(1, 2,"estr_det_ven_net", 0, 1, 1);
        _estr_det_ven_net_f = _validator._integerValue;
        _estr_det_ven_net_ok = _validator._attributeOK;
        // The organisation form accepts 1 to 3. Form 2 triggers R144, R151 and R152, form 1
        // triggers R92, and R140.1 rejects form 3 for four categories.
        _estr_forma_org = _validator.nextAttributeInInterval(1, 3,"estr_forma_org", 0, 1, 0);
        _estr_forma_org_f = _validator._integerValue;
        _estr_forma_org_ok = _validator._attributeOK;
        // Accepts 0 or 1. R141.1 allows 1 only for category 1016.
        _estr_mod_forma_org = _validator.nextAttributeInInterval(0, 1,"estr_mod_forma_org", 0, 1, 0);
        _estr_mod_forma_org_f = _validator._integerValue;
        _estr_mod_forma_org_ok = _validator._attributeOK;
        // The CAEN code is checked against _params._listaCaen. R142 requires it for category 1016.
        _estr_caen = _validator.nextAttributeInList(_params._listaCaen, "estr_caen", 4, 4, 0);
        _estr_caen_ok = _validator._attributeOK;
        // Free-text attributes keep no parsed value. Rules R143 to R145 test only whether they are
        // present.
        _estr_descriere_sediu_bun = _validator.nextAttribute("estr_descriere_sediu_bun", 200, 4, 0);
        _estr_descriere_sediu_bun_ok = _validator._attributeOK;
        _estr_nr_doc_autoriz = _validator.nextAttribute("estr_nr_doc_autoriz", 15, 4, 0);
        _estr_nr_doc_autoriz_ok = _validator._attributeOK;
        // The parsed Date fields matter for R146, which compares the end date with the start date.
        // The authorisation date enters R144, R145 and the uniqueness triple only as present or
        // absent, and as raw text.
        _estr_data_doc_autoriz = _validator.nextAttribute("estr_data_doc_autoriz", 0, 3, 0);
        _estr_data_doc_autoriz_f = _validator._dateValue;
        _estr_data_doc_autoriz_ok = _validator._attributeOK;
        _estr_data_incep = _validator.nextAttribute("estr_data_incep", 0, 3, 0);
        _estr_data_incep_f = _validator._dateValue;
        _estr_data_incep_ok = _validator._attributeOK;
        _estr_data_sf = _validator.nextAttribute("estr_data_sf", 0, 3, 0);
        _estr_data_sf_f = _validator._dateValue;
        _estr_data_sf_ok = _validator._attributeOK;
        _estr_data_susp = _validator.nextAttribute("estr_data_susp", 0, 3, 0);
        _estr_data_susp_f = _validator._dateValue;
        _estr_data_susp_ok = _validator._attributeOK;
        // Exempt days are bounded by DECConst.LONG_0 and DECConst.LONG_3. Whether they are present
        // decides between R153 and R153.1.
        _estr_nr_zile_scutite = _validator.nextAttributeInInterval(DECConst.LONG_0, DECConst.LONG_3,"estr_nr_zile_scutite", 0, 1, 0);
        _estr_nr_zile_scutite_f = _validator._integerValue;
        _estr_nr_zile_scutite_ok = _validator._attributeOK;
        // The amounts share the DECConst.LONG_0 to DECConst.LONG_15 bounds. Their parsed values
        // feed R92, R152, R153 and R154.
        _estr_venit_brut = _validator.nextAttributeInInterval(DECConst.LONG_0, DECConst.LONG_15,"estr_venit_brut", 0, 1, 0);
        _estr_venit_brut_f = _validator._integerValue;
        _estr_venit_brut_ok = _validator._attributeOK;
        _estr_chelt_deduc = _validator.nextAttributeInInterval(DECConst.LONG_0, DECConst.LONG_15,"estr_chelt_deduc", 0, 1, 0);
        _estr_chelt_deduc_f = _validator._integerValue;
        _estr_chelt_deduc_ok = _validator._attributeOK;
        _estr_venit_net = _validator.nextAttributeInInterval(DECConst.LONG_0, DECConst.LONG_15,"estr_venit_net", 0, 1, 1);
        _estr_venit_net_f = _validator._integerValue;
        _estr_venit_net_ok = _validator._attributeOK;
        _estr_venit_impozit = _validator.nextAttributeInInterval(DECConst.LONG_0, DECConst.LONG_15,"estr_venit_impozit", 0, 1, 1);
        _estr_venit_impozit_f = _validator._integerValue;
        _estr_venit_impozit_ok = _validator._attributeOK;
        _estr_impozit_venit = _validator.nextAttributeInInterval(DECConst.LONG_0, DECConst.LONG_15,"estr_impozit_venit", 0, 1, 1);
        _estr_impozit_venit_f = _validator._integerValue;
        _estr_impozit_venit_ok = _validator._attributeOK;
        endValidation(id);
    }

    @Override
    public void aggregation(int id) {
        // The cast relies on the constructor having received the D212 root.
        D212 dec = (D212) _parent;
        // Marks that cap21 data exists. Next, a rectifying declaration must carry the chapter 2
        // rectification flag. Then this element's tax is added to the D212 running total, so
        // elements holding 120 and 80 raise it by 200.
        dec.nr_cap21 = 1;

        // reguli de validare
        if (dec._d_rec_f == 1 && dec._rectif2_f==0) // pentru declaratie rectificativa trebuie selectata bifa de rectificativa aferenta
            _validator.addError(1,"Rectif","",
                    _validator.fillParams("Pentru declaratie rectificativa trebuie selectata bifa de rectificativa a capitolului 2 ( rectif2)"));

        // calcule
        dec.estr_impozit_venit += _estr_impozit_venit_f;
        // R138 looks at the rental mark's raw string, so only a missing attribute is reported, not
        // its value.
        if (_estr_categ_venit_f == 1015
                && _estr_det_ven_net_f == 2
                && _estr_bifa_chirie == null)
            _validator.addError(1,"R138","",
                    _validator.fillParams("Daca estr_categ_venit = 1015 si estr_det_ven_net = 2, atunci estr_bifa_chirie trebuie sa existe"));
        // R139: the six listed categories must use net method 1. For example, category 1004 with
        // method 2 is reported.
        if (((_estr_categ_venit_f == 1016)
                || (_estr_categ_venit_f == 1004)
                || (_estr_categ_venit_f == 1006)
                || (_estr_categ_venit_f == 1009)
                || (_estr_categ_venit_f == 1010)
                || (_estr_categ_venit_f == 1011))
                && (_estr_det_ven_net_f !=1)
                )
            _validator.addError(1,"R139","",
                    _validator.fillParams("Pt estr_categ_venit (1016,1004,1006,1009,1010,1011), atunci estr_det_ven_net =1"));
        // R140: the five listed categories must carry an organisation form attribute. Its value is
        // not checked here.
        if (((_estr_categ_venit_f == 1016)
                || (_estr_categ_venit_f == 1003)
                || (_estr_categ_venit_f == 1009)
                || (_estr_categ_venit_f == 1010)
                || (_estr_categ_venit_f == 1011))
                && (_estr_forma_org == null)
                )
            _validator.addError(1,"R140","",
                    _validator.fillParams("Pt estr_categ_venit (1016,1003,1009,1010,1011), estr_forma_org este obligatoriu"));
        // R140.1: categories 1003, 1009, 1010 and 1011 may not use form 3. Category 1016 is not
        // part of this restriction.
        if (((_estr_categ_venit_f == 1003)
                || (_estr_categ_venit_f == 1009)
                || (_estr_categ_venit_f == 1010)
                || (_estr_categ_venit_f == 1011))
                && (_estr_forma_org_f ==3)
                )
            _validator.addError(1,"R140.1","",
                    _validator.fillParams("Pt estr_categ_venit (1003,1009, 1010, 1011), atunci estr_forma_org <>3"));
        // R141.1: every category other than 1016 must have mod_forma_org equal to 0. Category 1016
        // may use 0 or 1.
        if (((_estr_categ_venit_f != 1016)
                )
                  && (_estr_mod_forma_org_f !=0)
                )
            _validator.addError(1,"R141.1","",
                    _validator.fillParams("Pt estr_categ_venit <> (1016), estr_mod_forma_org =0"));
        // R142: category 1016 needs a CAEN code attribute.
        if (((_estr_categ_venit_f == 1016)
                )
                  && (_estr_caen== null)
                )
            _validator.addError(1,"R142","",
                    _validator.fillParams("Pt estr_categ_venit 1016 atunci estr_caen <>null"));
        // R143: the six listed categories need a description of the seat or asset.
        if (((_estr_categ_venit_f == 1016)
                    ||(_estr_categ_venit_f == 1015)
                    ||(_estr_categ_venit_f == 1004)
                    ||(_estr_categ_venit_f == 1009)
                    ||(_estr_categ_venit_f == 1010)
                    ||(_estr_categ_venit_f == 1011)
                )
                && (_estr_descriere_sediu_bun== null)
                )
            _validator.addError(1,"R143","",
                    _validator.fillParams("Pt estr_categ_venit (1016,1015,1004,1009,1010,1011), atunci estr_descriere_sediu_bun <>null"));
        // R144 applies to category 1015, or to form 2 of any category. It reports a document date
        // given without a document number.
        if (((_estr_categ_venit_f == 1015)||(_estr_forma_org_f==2))
                && (_estr_data_doc_autoriz!= null)
                && (_estr_nr_doc_autoriz==null)
                )
            _validator.addError(1,"R144","",
                    _validator.fillParams("Pt estr_categ_venit 1015 sau estr_forma_org=2 si estr_data_doc_autoriz <> null, atunci estr_nr_doc_autoriz <>null"));
        // R145 is the converse for category 1016: a document number given without a document date
        // is reported.
        if (((_estr_categ_venit_f == 1016))
                    && (_estr_nr_doc_autoriz!= null)
                    && (_estr_data_doc_autoriz== null)
                )
            _validator.addError(1,"R145","",
                    _validator.fillParams("Pt estr_categ_venit 1016 si estr_nr_doc_autoriz <> null, atunci estr_data_doc_autoriz <>null"));
         // Unlike the other rules, R146 also requires both dates to have been accepted (_ok). A
         // rejected date therefore never reaches the before() comparison.
         if (_estr_data_incep_ok && _estr_data_sf_ok && (_estr_data_incep!=null) && (_estr_data_sf!=null) && (_estr_data_sf_f.before(_estr_data_incep_f))
             )
            _validator.addError(1,"R146","",
                    _validator.fillParams("Data sfarsit nu poate fi anterioara datei de inceput"));

        // R149: categories 1015, 1004 and 1006 must not carry exempt days.
        if (((_estr_categ_venit_f == 1015)||(_estr_categ_venit_f == 1004)||(_estr_categ_venit_f == 1006))
                && (_estr_nr_zile_scutite!= null)
                )
            _validator.addError(1,"R149","",
                    _validator.fillParams("Pt estr_categ_venit 1015,1004,1006, atunci estr_nr_zile_scutite =null"));
        // Reported for category 1003 with net method 2 and a form other than 2, when no gross
        // income attribute is present.
        if (
                (_estr_forma_org_f !=2) &&
                ((_estr_categ_venit_f == 1003))
                && (_estr_det_ven_net_f==2)
                && (_estr_venit_brut== null)
                )
            _validator.addError(1,"R150","",
                    _validator.fillParams("Daca estr_categ_venit =1003 si estr_det_venit=2 atunci estr_venit_brut=null"));
        // R151: under form 2, an expense attribute is reported unless the category is 1003 or the
        // net method is 2.
        if (
                (_estr_forma_org_f ==2) &&
                ((_estr_categ_venit_f != 1003) && (_estr_det_ven_net_f !=2))
                && (_estr_chelt_deduc != null)
                )
        {
                _validator.addError(1,"R151","",
                    _validator.fillParams("Daca estr_forma_org =2 atunci estr_chelt_deduc=null"));
        }

        // Only with form 2 and expenses present is the expense recomputed as 40% of gross, rounded
        // to the nearest unit. Gross 1001 gives 400.4, which rounds to 400. Gross 1002 gives
        // 400.8, which rounds to 401. The mismatch is reported only for category 1003 with method
        // 2.
        if (_estr_forma_org_f ==2 && _estr_chelt_deduc!=null) {
            long chelt_deduc_calc = Math.round(0.4 *_estr_venit_brut_f);
            if ( (_estr_categ_venit_f == 1003) && (_estr_det_ven_net_f==2)
                && (_estr_chelt_deduc_f!=chelt_deduc_calc)
                )
                _validator.addError(1,"R152","",
                    _validator.fillParams("Daca estr_categ_venit =1003 si estr_det_ven_net=2 atunci estr_chelt_deduc=40/100 * estr_venit_brut"));
        }

        // Runs for form 1 when neither gross nor expenses is present. In that case the net income
        // is compared with the difference of the two parsed values.
        if (_estr_forma_org_f ==1 && _estr_venit_brut == null && _estr_chelt_deduc == null) {
            if (_estr_venit_net_f != (_estr_venit_brut_f-_estr_chelt_deduc_f))
                _validator.addError(1,"R92","",
                    _validator.fillParams("Daca estr_forma_org =1 atunci estr_venit_net = estr_venit_brut - estr_chelt_deduc"));

        }
        // Runs when gross or expenses is present. Under form 1, a net income different from gross
        // minus expenses is reported, with the three amounts filling @0@, @1@ and @2@. When that
        // check does not fire, an absent net income attribute is reported instead.
        if ((_estr_venit_brut != null) ||( _estr_chelt_deduc != null)) {
            if (_estr_forma_org_f ==1 && _estr_venit_net_f != (_estr_venit_brut_f-_estr_chelt_deduc_f)) {
                    _validator.addError(1,"R92","",
                            _validator.fillParams("Daca est_venit_net_anual <> null atunci est_venit_net_anual (@2@)= est_venit_brut(@0@) - est_chelt_deduc(@1@)"
                                    ,Long.toString(_estr_venit_brut_f),Long.toString(_estr_chelt_deduc_f),Long.toString(_estr_venit_net_f)));
            }   else if (_estr_venit_net == null) {
                _validator.addError(1,"R92","",
                        _validator.fillParams("Daca estr_venit_net <> null atunci est_venit_net_anual (@2@)= est_venit_brut(@0@) - est_chelt_deduc(@1@)"
                                ,Long.toString(_estr_venit_brut_f),Long.toString(_estr_chelt_deduc_f),Long.toString(_estr_venit_net_f)));
            }
        }
        // R153: without exempt days, the taxable income must equal the net income exactly.
        if ((_estr_nr_zile_scutite == null) &&  (_estr_venit_impozit_f != _estr_venit_net_f))
            _validator.addError(1,"R153","",
                    _validator.fillParams("Daca estr_nr_zile_scutite = null atunci estr_venit_impozit = estr_venit_net"));
        // R153.1: with exempt days, the taxable income must be strictly below the net income. A
        // net of 1000 with a taxable 1000 is reported, while 900 passes.
        if ((_estr_nr_zile_scutite != null) && (_estr_venit_impozit_f >= _estr_venit_net_f))
            _validator.addError(1,"R153.1","",
                    _validator.fillParams("Daca estr_nr_zile_scutite <> null atunci estr_venit_impozit < estr_venit_net"));
        // The tax must be 10% of the taxable income, rounded to the nearest unit. A taxable 12344
        // gives 1234.4, so the tax must be 1234. A taxable 12346 gives 1234.6, so the tax must be
        // 1235.
        long impozit_venit_calc = Math.round(0.1 * _estr_venit_impozit_f);
         if (_estr_impozit_venit_f != impozit_venit_calc)
            _validator.addError(1,"R154","",
                    _validator.fillParams("estr_impozit_venit = 10/100 * estr_venit_impozit"));
        // The uniqueness check runs only when category, document number and document date are all
        // present. The key joins their raw texts with "|", so only textually equal values match.
        if ((_estr_categ_venit!=null) && (_estr_nr_doc_autoriz!=null) && (_estr_data_doc_autoriz!=null)) {
            String crt_estr_combo = _estr_categ_venit + "|" + _estr_nr_doc_autoriz + "|" + _estr_data_doc_autoriz;
            // The collection lives on the D212 parent, so it spans every cap21 element of the
            // declaration. The first occurrence of a triple is stored, and only later repeats are
            // reported.
            if (dec._listaPerechiEstrCategVenit.contains(crt_estr_combo)) {
                _validator.addError(1, "RUnicitate","ERR \u2013 nu puteti avea mai multe aparitii pentru perechea (estr_categ_venit+estr_nr_doc_autoriz+estr_data_doc_autoriz)",
                        _validator.fillParams("tripletul (estr_categ_venit (@0@), estr_nr_doc_autoriz (@1@), estr_data_doc_autoriz (@2@)) nu este unic" ,
                                  Long.toString(_estr_categ_venit_f),_estr_nr_doc_autoriz, _estr_data_doc_autoriz
                        )
                );
            }
            else
                dec._listaPerechiEstrCategVenit.add(crt_estr_combo);
        }
    }

    /**
     * Puts every field back to null, 0 or false. ValidatorImpl calls this before checkTag on each
     * cap21 start tag, because the same slot objects are reused across elements and documents.
     */
    public void initialization() {
        _estr_categ_venit = null;
        _estr_categ_venit_f = 0;
        _estr_categ_venit_ok = false;
        _estr_bifa_chirie = null;
        _estr_bifa_chirie_f = 0;
        _estr_bifa_chirie_ok = false;
        _estr_det_ven_net = null;
        _estr_det_ven_net_f = 0;
        _estr_det_ven_net_ok = false;
        _estr_forma_org = null;
        _estr_forma_org_f = 0;
        _estr_forma_org_ok = false;
        _estr_mod_forma_org = null;
        _estr_mod_forma_org_f = 0;
        _estr_mod_forma_org_ok = false;
        _estr_caen = null;
        _estr_caen_ok = false;
        _estr_descriere_sediu_bun = null;
        _estr_descriere_sediu_bun_ok = false;
        _estr_nr_doc_autoriz = null;
        _estr_nr_doc_autoriz_ok = false;
        _estr_data_doc_autoriz = null;
        _estr_data_doc_autoriz_f = null;
        _estr_data_doc_autoriz_ok = false;
        _estr_data_incep = null;
        _estr_data_incep_f = null;
        _estr_data_incep_ok = false;
        _estr_data_sf = null;
        _estr_data_sf_f = null;
        _estr_data_sf_ok = false;
        _estr_data_susp = null;
        _estr_data_susp_f = null;
        _estr_data_susp_ok = false;
        _estr_nr_zile_scutite = null;
        _estr_nr_zile_scutite_f = 0;
        _estr_nr_zile_scutite_ok = false;
        _estr_venit_brut = null;
        _estr_venit_brut_f = 0;
        _estr_venit_brut_ok = false;
        _estr_chelt_deduc = null;
        _estr_chelt_deduc_f = 0;
        _estr_chelt_deduc_ok = false;
        _estr_venit_net = null;
        _estr_venit_net_f = 0;
        _estr_venit_net_ok = false;
        _estr_venit_impozit = null;
        _estr_venit_impozit_f = 0;
        _estr_venit_impozit_ok = false;
        _estr_impozit_venit = null;
        _estr_impozit_venit_f = 0;
        _estr_impozit_venit_ok = false;
    }
}
