/*
 * Validates and cross-checks one chapter-22 record whose attributes are each kept as raw text, an
 * optional parsed value and a validity flag. checkTag reads the attributes in a fixed order
 * between startValidation and endValidation, copying the validator's parsed value and flag after
 * each read. aggregation then works on those stored values: it marks the chapter as present on the
 * parent, cast to D212, and adds the tax to the parent's total. It also reports rule errors
 * through the validator and records a uniqueness key in a list held by the parent, so later
 * records of the same parent can be compared. initialization puts every field back to empty.
 */
package norlavan.v2;

import dec.DECConst;

import java.util.Date;

/**
 * Uses _validator, _params and _parent without declaring them, so they come from DataObjectRoot,
 * as do startValidation and endValidation, which bracket each checkTag pass.
 */
public class Cap22 extends DataObjectRoot
{
    /**
     * One tag per object, so the only valid index is ID_INT_CAP22, that is 0.
     */
    public static final int TAG_COUNT = 1;
    public static final int ID_INT_CAP22 = 0;

    // variabile membri (atribute)
    String  _estn_categ_venit;       long _estn_categ_venit_f;        boolean _estn_categ_venit_ok;
    /**
     * Each attribute is a triple: the raw text, which aggregation treats as absent when null; the
     * parsed value with suffix _f, a long for numbers and a Date for dates; and the _ok flag from
     * the validator. caen, descriere_sediu_bun and nr_doc_autoriz keep only text and flag.
     */
    String  _estn_nr_camere;         long _estn_nr_camere_f;          boolean _estn_nr_camere_ok;
    String  _estn_forma_org;         long _estn_forma_org_f;          boolean _estn_forma_org_ok;
    String  _estn_caen;                                               boolean _estn_caen_ok;
    String  _estn_descriere_sediu_bun;                                boolean _estn_descriere_sediu_bun_ok;
    String  _estn_nr_doc_autoriz;                                     boolean _estn_nr_doc_autoriz_ok;
    /**
     * Dates have both forms. R163 compares the parsed Date values, while the uniqueness key
     * concatenates the raw text of data_doc_autoriz.
     */
    String  _estn_data_doc_autoriz                       ; Date  _estn_data_doc_autoriz_f;       boolean _estn_data_doc_autoriz_ok;
    String  _estn_data_incep;                            Date  _estn_data_incep_f;              boolean _estn_data_incep_ok;
    String  _estn_data_sf                       ;        Date  _estn_data_sf_f;                 boolean _estn_data_sf_ok;
    String  _estn_data_susp                     ;        Date  _estn_data_susp_f;               boolean _estn_data_susp_ok;
    String  _estn_nr_zile_scutite    ;   long _estn_nr_zile_scutite_f;    boolean _estn_nr_zile_scutite_ok;
    String  _estn_norma_venit        ;   long _estn_norma_venit_f;        boolean _estn_norma_venit_ok;
    String  _estn_ajustare           ;   long _estn_ajustare_f;           boolean _estn_ajustare_ok;
    String  _estn_venit_net_anual    ;   long _estn_venit_net_anual_f;    boolean _estn_venit_net_anual_ok;
    String  _estn_venit_impozit      ;   long _estn_venit_impozit_f;      boolean _estn_venit_impozit_ok;
    String  _estn_impozit            ;   long _estn_impozit_f;            boolean _estn_impozit_ok;

    // constructor
    public Cap22( ValidatorImpl validator, DataObjectRoot parent )
    {
        // TAG_COUNT tells the base class how many tags this object validates.
        super( validator, parent, TAG_COUNT );
    }

    /*--------------------------------------------------------------
       Functia de validare a valorilor din tag-ul curent.
      -------------------------------------------------------------- */
    @Override
    public void checkTag( int idTag )
    {
        // punem pointerul _pos la inceputul datelor tagului curent [idTag].
        startValidation( idTag );

        // pentru fiecare atribut extragem valoarea si efectuam validarile necesare
        _estn_categ_venit = _validator.nextAttributeInList           ( _params._estn_categ_venit        ,"estn_categ_venit" , 0, 1, 1 );
          // The parsed number and the OK flag are read from shared validator fields right after
          // each call, before the next call sets them again, so each read has to stay next to its
          // own call.
          _estn_categ_venit_f= _validator._integerValue; _estn_categ_venit_ok = _validator._attributeOK;
        // nr_camere and nr_zile_scutite use the interval LONG_0 to LONG_3 while the amounts
        // further down use LONG_0 to LONG_15. The narrower range 1 to 5 for nr_camere is enforced
        // only later, by R157.1.
        _estn_nr_camere = _validator.nextAttributeInInterval          ( DECConst.LONG_0, DECConst.LONG_3,"estn_nr_camere" , 0, 1, 0 );
          _estn_nr_camere_f= _validator._integerValue; _estn_nr_camere_ok = _validator._attributeOK;
        _estn_forma_org = _validator.nextAttributeInInterval          ( 1L, 2L          ,"estn_forma_org" , 0, 1, 0 );
          _estn_forma_org_f= _validator._integerValue; _estn_forma_org_ok = _validator._attributeOK;
        // The CAEN code must be in the list _params._listaCaen. Only its text and flag are stored,
        // because aggregation tests it only for null in R159.
        _estn_caen = _validator.nextAttributeInList              ( _params._listaCaen                 ,"estn_caen" , 4, 4, 0 );
                                                                                                     _estn_caen_ok = _validator._attributeOK;
        _estn_descriere_sediu_bun = _validator.nextAttribute            (                                 "estn_descriere_sediu_bun" ,250, 4, 1 );
                                                                                                     _estn_descriere_sediu_bun_ok = _validator._attributeOK;
        _estn_nr_doc_autoriz = _validator.nextAttribute            (                                 "estn_nr_doc_autoriz" , 15, 4, 0 );
                                                                                                     _estn_nr_doc_autoriz_ok = _validator._attributeOK;
        // The four date attributes copy _dateValue rather than _integerValue into their _f field.
        _estn_data_doc_autoriz = _validator.nextAttribute            (                                 "estn_data_doc_autoriz" ,  0, 3, 0 );
          _estn_data_doc_autoriz_f= _validator._dateValue; _estn_data_doc_autoriz_ok = _validator._attributeOK;
        _estn_data_incep = _validator.nextAttribute            (                                 "estn_data_incep" ,  0, 3, 0 );
          _estn_data_incep_f= _validator._dateValue; _estn_data_incep_ok = _validator._attributeOK;
        _estn_data_sf = _validator.nextAttribute            (                                 "estn_data_sf" ,  0, 3, 0 );
          _estn_data_sf_f= _validator._dateValue; _estn_data_sf_ok = _validator._attributeOK;
        _estn_data_susp = _validator.nextAttribute            (                                 "estn_data_susp" ,  0, 3, 0 );
          _estn_data_susp_f= _validator._dateValue; _estn_data_susp_ok = _validator._attributeOK;
        _estn_nr_zile_scutite = _validator.nextAttributeInInterval          ( DECConst.LONG_0, DECConst.LONG_3,"estn_nr_zile_scutite" , 0, 1, 0  );
          _estn_nr_zile_scutite_f= _validator._integerValue; _estn_nr_zile_scutite_ok = _validator._attributeOK;
        // The amounts norma_venit, ajustare, venit_net_anual, venit_impozit and impozit feed the
        // arithmetic rules R168 to R171 in aggregation, which compare the parsed _f values.
        _estn_norma_venit = _validator.nextAttributeInInterval          ( DECConst.LONG_0, DECConst.LONG_15,"estn_norma_venit" , 0, 1, 1);
          _estn_norma_venit_f= _validator._integerValue; _estn_norma_venit_ok = _validator._attributeOK;
        _estn_ajustare = _validator.nextAttributeInInterval          ( DECConst.LONG_0, DECConst.LONG_15,"estn_ajustare" , 0, 1, 1  );
          _estn_ajustare_f= _validator._integerValue; _estn_ajustare_ok = _validator._attributeOK;
        _estn_venit_net_anual = _validator.nextAttributeInInterval          ( DECConst.LONG_0, DECConst.LONG_15,"estn_venit_net_anual" , 0, 1, 1 );
          _estn_venit_net_anual_f= _validator._integerValue; _estn_venit_net_anual_ok = _validator._attributeOK;
        _estn_venit_impozit = _validator.nextAttributeInInterval          ( DECConst.LONG_0, DECConst.LONG_15,"estn_venit_impozit" , 0, 1, 1 );
          _estn_venit_impozit_f= _validator._integerValue; _estn_venit_impozit_ok = _validator._attributeOK;
        // Besides R171, the parsed impozit is added to the parent's estn_impozit total on every
        // aggregation call.
        _estn_impozit = _validator.nextAttributeInInterval          ( DECConst.LONG_0, DECConst.LONG_15,"estn_impozit" , 0, 1, 0 );
          _estn_impozit_f= _validator._integerValue; _estn_impozit_ok = _validator._attributeOK;

        // s-a terminat de procesat tagul curent; punem pointerul _pos la sfarsitul datelor tagului.
        endValidation( idTag );
    }

    /*--------------------------------------------------------------
       "Agregarea" datelor.
      -------------------------------------------------------------- */
    @Override
    public void aggregation(int idTag)
    {
        // acceper la valorile agregate ale fisierului
        D212 major = (D212)_parent;


        // exemplu de agregare a datelor
        major.nr_cap22 = 1;

        // ---------------------------

        {
            // The rectification check runs on every aggregation call. A parent with _d_rec_f equal
            // to 1 and _rectif2_f equal to 0 therefore gets this error once per chapter-22 record,
            // and once more per chapter-23 record.
            if ((major._d_rec_f == 1) && (major._rectif2_f == 0)) {
                String errorMsg = "Pentru declaratie rectificativa trebuie selectata bifa de rectificativa a capitolului 2 ( rectif2)";
                _validator.addError(1, "Rectif", "", _validator.fillParams(errorMsg));
            }
        }

        // totalizam impozitul la nivelul declaratiei
        major.estn_impozit += _estn_impozit_f;

        // R157
        if ((_estn_categ_venit_f == 1006) && (_estn_nr_camere == null))
        {
            // R157: category 1006 requires nr_camere. Presence is judged by the raw text, not by
            // the parsed number.
            String errorMsg = "Daca estn_categ_venit = 1006, atunci estn_nr_camere trebuie sa existe";
            _validator.addError(1, "R157", "", _validator.fillParams(errorMsg));
        }

        // R157.1
        if ((_estn_nr_camere != null) && ((_estn_nr_camere_f < 1) || (_estn_nr_camere_f > 5)))
        {
            // R157.1 applies to any category once nr_camere is present. A value of 0 or 6 gets
            // past the interval in checkTag but fails here; only 1 to 5 is accepted.
            String errorMsg = "Daca estn_nr_camere <> nul, atunci estn_nr_camere trebuie sa fie intre 1 si 5";
            _validator.addError(1, "R157.1", "", _validator.fillParams(errorMsg));
        }

        // R158
        if (((_estn_categ_venit_f == 1016) || (_estn_categ_venit_f == 1004)) && (_estn_forma_org == null))
        {
            // R158: categories 1016 and 1004 both need forma_org, which checkTag already limits to
            // 1 or 2.
            String errorMsg = "Daca estn_categ_venit = 1016 sau 1004, atunci estn_forma_org trebuie sa existe";
            _validator.addError(1, "R158", "", _validator.fillParams(errorMsg));
        }

        // R159
        if ((_estn_categ_venit_f == 1016) && (_estn_caen == null))
        {
            // R159: only category 1016 needs a CAEN code.
            String errorMsg = "Daca estn_categ_venit = 1016, atunci estn_caen trebuie sa existe";
            _validator.addError(1, "R159", "", _validator.fillParams(errorMsg));
        }

        // R161
        if ((_estn_data_doc_autoriz != null) && (_estn_nr_doc_autoriz == null))
        {
            // R161 and R162 make the authorization number and date a pair. If only one of them is
            // present, exactly one of the two rules reports; if both or neither are present,
            // neither rule reports.
            String errorMsg = "Daca estn_data_doc_autoriz <> null, atunci estn_nr_doc_autoriz <> null";
            _validator.addError(1, "R161", "", _validator.fillParams(errorMsg));
        }

        // R162
        if ((_estn_nr_doc_autoriz != null) && (_estn_data_doc_autoriz == null))
        {
            String errorMsg = "Daca estn_nr_doc_autoriz <> null, atunci estn_data_doc_autoriz <> null";
            _validator.addError(1, "R162", "", _validator.fillParams(errorMsg));
        }

        // R163
        if ((_estn_data_incep != null) && (_estn_data_sf != null) && _estn_data_sf_f.before(_estn_data_incep_f))
        {
            // R163 runs only when both dates are present, so a missing date skips it. Because
            // before is strict, equal dates pass, and an end one day before the start fails.
            String errorMsg = "Data sfarsit nu poate fi anterioara datei de inceput";
            _validator.addError(1, "R163", "", _validator.fillParams(errorMsg));
        }

        // R166
        if ((_estn_categ_venit_f != 1016) && (_estn_nr_zile_scutite != null))
        {
            // R166 reports when nr_zile_scutite is present for any category other than 1016. For
            // 1016 its absence raises nothing.
            String errorMsg = "Daca estn_categ_venit =1016, atunci estn_nr_zile_scutite <> null";
            _validator.addError(1, "R166", "", _validator.fillParams(errorMsg));
        }

        // R168
        if ((_estn_categ_venit_f == 1006) && (_estn_ajustare_f > _estn_norma_venit_f))
        {
            // For category 1006, ajustare may not exceed norma_venit. For example, with norma 5000
            // and ajustare 4000 R168 passes, and R169 then needs venit_net_anual to be exactly
            // 4000.
            String errorMsg = "Daca estn_categ_venit =1006, atunci estn_ajustare <= estn_norma_venit";
            _validator.addError(1, "R168", "", _validator.fillParams(errorMsg));
        }

        // R169
        if ((_estn_categ_venit_f == 1006) && (_estn_venit_net_anual_f != _estn_ajustare_f))
        {
            String errorMsg = "Daca estn_categ_venit =1006, atunci estn_venit_net_anual = estn_ajustare";
            _validator.addError(1, "R169", "", _validator.fillParams(errorMsg));
        }

        // R169.1
        if ((_estn_categ_venit_f != 1006) && (_estn_venit_net_anual_f > _estn_ajustare_f))
        {
            // For every category except 1006, the net income may be lower than ajustare but not
            // higher: 3000 against 4000 passes, while 4500 against 4000 is reported.
            String errorMsg = "Daca estn_categ_venit diferit de 1006, atunci estn_venit_net_anual <= estn_ajustare";
            _validator.addError(1, "R169.1", "", _validator.fillParams(errorMsg));
        }

        // R170
        if (((_estn_categ_venit_f == 1004) || (_estn_categ_venit_f == 1006)) && ( _estn_venit_impozit_f != _estn_venit_net_anual_f))
        {
            // For 1004 and 1006, venit_impozit must equal venit_net_anual. For every other
            // category, R170.1 lets it be lower but reports it when it is higher.
            String errorMsg = "Daca estn_categ_venit 1004,1006, atunci estn_venit_impozit = estn_venit_net_anual";
            _validator.addError(1, "R170", "", _validator.fillParams(errorMsg));
        }

        // R170.1
        if (((_estn_categ_venit_f != 1004) && (_estn_categ_venit_f != 1006)) && ( _estn_venit_impozit_f > _estn_venit_net_anual_f))
        {
            String errorMsg = "Daca estn_categ_venit diferti de 1004,1006, atunci estn_venit_impozit > estn_venit_net_anual";
            _validator.addError(1, "R170.1", "", _validator.fillParams(errorMsg));
        }

        // R171
        if ( _estn_impozit_f != Math.round(0.1 * _estn_venit_impozit_f))
        {
            // R171 holds for every category. With venit_impozit 12345, 0.1 times 12345 is 1234.5
            // and Math.round gives 1235, so impozit must be exactly 1235. With 12344 the product
            // 1234.4 rounds to 1234.
            String errorMsg = "estn_impozit = 10/100 * estn_venit_impozit";
            _validator.addError(1, "R171", "", _validator.fillParams(errorMsg));
        }

        // efectuam verificarile de unicitate care trebuie efectuate la "majora"/radacina

        // RUnicitate
        if (_estn_categ_venit != null) {

            // The key is built only when the category and both authorization fields are present;
            // otherwise the record takes no part in the uniqueness check.
            if ( (_estn_data_doc_autoriz != null) && (_estn_nr_doc_autoriz != null) )
            {
                // formam o chie din concantenarea mai multor campuri, desigur, trednd cont de tipul lor
                String chie = _estn_categ_venit + "|" + _estn_nr_doc_autoriz + "|" + _estn_data_doc_autoriz;

                // The list lives on the parent, so all chapter-22 records under the same D212
                // share it. Given the texts 1006 and A1 and some date text, the first record adds
                // 1006|A1|date and any later record with the same three texts is reported. The
                // duplicate key is not added a second time.
                if ( major._listaPerechiEstnCategVenit.contains(chie) )
                {
                    // dubla aparitie ...
                    String errorMsg = "ERR \u2013 nu puteti avea mai multe aparitii pentru perechea (estn_categ_venit+estn_nr_doc_autoriz+estn_data_doc_autoriz)";
                    // The detail text fills @0@ with the parsed category turned back into a
                    // string, and @1@ and @2@ with the raw number and date text.
                    _validator.addError(1, "RUnicitate", errorMsg,
                            _validator.fillParams("tripletul (estn_categ_venit (@0@), estn_nr_doc_autoriz (@1@), estn_data_doc_autoriz (@2@)) nu este unic",
                                    new Object[] {Long.toString(_estn_categ_venit_f), _estn_nr_doc_autoriz, _estn_data_doc_autoriz }));
                }
                else
                {
                    // "salvam" chia pentru a fi luata in calcul la urmatoarea aparitie a capitolului
                    major._listaPerechiEstnCategVenit.add(chie);
                }
            }

        }
    }

    /**
     * Each triple goes back to null text, zero or null parsed value and a false flag, so no value
     * from an earlier pass remains for the null tests in aggregation.
     */
    @Override
    public void initialization()
    {
        _estn_categ_venit        = null; _estn_categ_venit_f        = 0;    _estn_categ_venit_ok        = false;
        _estn_nr_camere          = null; _estn_nr_camere_f          = 0;    _estn_nr_camere_ok          = false;
        _estn_forma_org          = null; _estn_forma_org_f          = 0;    _estn_forma_org_ok          = false;
        _estn_caen               = null;                                    _estn_caen_ok               = false;
        _estn_descriere_sediu_bun= null;                                    _estn_descriere_sediu_bun_ok= false;
        _estn_nr_doc_autoriz     = null;                                    _estn_nr_doc_autoriz_ok     = false;
        _estn_data_doc_autoriz  = null; _estn_data_doc_autoriz_f   = null; _estn_data_doc_autoriz_ok   = false;
        _estn_data_incep       = null; _estn_data_incep_f             = null; _estn_data_incep_ok         = false;
        _estn_data_sf          = null; _estn_data_sf_f                = null; _estn_data_sf_ok            = false;
        _estn_data_susp         = null; _estn_data_susp_f           = null; _estn_data_susp_ok          = false;
        _estn_nr_zile_scutite    = null; _estn_nr_zile_scutite_f    = 0;    _estn_nr_zile_scutite_ok    = false;
        _estn_norma_venit        = null; _estn_norma_venit_f        = 0;    _estn_norma_venit_ok        = false;
        _estn_ajustare           = null; _estn_ajustare_f           = 0;    _estn_ajustare_ok           = false;
        _estn_venit_net_anual    = null; _estn_venit_net_anual_f    = 0;    _estn_venit_net_anual_ok    = false;
        _estn_venit_impozit      = null; _estn_venit_impozit_f      = 0;    _estn_venit_impozit_ok      = false;
        _estn_impozit            = null; _estn_impozit_f            = 0;    _estn_impozit_ok            = false;
    }

}
